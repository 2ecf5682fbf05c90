package Controllers;

import java.util.ArrayList;

import javafx.scene.image.ImageView;

/**
 * Controller of the Create Play Design window: holds the images placed on the design.
 */
public class CreatePlayDesignController {

    public ArrayList<ImageView> aListofImgs = new ArrayList<>();
}
