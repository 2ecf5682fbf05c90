/*
 * Draws a green cubic curve with four draggable circles, one on each of its start, end and two
 * control points, plus a red arrowhead at the end. Each Anchor binds its pair of curve properties
 * to its own centre, so dragging a circle moves that point of the curve. One listener on the end
 * point and the second control point rebuilds the arrowhead whenever either changes. It is also
 * called once before the scene is built, so the arrow shows before any drag.
 */
package TEST;

import javafx.application.Application;
import javafx.beans.InvalidationListener;
import javafx.beans.property.DoubleProperty;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Polygon;
import javafx.stage.Stage;

/**
 * A cubic curve whose start, end and two control points are draggable anchors, with an arrowhead
 * at the end that follows the curve.
 */
public class CubicCurveManipulatorWithArrows extends Application {

    @Override
    public void start(Stage stage) {
        // Start (100,250), control points (150,50) and (350,50), end (400,250): the curve arches
        // upward inside the 500 by 350 scene.
        CubicCurve curve = new CubicCurve(100, 250, 150, 50, 350, 50, 400, 250);
        curve.setFill(null);
        curve.setStroke(Color.FORESTGREEN);
        curve.setStrokeWidth(4);

        Polygon arrow = new Polygon();
        arrow.setFill(Color.RED);
        // The arrowhead is a triangle with its tip on the end point and two barbs 20 px long, 25
        // degrees either side of the reversed direction. Initially theta = atan2(200, 50), about
        // 76 degrees, so the barbs lie at about 51 and 101 degrees behind the tip.
        InvalidationListener pointArrow = observable -> {
            // The curve leaves the second control point toward the end, so the arrow points that way
            double theta = Math.atan2(curve.getEndY() - curve.getControlY2(), curve.getEndX() - curve.getControlX2());
            double phi = Math.toRadians(25), barb = 20;
            arrow.getPoints().setAll(curve.getEndX(), curve.getEndY(),
                    curve.getEndX() - barb * Math.cos(theta - phi), curve.getEndY() - barb * Math.sin(theta - phi),
                    curve.getEndX() - barb * Math.cos(theta + phi), curve.getEndY() - barb * Math.sin(theta + phi));
        };
        // Only these four properties enter the arrow's formula, so moving the start or the first
        // control point leaves the arrow in place.
        for (DoubleProperty p : new DoubleProperty[]{curve.endXProperty(), curve.endYProperty(),
            curve.controlX2Property(), curve.controlY2Property()}) {
            p.addListener(pointArrow);
        }
        // The listener never reads its argument, so a null call is enough to draw the first arrow.
        pointArrow.invalidated(null);

        // Later children of a Pane are drawn on top, so the anchors stay visible over the curve
        // and the arrow and receive the drags.
        Pane root = new Pane(curve, arrow,
                new Anchor(Color.GOLD, curve.startXProperty(), curve.startYProperty()),
                new Anchor(Color.GOLD, curve.controlX1Property(), curve.controlY1Property()),
                new Anchor(Color.GOLD, curve.controlX2Property(), curve.controlY2Property()),
                new Anchor(Color.TOMATO, curve.endXProperty(), curve.endYProperty()));
        stage.setTitle("Cubic Curve Manipulator");
        stage.setScene(new Scene(root, 500, 350));
        stage.show();
    }

    /**
     * A circle that moves its point of the curve when dragged.
     */
    static class Anchor extends Circle {

        Anchor(Color color, DoubleProperty x, DoubleProperty y) {
            super(x.get(), y.get(), 8, color);
            setCursor(Cursor.HAND);
            // The curve follows the circle; a bound property can no longer be set directly, so the
            // anchor is now the only way to move that point.
            x.bind(centerXProperty());
            y.bind(centerYProperty());
            // The circle has no translation, so the event's local coordinates match the pane's and
            // the centre lands under the pointer.
            setOnMouseDragged(event -> {
                setCenterX(event.getX());
                setCenterY(event.getY());
            });
        }
    }
}
