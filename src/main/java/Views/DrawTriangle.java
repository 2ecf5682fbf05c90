package Views;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;
import javafx.stage.Stage;

/**
 * A window where three clicks draw a triangle with its corners at the clicked points.
 */
public class DrawTriangle extends Application {

    @Override
    public void start(Stage stage) {
        Pane root = new Pane();
        Polygon[] triangle = new Polygon[1];
        root.setOnMouseClicked(event -> {
            // Every third click closes the triangle; the next click starts a new one
            if (triangle[0] == null || triangle[0].getPoints().size() == 6) {
                triangle[0] = new Polygon();
                triangle[0].setFill(Color.LIGHTGREEN);
                triangle[0].setStroke(Color.FORESTGREEN);
                root.getChildren().add(triangle[0]);
            }
            triangle[0].getPoints().addAll(event.getX(), event.getY());
        });

        stage.setTitle("Draw Triangle");
        stage.setScene(new Scene(root, 400, 300));
        stage.show();
    }
}
