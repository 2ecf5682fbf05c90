/*
 * Lets the user draw freehand on a white pane: each press starts a new blue Path at the pointer
 * and adds it to a group, each drag appends a LineTo to that newest path, and Clear empties the
 * group.
 */
package Views;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.stage.Stage;

/**
 * The free-flow drawing window: a drag on its surface draws a path, Clear removes them all.
 */
public class DrawFreeFlow extends Application {

    @Override
    public void start(Stage stage) {
        Group lineGroup = new Group();
        Pane surface = new Pane(lineGroup);
        surface.setStyle("-fx-background-color: white;");
        // A one-element array lets both mouse handlers share and replace the current path, since
        // lambdas can only capture effectively final locals.
        Path[] path = new Path[1];

        surface.setOnMousePressed(event -> {
            path[0] = new Path(new MoveTo(event.getX(), event.getY()));
            path[0].setStroke(Color.BLUE);
            path[0].setStrokeWidth(3);
            lineGroup.getChildren().add(path[0]);
        });
        // The press handler has already set path[0] for the gesture whose drags arrive here.
        surface.setOnMouseDragged(event -> path[0].getElements().add(new LineTo(event.getX(), event.getY())));

        Button btnClear = new Button("Clear");
        // Removing the group's children drops every path; path[0] keeps the last one until the
        // next press replaces it.
        btnClear.setOnAction(event -> lineGroup.getChildren().clear());

        stage.setTitle("Draw Free Flow");
        stage.setScene(new Scene(new BorderPane(surface, null, null, btnClear, null), 400, 300));
        stage.show();
    }
}
