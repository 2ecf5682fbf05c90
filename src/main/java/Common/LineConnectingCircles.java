/*
 * A JavaFX demo that links two circles and two rectangles with lines whose endpoints are bound to
 * the shapes' positions, so the lines follow the shapes as they move. setupTestAnimation builds
 * the shapes, lines and animations. CircleAnimation and RectangleAnimation each return a
 * ParallelTransition that translates both shapes of a pair at the same time, and one button plays
 * each transition.
 */
package Common;

import javafx.animation.Animation;
import javafx.animation.ParallelTransition;
import javafx.animation.TranslateTransition;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;
import javafx.util.Duration;

public class LineConnectingCircles extends Application {

    @Override
    public void start(Stage primaryStage) {
        Pane root = new Pane();

        Scene scene = setupTestAnimation(root);

        primaryStage.setScene(scene);
        // The hint appears only if the stage enters full-screen mode, and nothing in this class
        // does that.
        primaryStage.setFullScreenExitHint("Full Screen Exit Hint HERE x");
        primaryStage.show();
    }

    /**
     *
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        Application.launch(args);
    }

    /**
     * Adds every node to the given root, binds the lines to the shapes' positions, and returns a
     * 640x480 scene that wraps root together with the two buttons.
     */
    public Scene setupTestAnimation(Pane root) {
        Circle circle1 = new Circle(12, Color.GREEN);
        root.getChildren().add(circle1);

        Circle circle2 = new Circle(15, Color.RED);
        root.getChildren().add(circle2);

        // Circles are placed by translation while centerX and centerY stay at 0, so circle1 is
        // drawn at (100,10).
        circle1.setTranslateX(100);
        circle1.setTranslateY(10);

        circle2.setTranslateX(50);
        circle2.setTranslateY(50);

        Line lineCircle = new Line();
        lineCircle.setStroke(Color.MEDIUMSPRINGGREEN);
        lineCircle.setStrokeWidth(4);
        // The sum of center and translation is the drawn center; the line starts at (100,10) and
        // ends at (50,50), and both ends move as the translation is animated.
        lineCircle.startXProperty().bind(circle1.centerXProperty().add(circle1.translateXProperty()));
        lineCircle.startYProperty().bind(circle1.centerYProperty().add(circle1.translateYProperty()));
        lineCircle.endXProperty().bind(circle2.centerXProperty().add(circle2.translateXProperty()));
        lineCircle.endYProperty().bind(circle2.centerYProperty().add(circle2.translateYProperty()));
        root.getChildren().add(lineCircle);

        Rectangle rect1 = new Rectangle(20, 40, Color.BLACK);
        root.getChildren().add(rect1);

        Rectangle rect2 = new Rectangle(25, 25, Color.BLUE);
        root.getChildren().add(rect2);

        rect1.setTranslateX(200);
        rect1.setTranslateY(100);

        rect2.setTranslateX(300);
        rect2.setTranslateY(150);

        Line lineRectangle = new Line();
        lineRectangle.setStroke(Color.YELLOW);
        // For rectangles the binding uses x and y, so the line joins top-left corners, starting at
        // (200,100) and ending at (300,150), rather than centers.
        lineRectangle.startXProperty().bind(rect1.xProperty().add(rect1.translateXProperty()));
        lineRectangle.startYProperty().bind(rect1.yProperty().add(rect1.translateYProperty()));
        lineRectangle.endXProperty().bind(rect2.xProperty().add(rect2.translateXProperty()));
        lineRectangle.endYProperty().bind(rect2.yProperty().add(rect2.translateYProperty()));
        root.getChildren().add(lineRectangle);

        ParallelTransition animateCircles = CircleAnimation(circle1, circle2);
        ParallelTransition animateRectangles = RectangleAnimation(rect1, rect2);

        Button buttonCircle = new Button("Animate Circle");
        // The button is disabled while the transition runs; given the cycle count, that lasts
        // almost indefinitely once it is pressed.
        buttonCircle.disableProperty().bind(animateCircles.statusProperty().isEqualTo(Animation.Status.RUNNING));
        Button buttonRectangle = new Button("Animate Rectangle");
        buttonRectangle.disableProperty().bind(animateRectangles.statusProperty().isEqualTo(Animation.Status.RUNNING));

        buttonCircle.setOnAction(event -> {
            animateCircles.play();
        });
        buttonRectangle.setOnAction(event -> {
            animateRectangles.play();
        });

        // The BorderPane arguments are center, top, right, bottom and left, so the rectangle
        // button sits at the top and the circle button at the bottom.
        return new Scene(new BorderPane(root, buttonRectangle, null, buttonCircle, null), 640, 480);
    }

    public ParallelTransition CircleAnimation(Circle cir1, Circle cir2) {
        TranslateTransition circle1Animation = new TranslateTransition(Duration.seconds(1.5), cir1);
        // byY is relative to the translation at the moment play starts, so circle1 moves from y 10
        // down to 210.
        circle1Animation.setByY(200);
        circle1Animation.setRate(1.5);

        TranslateTransition circle2Animation = new TranslateTransition(Duration.seconds(2), cir2);
        circle2Animation.setByX(250);
        circle2Animation.setByY(25);

        ParallelTransition animation = new ParallelTransition(circle1Animation, circle2Animation);
        // Auto-reverse plays alternate cycles backwards, so the shapes oscillate between their
        // start and end positions instead of jumping back to the start.
        animation.setAutoReverse(true);
        // Can be any large number. For (almost) indefinite cycles: 
        animation.setCycleCount(50000);
        return animation;
    }

    public ParallelTransition RectangleAnimation(Rectangle rect1, Rectangle rect2) {
        TranslateTransition rect1Animation = new TranslateTransition(Duration.seconds(1.5), rect1);
        rect1Animation.setByX(25);
        rect1Animation.setByY(75);

        TranslateTransition rect2Animation = new TranslateTransition(Duration.seconds(4.), rect2);
        rect2Animation.setByX(275);
        rect2Animation.setByY(250);
        // The rate applies to rect1's transition, so its 1.5 second move plays three times as
        // fast.
        rect1Animation.setRate(3);

        ParallelTransition animation = new ParallelTransition(rect1Animation, rect2Animation);
        animation.setAutoReverse(true);
        // Can be any large number. For (almost) indefinite cycles: 
        animation.setCycleCount(45000);
        return animation;
    }
}
