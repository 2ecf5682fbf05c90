/*
 * A JavaFX application and a set of click-handler helpers that record clicked points and join a
 * selected image to a background point with a line. start shows a 640x480 rectangle where a single
 * click stores pointA and a double click stores pointB. The helpers attach handlers to ImageViews
 * that share the line, pointA, pointB and SelectedImage fields: an image click builds a new Line
 * anchored to that image, and a later double click on a background image fixes the line's end and
 * adds it to the background's parent Pane. For a line to appear, the image handler must run before
 * the background double click.
 */
package Common;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.layout.VBoxBuilder;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.RectangleBuilder;
import javafx.stage.Stage;

/**
 * Tracks single and double mouse clicks, records the clicked points and
 * draws a line between a selected image and a background point.
 */
public class ClickCounter extends Application {

    /**
     * Set by the image handler and by a single click on the background; it is only stored here and
     * exposed through the getter.
     */
    private ImageView SelectedImage;
    /**
     * Written both by the FX event handlers and by the short-lived threads from processSingleClick
     * and processDoubleClick, so it is only touched through the synchronized accessors below.
     */
    private boolean DoubleClicked;
    private boolean StartDrawing;
    /**
     * Milliseconds each click thread sleeps after setting the flag; the flag itself is set before
     * the wait, not after it.
     */
    private static final int DOUBLE_CLICK_WAIT_TIME = 350;
    private Point2D pointA;
    private Point2D pointB;
    /**
     * Holds the line in progress between an image click and a background double click; it stays
     * null until an image is clicked.
     */
    Line line;

    public void ClickCounter() {
        this.SelectedImage = null;
        this.DoubleClicked = false;
        this.StartDrawing = false;
        this.pointA = null;
        this.pointB = null;
    }

    public void ClickCounter(ImageView img) {
        this.SelectedImage = img;
        this.DoubleClicked = false;
        this.StartDrawing = false;
        // Uses the image's x and y properties, so pointA starts at the image's own position rather
        // than at a clicked point.
        this.pointA = new Point2D(img.getX(), img.getY());
        this.pointB = null;
    }

