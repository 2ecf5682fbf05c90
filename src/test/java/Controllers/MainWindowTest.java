/*
 * Loads the main window from its FXML file and drives it through its menus, toolbar and left
 * column. Before each test it keeps the loaded root, the controller and the stage; every window is
 * closed after each test. Helpers find a menu item by menu and text, a toolbar button by id, a
 * left-column button by text and the centre HBox. Tests fire those entries and check which view
 * sits in the centre, what a save writes, and which windows and dialogs open. Entries that open a
 * dialog are passed to later and answered with answerAlert.
 */
package Controllers;

import static galmerex.FxTestSupport.closeAllBut;
import static galmerex.FxTestSupport.fx;
import static galmerex.FxTestSupport.later;
import static galmerex.FxTestSupport.show;
import static galmerex.FxTestSupport.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Accordion;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window as the program loads it, driven through its menus, toolbar and left column.
 */
class MainWindowTest {

    /**
     * These three are set again by open before every test.
     */
    GalmeRexForm3_0Controller controller;
    Parent root;
    Stage stage;

    /**
     * JUnit makes a new temporary directory per test; the save tests write their file there.
     */
    @TempDir
    File dir;

    @BeforeEach
    void open() throws Exception {
        FXMLLoader loader = show("/FXML/GalmeRexForm3_0.fxml");
        root = loader.getRoot();
        controller = loader.getController();
        stage = (Stage) root.getScene().getWindow();
    }

    @AfterEach
    void close() throws Exception {
        closeAllBut(List.of());
    }

    /**
     * Searches every menu; a wrong name fails with an AssertionError naming the path.
     */
    MenuItem menuItem(String menu, String item) {
        for (Menu m : ((MenuBar) root.lookup(".menu-bar")).getMenus()) {
            for (MenuItem i : m.getItems()) {
                if (m.getText().equals(menu) && item.equals(i.getText())) {
                    return i;
                }
            }
        }
        throw new AssertionError(menu + " > " + item);
    }

    /** A toolbar button by id, also when it sits in the toolbar's overflow menu, or another button. */
    Button button(String id) {
        // Toolbar items are checked first because items moved into the overflow menu are not found
        // by a lookup on the root. The orElse lookup is computed on every call but used only when
        // no toolbar item has the id.
        return (Button) ((ToolBar) root.lookup("#toolBar")).getItems().stream().filter(n -> id.equals(n.getId()))
                .findFirst().orElse(root.lookup("#" + id));
    }

    Button leftButton(String text) {
        // The left column is the first child of the centre HBox and the current view the second;
        // get() throws if no button has the text.
        return (Button) centre().getChildren().get(0).lookupAll(".button").stream()
                .filter(b -> ((Button) b).getText().equals(text)).findFirst().get();
    }

    HBox centre() {
        return (HBox) root.lookup("#centerHBox");
    }

    void choose(String formation) throws Exception {
        // Selecting a formation in the New Play view's combo box sets the players that Save then
        // writes.
        fx(() -> ((ComboBox<String>) controller.centerPanes[0].lookup("#comboboxPlaySelection")).setValue(formation));
    }

    /** Waits for the information dialog, returns its header and closes it. */
    static String answerAlert() throws Exception {
        // Any stage whose root is a DialogPane counts; firing OK closes it, so the next dialog can
        // be waited for.
        Stage alert = waitForWindow(s -> s.getScene().getRoot() instanceof DialogPane);
        return fx(() -> {
            DialogPane pane = (DialogPane) alert.getScene().getRoot();
            ((Button) pane.lookupButton(ButtonType.OK)).fire();
            return pane.getHeaderText();
        });
    }

