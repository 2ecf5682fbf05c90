/*
 * Runs the application's start method on a new Stage, then finds the window it shows by title and
 * checks its icon, stylesheet, logo image, play list and background. The after-each hook closes
 * every window, so a later title lookup cannot pick up a window left by an earlier test.
 */
package galmerex;

import static galmerex.FxTestSupport.closeAllBut;
import static galmerex.FxTestSupport.fx;
import static galmerex.FxTestSupport.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GalmeRexTest {

    @AfterEach
    void close() throws Exception {
        // Passing an empty keep-list means no window is spared.
        closeAllBut(List.of());
    }

    /** start builds the main window "ID Coach" with its icon, stylesheet, logos and the New Play view. */
    @Test
    void startShowsTheMainWindow() throws Exception {
        fx(() -> new GalmeRex().start(new Stage()));
        Stage main = waitForWindow(s -> "ID Coach".equals(s.getTitle()));
        assertFalse(main.getIcons().get(0).isError());
        assertEquals(List.of("/CSS/ToolBarButtonsStyleSheet.css"), main.getScene().getStylesheets());
        // The list comparison above matches only the path string, so this line separately checks
        // that the stylesheet resolves on the classpath.
        assertNotNull(GalmeRex.class.getResource("/CSS/ToolBarButtonsStyleSheet.css"));
        Parent root = main.getScene().getRoot();
        assertFalse(((ImageView) root.lookup("#imgLogo1")).getImage().isError());
        assertEquals(28, ((ComboBox<?>) root.lookup("#comboboxPlaySelection")).getItems().size());
        assertTrue(root.lookup("#bgImage").isVisible());
    }
}
