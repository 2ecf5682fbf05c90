package Common;

import javafx.scene.control.Control;

/**
 * A JavaFX control for a player. All of its behaviour comes from Control.
 */
public class PlayerControl extends Control {

    public PlayerControl(String type, boolean opponent) {
        super();
    }
}
