/*
 * Stand-in for javafx.scene.shape.RectangleBuilder, which JavaFX 9 removed and no registry serves.
 * Only the calls Common.ClickCounter makes; build() makes a real Rectangle.
 */
package javafx.scene.shape;

import javafx.scene.paint.Paint;

public class RectangleBuilder {

    private final Rectangle rectangle = new Rectangle();

    public static RectangleBuilder create() {
        return new RectangleBuilder();
    }

    public RectangleBuilder fill(Paint value) {
        rectangle.setFill(value);
        return this;
    }

    public RectangleBuilder stroke(Paint value) {
        rectangle.setStroke(value);
        return this;
    }

    public RectangleBuilder width(double value) {
        rectangle.setWidth(value);
        return this;
    }

    public RectangleBuilder height(double value) {
        rectangle.setHeight(value);
        return this;
    }

    public Rectangle build() {
        return rectangle;
    }
}
