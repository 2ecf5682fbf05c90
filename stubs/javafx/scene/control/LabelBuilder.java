/*
 * Stand-in for javafx.scene.control.LabelBuilder, which JavaFX 9 removed and no registry serves.
 * Only the calls Common.ClickCounter makes; build() makes a real Label.
 */
package javafx.scene.control;

public class LabelBuilder {

    private String text;

    public static LabelBuilder create() {
        return new LabelBuilder();
    }

    public LabelBuilder text(String value) {
        text = value;
        return this;
    }

    public Label build() {
        return new Label(text);
    }
}
