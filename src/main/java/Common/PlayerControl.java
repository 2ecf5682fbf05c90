package Common;

import javafx.scene.control.Control;

/**
 * A JavaFX control for a player. Apart from the type it was made with, all of its behaviour comes
 * from Control.
 */
public class PlayerControl extends Control {

    private final String TypeSelector;

    public PlayerControl(String type, boolean opponent) {
        super();
        TypeSelector = type;
    }

    public final String getTypeSelector() {
        return TypeSelector;
    }
}
