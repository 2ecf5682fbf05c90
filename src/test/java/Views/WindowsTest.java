/*
 * Opens several windows on their own stages through start or show and drives them with setText,
 * fire and mouse events on the JavaFX thread. The tests then check the nodes each window builds.
 * all finds nodes of a type, and tests pick among them by index. close hides every window after
 * each test.
 */
package Views;

import static galmerex.FxTestSupport.closeAllBut;
import static galmerex.FxTestSupport.fx;
import static galmerex.FxTestSupport.mouse;
import static galmerex.FxTestSupport.show;
import static galmerex.FxTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Common.Player;

import TEST.CubicCurveManipulatorWithArrows;

import java.util.List;

import javafx.print.Printer;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Path;
import javafx.scene.shape.Polygon;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The windows that the menus and the New Play view open.
 */
class WindowsTest {

    @AfterEach
    void close() throws Exception {
        closeAllBut(List.of());
    }

    static <T extends Node> List<T> all(Parent root, Class<T> type) {
        // lookupAll("*") returns the root and all its descendants; the result keeps the lookup
        // order, which the tests index with get(0).
        return root.lookupAll("*").stream().filter(type::isInstance).map(type::cast).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void rosterAddsPlayersAndRefusesABadNumber() throws Exception {
        Stage stage = start(new RosterForm());
        Parent root = stage.getScene().getRoot();
        TableView<Player> table = fx(() -> all(root, TableView.class).get(0));
        List<TextField> fields = fx(() -> all(root, TextField.class));
        Button add = fx(() -> all(root, Button.class).stream().filter(b -> b.getText().equals("Add")).findFirst().get());
        // The fields take the first name, last name, number and wristband id in that order.
        // Jerry's number has spaces around it, and x9 is not a whole number.
        String[][] rows = {{"Tom", "Brady", "12", "WB-1"}, {"Jerry", "Rice", " 80 ", "WB-2"}, {"Bad", "Number", "x9", "WB-3"}};
        for (String[] row : rows) {
            fx(() -> {
                for (int i = 0; i < 4; i++) {
                    fields.get(i).setText(row[i]);
                }
                // Only Jerry's row has the check box ticked, so only Rice's team flag is true.
                all(root, CheckBox.class).get(0).setSelected(row[0].equals("Jerry"));
                add.fire();
            });
        }
        // The row with x9 is refused, which leaves two players, and the trimmed text 80 parses to
        // the number 80.
        assertEquals(2, table.getItems().size());
        Player rice = table.getItems().get(1);
        assertEquals("Rice", rice.getLastName());
        assertEquals(80, rice.getNumber());
        assertEquals("WB-2", rice.getWristbandID());
        assertTrue(rice.getTeam());
        // Column 0 shows the first name of the second row.
        assertEquals("Jerry", fx(() -> table.getColumns().get(0).getCellData(1)));
        assertTrue(fx(() -> all(root, Label.class).stream().anyMatch(l -> "The number must be a whole number.".equals(l.getText()))));
    }

    /** Print Preview shows the New Play field as it is; Print prints it, or says there is no printer. */
    @Test
    void printPreviewShowsThePlayOnTheField() throws Exception {
        Parent view = show("/FXML/NewPlayWithAccordionScrollPane.fxml").getRoot();
        fx(() -> ((ComboBox<String>) view.lookup("#comboboxPlaySelection")).setValue("I Form - Normal"));
        Stage preview = start(new PrintPlaybookForm());
        ImageView image = fx(() -> all(preview.getScene().getRoot(), ImageView.class).get(0));
        Pane field = (Pane) view.lookup("#pane");
        // The preview image takes its width from the open New Play field, allowing one pixel of
        // difference.
        assertEquals(field.getWidth(), image.getImage().getWidth(), 1);
        // The quarterback's image at (308, 235) shows in the preview
        assertEquals(Color.LIGHTBLUE, image.getImage().getPixelReader().getColor(318, 245));

        // The default printer may be null, and the expected message depends on it, so the test
        // holds whether or not a printer is installed.
        Printer printer = fx(Printer::getDefaultPrinter);
        Label message = fx(() -> {
            all(preview.getScene().getRoot(), Button.class).get(0).fire();
            return all(preview.getScene().getRoot(), Label.class).get(0);
        });
        assertEquals(printer == null ? "No printer found." : "Printed on " + printer.getName() + ".", message.getText());
    }

    @Test
    void printPreviewWithoutThePlayViewHasNothingToPrint() throws Exception {
        Stage preview = start(new PrintPlaybookForm());
        // With no New Play view open, the preview has no image and its Print button is disabled.
        assertNull(fx(() -> all(preview.getScene().getRoot(), ImageView.class).get(0).getImage()));
        assertTrue(fx(() -> all(preview.getScene().getRoot(), Button.class).get(0).isDisabled()));
    }

    @Test
    void threeClicksDrawATriangle() throws Exception {
        Pane root = (Pane) start(new DrawTriangle()).getScene().getRoot();
        // The first three clicks close one triangle with their six coordinates; the fourth click
        // starts a second polygon that holds only its own point.
        double[][] points = {{10, 10}, {100, 20}, {50, 90}, {200, 200}};
        fx(() -> {
            for (double[] p : points) {
                mouse(root, MouseEvent.MOUSE_CLICKED, p[0], p[1]);
            }
        });
        List<Polygon> triangles = fx(() -> all(root, Polygon.class));
        assertEquals(2, triangles.size());
        assertEquals(List.of(10.0, 10.0, 100.0, 20.0, 50.0, 90.0), triangles.get(0).getPoints());
        assertEquals(List.of(200.0, 200.0), triangles.get(1).getPoints());
    }

    @Test
    void freeFlowWindowDrawsPathsAndClears() throws Exception {
        Stage stage = start(new DrawFreeFlow());
        Parent root = stage.getScene().getRoot();
        // The drawing surface is the center of the BorderPane root.
        Pane surface = fx(() -> (Pane) ((javafx.scene.layout.BorderPane) root).getCenter());
        fx(() -> {
            for (int stroke = 0; stroke < 2; stroke++) {
                // Two strokes, each made of a press, two drags and a release, placed 50 pixels
                // apart in y.
                mouse(surface, MouseEvent.MOUSE_PRESSED, 20, 20 + stroke * 50);
                mouse(surface, MouseEvent.MOUSE_DRAGGED, 60, 30 + stroke * 50);
                mouse(surface, MouseEvent.MOUSE_DRAGGED, 90, 70 + stroke * 50);
                mouse(surface, MouseEvent.MOUSE_RELEASED, 90, 70 + stroke * 50);
            }
        });
        List<Path> paths = fx(() -> all(root, Path.class));
        assertEquals(2, paths.size());
        // Each stroke gives a path of three elements, and the first Button removes every path.
        assertEquals(3, paths.get(0).getElements().size());
        fx(() -> all(root, Button.class).get(0).fire());
        assertTrue(fx(() -> all(root, Path.class)).isEmpty());
    }

    @Test
    void curveAndArrowFollowTheDraggedAnchors() throws Exception {
        Parent root = start(new CubicCurveManipulatorWithArrows()).getScene().getRoot();
        CubicCurve curve = fx(() -> all(root, CubicCurve.class).get(0));
        Polygon arrow = fx(() -> all(root, Polygon.class).get(0));
        List<Circle> anchors = fx(() -> all(root, Circle.class));
        // The four anchors are used as follows: index 3 moves the curve's end, index 1 its first
        // control point and index 2 its second.
        assertEquals(4, anchors.size());
        fx(() -> mouse(anchors.get(3), MouseEvent.MOUSE_DRAGGED, 300, 120));
        assertEquals(300, curve.getEndX(), 0.01);
        assertEquals(120, curve.getEndY(), 0.01);
        // The arrow's first point is its tip, and it stays at the curve's end.
        assertEquals(List.of(300.0, 120.0), arrow.getPoints().subList(0, 2));
        fx(() -> mouse(anchors.get(1), MouseEvent.MOUSE_DRAGGED, 60, 40));
        assertEquals(60, curve.getControlX1(), 0.01);
        // Moving the second control point turns the arrow: with it straight left of the end, the
        // barbs lie left of the tip
        fx(() -> mouse(anchors.get(2), MouseEvent.MOUSE_DRAGGED, 200, 120));
        assertTrue(arrow.getPoints().get(2) < 300 && arrow.getPoints().get(4) < 300);
        // With the second control point level with the end at y 120, the barbs lie the same
        // distance above and below that line.
        assertEquals(arrow.getPoints().get(3) - 120, 120 - arrow.getPoints().get(5), 0.01);
    }
}
