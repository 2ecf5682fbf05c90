/*
 * Tests the ClickCounter and LineConnectingCircles windows. Synthetic mouse clicks are fired at
 * their nodes, then the recorded points and the drawn lines are checked. The last test fires every
 * button and checks that the lines moved. All windows are closed after each test so no test sees
 * another's stages.
 */
package Common;

import static galmerex.FxTestSupport.closeAllBut;
import static galmerex.FxTestSupport.fx;
import static galmerex.FxTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * ClickCounter and LineConnectingCircles, the two windows with their own main.
 */
class StandaloneWindowsTest {

    @AfterEach
    void close() throws Exception {
        // An empty keep-list closes every window.
        closeAllBut(List.of());
    }

    /**
     * The event's local coordinates are recomputed from the scene point for the node it reaches,
     * so converting here makes the handler see x and y as given. It is a primary click with the
     * given count, no modifier keys, marked synthesized and still since press, and has no pick
     * result.
     */
    static MouseEvent click(Node box, double x, double y, int count) {
        Point2D p = box.localToScene(x, y);
        return new MouseEvent(MouseEvent.MOUSE_CLICKED, p.getX(), p.getY(), p.getX(), p.getY(), MouseButton.PRIMARY,
                count, false, false, false, false, false, false, false, true, false, true, null);
    }

    @Test
    void clickCounterRecordsPointAOnASingleAndPointBOnADoubleClick() throws Exception {
        ClickCounter counter = new ClickCounter();
        VBox root = (VBox) start(counter).getScene().getRoot();
        Rectangle box = (Rectangle) root.getChildren().get(0);
        // The first child is expected to be a 640 by 480 rectangle and the second a label with the
        // start text.
        assertEquals(640, box.getWidth());
        assertEquals(480, box.getHeight());
        assertEquals("Nothing clicked yet", ((Label) root.getChildren().get(1)).getText());

        fx(() -> Event.fireEvent(box, click(box, 20, 30, 1)));
        // A single click sets only point A; the double click below sets B and leaves A as it was.
        assertEquals(new Point2D(20, 30), counter.getPointA());
        assertNull(counter.getPointB());
        fx(() -> Event.fireEvent(box, click(box, 200, 100, 2)));
        assertEquals(new Point2D(200, 100), counter.getPointB());
        assertEquals(new Point2D(20, 30), counter.getPointA());
    }

    /** A clicked image and a double click on the background draw one line from the image to the clicked point. */
    @Test
    void clickCounterDrawsALineFromTheClickedImageToTheDoubleClickedPoint() throws Exception {
        ClickCounter counter = new ClickCounter();
        ImageView background = new ImageView();
        ImageView image = new ImageView();
        image.setX(50);
        image.setY(60);
        Pane pane = new Pane(background, image);
        // The handlers are put straight onto two views that are not in any window; the pane is
        // there for the line to be added to.
        counter.setMouseClickedOnBGEvent(background);
        counter.setMouseClickedOnImageEvent(image);

        // No image clicked yet: nothing to draw
        fx(() -> Event.fireEvent(background, click(background, 200, 100, 2)));
        // Without a clicked image the double click adds nothing, so the pane still has only the
        // two views.
        assertEquals(2, pane.getChildren().size());

        // Both events are fired in one block, image first, so the line can be drawn from that
        // image.
        fx(() -> {
            Event.fireEvent(image, click(image, 55, 65, 1));
            Event.fireEvent(background, click(background, 200, 100, 2));
        });
        Line line = (Line) pane.getChildren().get(2);
        // The line starts at the image's own position (50,60), not at the clicked point (55,65).
        assertEquals(50, line.getStartX());
        assertEquals(60, line.getStartY());
        assertEquals(200, line.getEndX());
        assertEquals(100, line.getEndY());
    }

    @Test
    void animationsMoveTheShapesAndTheLinesFollow() throws Exception {
        Parent root = start(new LineConnectingCircles()).getScene().getRoot();
        // "Line" is a type selector, so every Line node under the root is found.
        List<Line> lines = fx(() -> root.lookupAll("Line").stream().map(n -> (Line) n).collect(java.util.stream.Collectors.toList()));
        double[] before = {lines.get(0).getEndX(), lines.get(1).getEndY()};
        // Every button is fired; the 700 ms pause gives the animations time to move the shapes
        // before the line ends are read again.
        fx(() -> root.lookupAll(".button").forEach(b -> ((Button) b).fire()));
        Thread.sleep(700);
        assertNotEquals(before[0], fx(() -> lines.get(0).getEndX()));
        assertNotEquals(before[1], fx(() -> lines.get(1).getEndY()));
    }
}
