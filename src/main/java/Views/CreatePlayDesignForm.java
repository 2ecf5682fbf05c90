package Views;

import javafx.application.Application;
import javafx.stage.Stage;

/**
 * The Create Play Design window. Its callers set the stage's scene before start.
 */
public class CreatePlayDesignForm extends Application {

    @Override
    public void start(Stage stage) {
        stage.setTitle("Create Play Design");
        stage.show();
    }
}
