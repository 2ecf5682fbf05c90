package galmerex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Starts the JavaFX toolkit once for all tests, runs code on its thread and fires mouse events.
 */
public final class FxTestSupport {

    static {
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    private FxTestSupport() {
    }

    /** Runs the call on the JavaFX thread and returns its result. */
    public static <T> T fx(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(20, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** An action on the JavaFX thread that may throw. */
    public interface Action {
        void run() throws Exception;
    }

    public static void fx(Action action) throws Exception {
        fx(() -> {
            action.run();
            return null;
        });
    }

    /** Starts the window on a new stage and returns the stage. */
    public static Stage start(javafx.application.Application window) throws Exception {
        return fx(() -> {
            Stage stage = new Stage();
            window.start(stage);
            return stage;
        });
    }

    /** Loads the FXML view as the program does, shows it on a new stage and returns its loader. */
    public static javafx.fxml.FXMLLoader show(String fxml) throws Exception {
        return fx(() -> {
            javafx.fxml.FXMLLoader loader = new javafx.fxml.FXMLLoader(FxTestSupport.class.getResource(fxml));
            Stage stage = new Stage();
            stage.setScene(new javafx.scene.Scene(loader.load()));
            stage.show();
            return loader;
        });
    }

    /** Starts the action later on the JavaFX thread, for actions that block in showAndWait. */
    public static void later(Runnable run) {
        Platform.runLater(run);
    }

    /** Waits for a showing window that the test matches and returns it. */
    public static Stage waitForWindow(Predicate<Stage> match) throws Exception {
        for (int i = 0; i < 200; i++) {
            Stage found = fx(() -> {
                for (Window w : new ArrayList<>(Window.getWindows())) {
                    if (w instanceof Stage && w.isShowing() && match.test((Stage) w)) {
                        return (Stage) w;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("window did not show");
    }

    /** Closes every window but the ones given. */
    public static void closeAllBut(List<Window> keep) throws Exception {
        fx(() -> new ArrayList<>(Window.getWindows()).stream()
                .filter(w -> !keep.contains(w)).forEach(Window::hide));
    }

    /** Fires a mouse event of the type at a point in the node's own coordinates. */
    public static void mouse(Node node, javafx.event.EventType<MouseEvent> type, double x, double y) {
        Point2D scene = node.localToScene(x, y);
        Event.fireEvent(node, new MouseEvent(type, scene.getX(), scene.getY(), scene.getX(), scene.getY(),
                MouseButton.PRIMARY, type == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, false, false, false,
                type != MouseEvent.MOUSE_RELEASED && type != MouseEvent.MOUSE_CLICKED, false, false, true, false, false, null));
    }

    /** A press and a release at the same point. */
    public static void click(Node node, double x, double y) {
        mouse(node, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(node, MouseEvent.MOUSE_RELEASED, x, y);
        mouse(node, MouseEvent.MOUSE_CLICKED, x, y);
    }
}
