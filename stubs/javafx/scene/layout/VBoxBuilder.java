/*
 * Stand-in for javafx.scene.layout.VBoxBuilder, which JavaFX 9 removed and no registry serves.
 * Only the calls Common.ClickCounter makes; build() makes a real VBox.
 */
package javafx.scene.layout;

import javafx.scene.Node;

public class VBoxBuilder {

    private Node[] children = new Node[0];

    public static VBoxBuilder create() {
        return new VBoxBuilder();
    }

    public VBoxBuilder children(Node... value) {
        children = value;
        return this;
    }

    public VBox build() {
        return new VBox(children);
    }
}
