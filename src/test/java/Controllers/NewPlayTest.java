/*
 * Loads the New Play FXML view on its own stage before each test and drives it as a user would: it
 * chooses formations in comboboxPlaySelection, fires toolbar buttons by id and sends mouse events
 * to players, palette icons and the rect overlay. Results are read back from the children of pane,
 * from the palette grid inside scrollPane and from the controller fields mapPD, drawLine and
 * lineGroup. Every lookup and change runs through fx, so it happens on the JavaFX thread, and
 * close hides all windows after each test so the next one starts with none open.
 */
package Controllers;

import static galmerex.FxTestSupport.click;
import static galmerex.FxTestSupport.closeAllBut;
import static galmerex.FxTestSupport.fx;
import static galmerex.FxTestSupport.mouse;
import static galmerex.FxTestSupport.show;
import static galmerex.FxTestSupport.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Common.Player_OLD;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Slider;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Line;
import javafx.scene.shape.Path;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The New Play view as the main window loads it: formations, the palette, dragging and drawing.
 */
class NewPlayTest {

    /**
     * Set afresh by open for each test: the controller the FXML loader created, the view's root,
     * the field pane (#pane) whose children hold players and drawings, and the rect overlay that
     * overlay line drawing and free-flow listen on.
     */
    GalmeRexForm1Controller controller;
    Parent view;
    Pane pane;
    Rectangle rect;

    @BeforeEach
    void open() throws Exception {
        // show loads and shows the view on the JavaFX thread and returns the loader, so the root
        // and the controller come from the same load.
        FXMLLoader loader = show("/FXML/NewPlayWithAccordionScrollPane.fxml");
        view = loader.getRoot();
        controller = loader.getController();
        fx(() -> {
            pane = (Pane) view.lookup("#pane");
            rect = (Rectangle) view.lookup("#rect");
        });
    }

    @AfterEach
    void close() throws Exception {
        // An empty keep list hides every window, including the New Play stage and any Draw window
        // that a button opened.
        closeAllBut(List.of());
    }

    void choose(String formation) throws Exception {
        // Setting the value triggers the combo box's change handling just as a user's choice
        // would, and that is what draws the formation's players.
        fx(() -> ((ComboBox<String>) view.lookup("#comboboxPlaySelection")).setValue(formation));
    }

    List<Player_OLD> players() throws Exception {
        // Keeps pane's child order, which later assertions rely on when they index the list, as
        // with the QB at index 5 of Shotgun - 4WR.
        return fx(() -> pane.getChildren().stream().filter(n -> n instanceof Player_OLD)
                .map(n -> (Player_OLD) n).collect(Collectors.toList()));
    }

    Player_OLD player(String type) throws Exception {
        // The first player of that type in child order; get throws NoSuchElementException if the
        // formation has none, which fails the test.
        return players().stream().filter(p -> p.getType().equals(type)).findFirst().get();
    }

    void fire(String button) throws Exception {
        // The id is passed without the hash, which is added here for the lookup; fire runs the
        // button's action handler.
        fx(() -> ((Button) view.lookup("#" + button)).fire());
    }

    @Test
    void everyTemplateFormationIsListed() throws Exception {
        List<String> names = fx(() -> ((ComboBox<String>) view.lookup("#comboboxPlaySelection")).getItems());
        // 28 formations are expected, and mapPD must hold eleven players for each listed name;
        // passing name as the message shows which formation failed.
        assertEquals(28, names.size());
        for (String name : names) {
            assertEquals(11, controller.mapPD.get(name).getPlayers().size(), name);
        }
    }

    @Test
    void choosingAFormationDrawsItsPlayersAndFillsThePalette() throws Exception {
        choose("Shotgun - 4WR");
        List<Player_OLD> shown = players();
        assertEquals(11, shown.size());
        assertEquals(308, shown.get(5).getX());
        assertEquals(275, shown.get(5).getY());
        assertEquals("QB", shown.get(5).getType());
        // isError is false only when the image loaded, so this checks that every player's picture
        // was found.
        assertTrue(shown.stream().allMatch(p -> p.getImage() != null && !p.getImage().isError()));

        GridPane palette = fx(() -> (GridPane) ((ScrollPane) view.lookup("#scrollPane")).getContent());
        long images = palette.getChildren().stream().filter(n -> n instanceof ImageView).count();
        // Counted from the folder when the test runs, so there must be one palette ImageView per
        // .bmp file; the relative path needs the project root as the working directory.
        assertEquals(new File("src/Images/Menu Images").list((d, n) -> n.endsWith(".bmp")).length, images);
        List<String> labels = palette.getChildren().stream().filter(n -> n instanceof Label)
                .map(n -> ((Label) n).getText()).collect(Collectors.toList());
        assertTrue(labels.containsAll(List.of("Quarterback", "Wide Receiver", "Linebacker", "Strong Safety")));
        // No label reads unknown, so every image file name was matched to a position name.
        assertFalse(labels.contains("unknown"));

        // Another formation replaces the players
        choose("3-4");
        // Still eleven, not twenty-two: the old players were removed before the new ones were
        // added.
        assertEquals(11, players().size());
        assertEquals("NT", players().get(1).getType());
    }

