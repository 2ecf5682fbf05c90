/*
 * Holds fields for a VBox, an HBox, a ChoiceBox, a TextField and two Buttons, which FXMLLoader
 * fills by matching fx:id values; initialize, called once after that injection, only prints a
 * greeting to standard output and reads no field.
 */
package Controllers;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * FXML Controller class
 */
public class FindPlayBoxController implements Initializable {

    @FXML
    private VBox vBox;
    @FXML
    private HBox hBox;
    @FXML
    private ChoiceBox choiceBox;
    @FXML
    private TextField textField;
    @FXML
    private Button searchButton;
    @FXML
    private Button dotsButton;
    
    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        System.out.println("Hello");
    }    
    
}