    @Override
    public void start(Stage primaryStage) throws Exception {
        DoubleClicked = false;

        final Rectangle box = RectangleBuilder.create()
                .fill(Color.AQUAMARINE)
                .stroke(Color.BLACK)
                .width(640)
                .height(480)
                .build();

        final Label status = LabelBuilder.create()
                .text("Nothing clicked yet")
                .build();


        box.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // JavaFX delivers a double click as a count-1 event and then a count-2 event, so a
                // double click sets pointA and then pointB at almost the same spot.
                if (event.getClickCount() == 1) {
                    // a single click records the first point
                    processSingleClick();
                    pointA = new Point2D(event.getX(), event.getY());
                    System.out.println(pointA + " is the point.");

                } else if (event.getClickCount() == 2) {
                    // a double click records the second point
                    processDoubleClick();
                    pointB = new Point2D(event.getX(), event.getY());
                    System.out.println(pointB + " is the point.");

                } else {
                    // Reached for a click count of 3 or more, such as a triple click.
                    System.out.println("Check the number of times are you're clicking.");
                }
            }
        });

        VBox root = VBoxBuilder.create()
                .children(box, status)
                .build();

        Scene scene = new Scene(root);

        primaryStage.setScene(scene);
        primaryStage.sizeToScene();
        primaryStage.show();
    }

    /**
     * Clears the double-click flag on a new thread, which then waits
     * DOUBLE_CLICK_WAIT_TIME ms.
     */
    private void processSingleClick() {
        // Each click starts its own thread, so rapid clicks can leave several of them waiting at
        // once; the synchronized setter keeps their writes to the flag from racing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setBoxDoubleClicked(false);
                try {
                    Thread.sleep(DOUBLE_CLICK_WAIT_TIME);
                } catch (InterruptedException exc) {
                    // An interrupt during the wait ends only this helper thread, by throwing an
                    // Error.
                    throw new Error(exc);
                }
            }
        }).start();
    }

    /*
     * Sets the double-click flag on a new thread, which then waits
     * DOUBLE_CLICK_WAIT_TIME ms.
     */
    private void processDoubleClick() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setBoxDoubleClicked(true);
                try {
                    Thread.sleep(DOUBLE_CLICK_WAIT_TIME);
                } catch (InterruptedException exc) {
                    throw new Error(exc);
                }
            }
        }).start();
    }

    public ImageView setMouseClickedOnBGEvent(final ImageView img) {
        img.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                System.out.println("\n-BACKGROUND-");
                // The line used here is created only by an image click, so a double click draws
                // nothing until an image has been clicked.
                if (event.getClickCount() == 2) {
                    setBoxDoubleClicked(true);
                    setPointB(new Point2D(event.getX(), event.getY()));

                    System.out.println(getPointA() + " is point A.");
                    System.out.println(getPointB() + " is point B.");

                    //  set a line between A and B
                    System.out.println("\nDouble Click");
                    if (line != null) {
                        // The end is the clicked point B, moved with the background
                        line.endXProperty().bind(img.translateXProperty().add(getPointB().getX()));
                        line.endYProperty().bind(img.translateYProperty().add(getPointB().getY()));

                        // The image's parent must be a Pane. Each line is drawn once: the next
                        // one needs another image click.
                        drawLine((Pane) img.getParent(), line);
                        // Clearing the field means a second double click draws nothing, even
                        // though pointB is still updated.
                        line = null;
                    }
                } else if (event.getClickCount() == 1) {
                    setBoxDoubleClicked(false);
                    // A single click on the background only moves pointB and the selection; the
                    // pending line is left untouched.
                    setSelectedImage(img);
                    setPointB(new Point2D(event.getX(), event.getY()));
                    System.out.println("\nSingle Click");
                    System.out.println(getPointA() + " is point A.");
                    System.out.println(getPointB() + " is point B.");
                } else {
                    System.out.println("Check the number of times are you're clicking the background.");
                }
            }
        });
        return img;
    }

    public ImageView setMouseClickedOnImageEvent(final ImageView img) {
        img.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                System.out.println("\n-IMAGE-");
                setBoxDoubleClicked(false);
                setSelectedImage(img);
                setPointA(new Point2D(event.getX(), event.getY()));
                setStartDrawing(true);
                // A new Line replaces any earlier one that was never drawn, and that earlier line
                // is discarded without being added to a Pane.
                line = new Line();
                line.setStroke(Color.MEDIUMSPRINGGREEN);
                line.setStrokeWidth(4);
                // Binding to x plus translateX makes the start follow the image if it is later
                // translated, independent of the clicked pointA.
                line.startXProperty().bind(img.xProperty().add(img.translateXProperty()));
                line.startYProperty().bind(img.yProperty().add(img.translateYProperty()));

                System.out.println(getPointA() + " is point A.");
                System.out.println(getPointB() + " is point B.");
            }
        });
        return img;
    }

    public ImageView setMouseClickedOnAccordionImageEvent(ImageView img) {
        img.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Handles the click only by printing; it changes no state.
                System.out.println("\nACCORDION_IMAGE-");
            }
        });
        return img;
    }

    public void drawLine(Pane pane, Line line) {
        // Adding the same Line to a second Pane would move it there, because a JavaFX node has
        // only one parent.
        pane.getChildren().add(line);
    }

    /**
     * Synchronized together with isBoxDoubleClicked so that the click threads and the FX thread
     * see each other's writes.
     */
    public synchronized void setBoxDoubleClicked(boolean doubleClicked) {
        this.DoubleClicked = doubleClicked;
    }

    public synchronized boolean isBoxDoubleClicked() {
        return DoubleClicked;
    }

    public Point2D getPointA() {
        return this.pointA;
    }

    public void setPointA(Point2D p) {
        this.pointA = p;
    }

    public Point2D getPointB() {
        return this.pointB;
    }

    public void setPointB(Point2D p) {
        this.pointB = p;
    }

    public ImageView getSelectedImage() {
        return SelectedImage;
    }

    public void setSelectedImage(ImageView image) {
        this.SelectedImage = image;
    }

    public boolean getStartDrawing() {
        return this.StartDrawing;
    }

    /**
     * Takes a boxed Boolean, so a null argument throws NullPointerException when it is unboxed.
     */
    public void setStartDrawing(Boolean bool) {
        this.StartDrawing = bool;
    }

    public static void main(String[] args) {
        launch(args);
    }
}