    @Test
    void playersDragOnTheFieldAndInThePalette() throws Exception {
        choose("I Form - Normal");
        Player_OLD qb = player("QB");
        fx(() -> {
            // Press at (310, 240) and drag to (340, 260) in the player's own coordinates; the
            // deltas of 30 and 20 become the translation checked below.
            mouse(qb, MouseEvent.MOUSE_PRESSED, 310, 240);
            mouse(qb, MouseEvent.MOUSE_DRAGGED, 340, 260);
            mouse(qb, MouseEvent.MOUSE_RELEASED, 340, 260);
        });
        assertEquals(30, qb.getTranslateX(), 0.01);
        assertEquals(20, qb.getTranslateY(), 0.01);

        // The first child of the palette grid is used as the icon. No release is sent, so the
        // translation is applied during the drag: (45, 15) minus (5, 5) gives (40, 10).
        Node icon = fx(() -> ((GridPane) ((ScrollPane) view.lookup("#scrollPane")).getContent()).getChildren().get(0));
        fx(() -> {
            mouse(icon, MouseEvent.MOUSE_PRESSED, 5, 5);
            mouse(icon, MouseEvent.MOUSE_DRAGGED, 45, 15);
        });
        assertEquals(40, icon.getTranslateX(), 0.01);
        assertEquals(10, icon.getTranslateY(), 0.01);
    }

    @Test
    void lineButtonDrawsAnArrowRouteBetweenTwoPlayers() throws Exception {
        choose("I Form - Normal");
        fire("lineButton");
        // Waiting for the Draw Triangle window makes sure the button's handler has run before the
        // clicks are sent.
        waitForWindow(s -> "Draw Triangle".equals(s.getTitle()));
        Player_OLD qb = player("QB");
        Player_OLD te = player("TE");
        fx(() -> {
            // click sends press, release and click; the first player gives the route's start and
            // the second its end.
            click(qb, 320, 247);
            click(te, 416, 217);
        });
        List<Line> lines = fx(() -> pane.getChildren().stream().filter(n -> n instanceof Line)
                .map(n -> (Line) n).collect(Collectors.toList()));
        // One green shaft runs from the first click's x to the second's, then two red barbs start
        // at the end point and reach back toward x 320.
        assertEquals(3, lines.size());
        assertEquals(Color.FORESTGREEN, lines.get(0).getStroke());
        assertEquals(320, lines.get(0).getStartX(), 0.01);
        assertEquals(416, lines.get(0).getEndX(), 0.01);
        for (Line barb : lines.subList(1, 3)) {
            assertEquals(Color.RED, barb.getStroke());
            assertEquals(416, barb.getStartX(), 0.01);
            // The barbs point back toward the first player
            assertTrue(barb.getEndX() < 416);
        }
        // drawLine is cleared after one route, so line mode lasts for a single pair of clicks.
        assertFalse(controller.drawLine);
    }

    @Test
    void circleButtonEndsTheLineWithAnEllipse() throws Exception {
        choose("4-3 - Normal");
        fire("circleButton");
        Player_OLD lb = player("LB");
        Player_OLD cb = player("CB");
        fx(() -> {
            click(lb, 250, 140);
            click(cb, 50, 160);
        });
        Ellipse ellipse = fx(() -> (Ellipse) pane.getChildren().stream().filter(n -> n instanceof Ellipse).findFirst().get());
        // In circle mode the second click places an orange ellipse centred on it, and no barbs are
        // drawn: only the shaft line is in the pane.
        assertEquals(Color.ORANGE, ellipse.getFill());
        assertEquals(50, ellipse.getCenterX(), 0.01);
        assertEquals(160, ellipse.getCenterY(), 0.01);
        assertEquals(1, fx(() -> pane.getChildren().stream().filter(n -> n instanceof Line).count()));
    }

    /** Once the overlay is up, line mode also draws between two releases on it, away from the players. */
    @Test
    void lineModeDrawsBetweenTwoReleasesOnTheOverlay() throws Exception {
        // ffButton brings up the overlay first, so line mode then takes its two points from
        // releases on rect rather than from clicks on players.
        fire("ffButton");
        fire("lineButton");
        fx(() -> {
            mouse(rect, MouseEvent.MOUSE_RELEASED, 100, 120);
            mouse(rect, MouseEvent.MOUSE_RELEASED, 300, 200);
        });
        // Filtering by the green stroke picks the shaft among any other lines in the pane.
        Line line = fx(() -> (Line) pane.getChildren().stream()
                .filter(n -> n instanceof Line && Color.FORESTGREEN.equals(((Line) n).getStroke())).findFirst().get());
        assertEquals(100, line.getStartX(), 0.01);
        assertEquals(120, line.getStartY(), 0.01);
        assertEquals(300, line.getEndX(), 0.01);
        assertEquals(200, line.getEndY(), 0.01);
        assertFalse(controller.drawLine);
    }