    @Test
    void leftColumnSwapsTheCentreView() throws Exception {
        // The New Play view is in the centre at start.
        assertSame(controller.centerPanes[0], fx(() -> centre().getChildren().get(1)));
        // Each button is paired with the view index it should show; New Play comes last to check
        // the return to index 0.
        String[] buttons = {"My Plays", "Management", "Settings", "New Play"};
        int[] panes = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            String text = buttons[i];
            fx(() -> leftButton(text).fire());
            // Each switch replaces the view, so the HBox keeps exactly two children.
            assertEquals(2, fx(() -> centre().getChildren().size()));
            assertSame(controller.centerPanes[panes[i]], fx(() -> centre().getChildren().get(1)));
        }
    }

    /** Pop Out, File > New Playbook and tb1 show the view in a modal window and give it back. */
    @Test
    void poppedOutViewReturnsToTheCentre() throws Exception {
        // All three entries are expected to act the same way.
        for (Runnable popOut : new Runnable[]{() -> button("popOutButton").fire(),
            () -> menuItem("File", "New Playbook").fire(), () -> button("tb1").fire()}) {
            // The action goes through later, and the test then waits for the modal window instead
            // of running it through fx.
            later(popOut);
            Stage modal = waitForWindow(s -> s.getModality() == Modality.APPLICATION_MODAL);
            // While popped out, the view is the first child of the modal window's root.
            assertSame(controller.centerPanes[0], fx(() -> modal.getScene().getRoot().getChildrenUnmodifiable().get(0)));
            fx(modal::close);
            // The short pause gives the view time to be placed back in the centre after the modal
            // closes.
            Thread.sleep(200);
            assertSame(controller.centerPanes[0], fx(() -> centre().getChildren().get(1)));
        }
        // The left column still works afterwards
        fx(() -> leftButton("My Plays").fire());
        assertSame(controller.centerPanes[1], fx(() -> centre().getChildren().get(1)));
        fx(() -> leftButton("New Play").fire());
        assertSame(controller.centerPanes[0], fx(() -> centre().getChildren().get(1)));
    }

    @Test
    void popOutOfAnotherViewKeepsNewPlayOutOfTheCentre() throws Exception {
        fx(() -> leftButton("My Plays").fire());
        // tb1 is fired while My Plays is shown; after the modal closes, My Plays must still be the
        // only view in the centre.
        later(() -> button("tb1").fire());
        Stage modal = waitForWindow(s -> s.getModality() == Modality.APPLICATION_MODAL);
        fx(modal::close);
        Thread.sleep(200);
        assertEquals(2, fx(() -> centre().getChildren().size()));
        assertSame(controller.centerPanes[1], fx(() -> centre().getChildren().get(1)));
    }

    @Test
    void saveWritesTheShownFormationsPlayers() throws Exception {
        // Setting the file directly makes Save write into the temporary directory.
        controller.file = new File(dir, "play.txt");
        choose("I Form - Normal");
        fx(() -> menuItem("File", "Save").fire());
        List<String> lines = Files.readAllLines(controller.file.toPath());
        // Each formation gives 11 lines of type, x and y; "I Form - Normal" starts with the C at
        // (308,205).
        assertEquals(11, lines.size());
        assertEquals("C 308 205", lines.get(0));
        assertTrue(lines.contains("QB 308 235"));

        choose("4-3 - Normal");
        fx(() -> menuItem("File", "Save").fire());
        lines = Files.readAllLines(controller.file.toPath());
        assertEquals(11, lines.size());
        // The second save replaces the file with the defence's 11 players.
        assertEquals("DE 244 170", lines.get(0));
    }

    @Test
    void desEncryptThenDecryptGivesTheSavedFileBack() throws Exception {
        controller.file = new File(dir, "play.txt");
        choose("Dime");
        fx(() -> menuItem("File", "Save").fire());
        fx(() -> menuItem("Options", "Encrypt File DES").fire());
        fx(() -> menuItem("Options", "Decrypt File DES").fire());
        byte[] saved = Files.readAllBytes(controller.file.toPath());
        // The fixed files are read from SavedTestFiles under the working directory; ISO-8859-1
        // maps each encrypted byte to one character. The saved text must differ from the encrypted
        // copy and equal the decrypted copy.
        assertNotEquals(new String(saved), Files.readString(new File("SavedTestFiles/DESencrypted.txt").toPath(), java.nio.charset.StandardCharsets.ISO_8859_1));
        assertEquals(new String(saved), Files.readString(new File("SavedTestFiles/DESdecrypted.txt").toPath()));
    }

    @Test
    void encryptBeforeAnySaveSaysTheFileIsMissing() throws Exception {
        // The loop variable is effectively final in each pass, so the lambda may capture it.
        for (String item : new String[]{"Encrypt File DES", "Encrypt File AES-256"}) {
            later(() -> menuItem("Options", item).fire());
            // With no file saved yet, both encrypt entries are expected to show the same header.
            assertEquals("File to encrypt not found. No file was encrypted. Header", answerAlert());
        }
    }

    @Test
    void skinChangersRestyleTheWindow() throws Exception {
        fx(() -> menuItem("Skin Changer", "Type 1").fire());
        // The skins are checked through colour codes contained in the inline styles.
        assertTrue(fx(() -> root.lookup("#toolBar").getStyle()).contains("#492a1c"));
        assertTrue(fx(() -> button("tb24").getStyle()).contains("#7A660A"));
        fx(() -> menuItem("Skin Changer", "Type 2").fire());
        assertTrue(fx(() -> root.getStyle()).contains("#FF82FF"));
    }

    /** Each menu item and toolbar button that opens a window, with what that window shows. */
    @Test
    void menusAndToolbarOpenTheirWindows() throws Exception {
        // Each case pairs an entry to fire with a test that picks out the window it opens. root()
        // skips dialog windows, so a stray dialog is not taken for the expected window.
        Object[][] cases = {
            {menuItem("Help", "About"), root(r -> hasLabel(r, "ID Coach"))},
            {button("tb24"), root(r -> hasLabel(r, "ID Coach"))},
            {button("tb6"), root(r -> r instanceof ToolBar && !((ToolBar) r).getStylesheets().isEmpty())},
            {button("tb8"), root(r -> r.lookup("#searchButton") != null)},
            {button("tb9"), root(r -> r instanceof Accordion && ((Accordion) r).getPanes().size() == 3)},
            {button("tb10"), title("Cubic Curve Manipulator")},
            {menuItem("File", "Open Playbook"), root(r -> r.lookup(".button") != null && r.lookupAll(".button").size() == 2)},
            {menuItem("Roster", "Open Roster"), title("Roster")},
            {button("tb5"), title("Roster")},
            {menuItem("File", "Print"), title("Print Preview")},
            {menuItem("File", "Print Preview"), title("Print Preview")},
            {button("tb4"), title("Print Preview")},
        };
        for (Object[] c : cases) {
            fx(() -> fire(c[0]));
            // The main stage is excluded, and each window is closed so the next case cannot match
            // an old one.
            Stage opened = waitForWindow(s -> s != stage && ((Predicate<Stage>) c[1]).test(s));
            fx(opened::close);
        }
    }

    @Test
    void placeholderEntriesShowTheirInformationDialog() throws Exception {
        // Each entry is expected to show an information dialog with this header.
        Object[][] cases = {
            {menuItem("Help", "Contents"), "handle_Help_Contents_Click Header"},
            {menuItem("Options", "Sync"), "handle_Options_Sync_Click Header"},
            {button("tb7"), "handle_ToolBarButton7_Click - SAVE Header"},
            {button("tb12"), "handle_ToolBarButton12_Click Header"},
            {button("tb23"), "handle_ToolBarButton23_Click Header"},
        };
        for (Object[] c : cases) {
            later(() -> fire(c[0]));
            assertEquals(c[1], answerAlert());
        }
        // tb11 answers with its dialog, then opens the line-connecting circles
        later(() -> button("tb11").fire());
        assertEquals("handle_ToolBarButton11_Click Header", answerAlert());
        waitForWindow(s -> s != stage && s.getScene().getRoot().lookupAll(".button").size() == 2);
    }

    /** tb14 and tb16 start the New Play view's line and free-flow modes. */
    @Test
    void drawButtonsStartTheNewPlayViewsModes() throws Exception {
        // The New Play controller's mode flags are read directly from its fields.
        GalmeRexForm1Controller newPlay = controller.newPlayController;
        assertFalse(newPlay.drawLine);
        fx(() -> button("tb14").fire());
        assertTrue(newPlay.drawLine);
        waitForWindow(title("Draw Triangle"));

        fx(() -> button("tb16").fire());
        assertTrue(newPlay.drawFFLaunched);
        Node pane = controller.centerPanes[0].lookup("#pane");
        // After tb16 the New Play field is expected to hold a slider and the controller's line
        // group.
        assertTrue(fx(() -> pane.lookup(".slider") != null && ((javafx.scene.layout.Pane) pane).getChildren().contains(newPlay.lineGroup)));
        waitForWindow(title("Draw Free Flow"));
    }

    /** Fires a toolbar button or a menu item. */
    static void fire(Object entry) {
        // Button and MenuItem share no type that declares fire, so each needs its own cast.
        if (entry instanceof Button) {
            ((Button) entry).fire();
        } else {
            ((MenuItem) entry).fire();
        }
    }

    static Predicate<Stage> title(String title) {
        return s -> title.equals(s.getTitle());
    }

    static Predicate<Stage> root(Predicate<Parent> match) {
        // A stage without a scene, or one showing a dialog, never matches.
        return s -> s.getScene() != null && !(s.getScene().getRoot() instanceof DialogPane) && match.test(s.getScene().getRoot());
    }

    static boolean hasLabel(Parent root, String text) {
        // ".label" matches Label nodes, so each one found is cast to read its text.
        return root.lookupAll(".label").stream().anyMatch(l -> text.equals(((javafx.scene.control.Label) l).getText()));
    }
}
