/*
 * Shows a five-column table of players above a row of input fields. Each column reads one Player
 * property by name through a PropertyValueFactory. Add reads the fields and the checkbox, appends
 * a new Player to the table's items, and uses the label to report a number that will not parse.
 */
package Views;

import Common.Player;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * The roster: a table of players with fields and an Add button for a new one.
 */
public class RosterForm extends Application {

    @Override
    public void start(Stage stage) {
        TableView<Player> table = new TableView<>();
        // Each pair holds a header and a property name; PropertyValueFactory finds it on Player
        // through a firstNameProperty() method or a getFirstName() getter.
        String[][] columns = {{"First Name", "firstName"}, {"Last Name", "lastName"}, {"Number", "number"},
            {"Wristband ID", "wristbandID"}, {"Team", "team"}};
        for (String[] column : columns) {
            // Object as the cell type lets one loop build the text, number and check columns
            // alike.
            TableColumn<Player, Object> tableColumn = new TableColumn<>(column[0]);
            tableColumn.setCellValueFactory(new PropertyValueFactory<>(column[1]));
            table.getColumns().add(tableColumn);
        }

        TextField firstName = new TextField();
        firstName.setPromptText("First name");
        TextField lastName = new TextField();
        lastName.setPromptText("Last name");
        TextField number = new TextField();
        number.setPromptText("Number");
        TextField wristbandID = new TextField();
        wristbandID.setPromptText("Wristband ID");
        CheckBox team = new CheckBox("Team");
        Label message = new Label();

        Button btnAdd = new Button("Add");
        btnAdd.setOnAction(event -> {
            try {
                // trim lets " 12 " parse as 12; an empty or "12a" entry throws before the row is
                // built, so nothing is added and the fields keep their text.
                table.getItems().add(new Player(firstName.getText(), lastName.getText(),
                        Integer.parseInt(number.getText().trim()), wristbandID.getText(), team.isSelected()));
                // Any earlier error message is cleared once a row is added.
                message.setText("");
            } catch (NumberFormatException ex) {
                message.setText("The number must be a whole number.");
            }
        });

        VBox root = new VBox(5, table, new HBox(5, firstName, lastName, number, wristbandID, team, btnAdd), message);
        stage.setTitle("Roster");
        stage.setScene(new Scene(root));
        stage.show();
    }
}