    /**
     * Draws one free-flow stroke on the overlay and returns the last child of lineGroup, the path
     * this stroke added. The press and the two drags inside the overlay give the path three
     * elements; the drag to (700, 500) adds none.
     */
    Path drag(double x1, double y1, double x2, double y2) throws Exception {
        return fx(() -> {
            mouse(rect, MouseEvent.MOUSE_PRESSED, x1, y1);
            mouse(rect, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2);
            mouse(rect, MouseEvent.MOUSE_DRAGGED, x2, y2);
            // Outside the overlay the point is dropped
            mouse(rect, MouseEvent.MOUSE_DRAGGED, 700, 500);
            mouse(rect, MouseEvent.MOUSE_RELEASED, x2, y2);
            return (Path) controller.lineGroup.getChildren().get(controller.lineGroup.getChildren().size() - 1);
        });
    }

    @Test
    void freeFlowDrawsInTheSliderColourAndWidthAndClears() throws Exception {
        choose("Singleback - Twin TE");
        fire("ffButton");
        waitForWindow(s -> "Draw Free Flow".equals(s.getTitle()));
        // The overlay lies over the field and the players
        assertTrue(fx(() -> pane.getChildren().indexOf(rect) > pane.getChildren().indexOf(view.lookup("#bgImage"))));
        Player_OLD qb = player("QB");
        // A later child is drawn on top and hit first, so presses on the field reach rect and not
        // the players below it.
        assertTrue(fx(() -> pane.getChildren().indexOf(rect) > pane.getChildren().indexOf(qb)));

        Path first = drag(100, 100, 200, 150);
        // The defaults: three elements, pure blue and a width of 3.
        assertEquals(3, first.getElements().size());
        assertEquals(Color.rgb(0, 0, 255), first.getStroke());
        assertEquals(3, first.getStrokeWidth(), 0.01);

        List<Slider> sliders = fx(() -> pane.getChildren().stream().filter(n -> n instanceof Slider)
                .map(n -> (Slider) n).collect(Collectors.toList()));
        fx(() -> {
            sliders.get(0).setValue(12);   // stroke
            sliders.get(1).setValue(255);  // red
            sliders.get(3).setValue(0);    // blue
        });
        Path second = drag(300, 300, 350, 320);
        // The new slider values apply to the next stroke only: the second stroke is red and 12
        // wide, while the first one keeps its blue.
        assertEquals(Color.rgb(255, 0, 0), second.getStroke());
        assertEquals(12, second.getStrokeWidth(), 0.01);
        assertEquals(Color.rgb(0, 0, 255), first.getStroke());

        // The first Button among pane's children clears the drawing and leaves lineGroup empty.
        fx(() -> ((Button) pane.getChildren().stream().filter(n -> n instanceof Button).findFirst().get()).fire());
        assertTrue(controller.lineGroup.getChildren().isEmpty());
    }

    /** The overlay keeps its place over the field when a formation is chosen, free-flow on or off. */
    @Test
    void choosingAFormationKeepsTheOverlayOverTheField() throws Exception {
        // The first pass runs with free-flow off and the second turns it on with ffButton; each
        // pass chooses two different formations in a row, so both choices change the view.
        for (boolean freeFlow : new boolean[]{false, true}) {
            if (freeFlow) {
                fire("ffButton");
            }
            choose(freeFlow ? "Dime" : "Split Back - Pro");
            choose("Weak I - Normal");
            // After each pair of choices rect must still come after bgImage in pane's children.
            assertTrue(fx(() -> pane.getChildren().indexOf(rect) > pane.getChildren().indexOf(view.lookup("#bgImage"))));
        }
        // Free-flow stays on: a stroke drawn straight after the choice shows on the field
        Path stroke = drag(10, 10, 60, 60);
        // lineGroup must still be in pane after the formation changes, and it must hold the new
        // stroke.
        assertTrue(fx(() -> pane.getChildren().contains(controller.lineGroup) && controller.lineGroup.getChildren().contains(stroke)));
        // After another press of ffButton, drawing still works: the next drag again gives a
        // three-element path, and lineGroup stays in pane.
        fire("ffButton");
        assertEquals(3, drag(10, 10, 60, 60).getElements().size());
        assertTrue(fx(() -> pane.getChildren().contains(controller.lineGroup)));
    }
}
