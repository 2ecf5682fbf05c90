/*
 * Drives the main JavaFX window: initialize loads the accordion FXML into the left scroll pane,
 * and each menu, toolbar or tree context-menu handler either opens a new Stage or shows an
 * information dialog through ALERT. Several handlers repeat one body, so New Playbook and toolbar
 * button 1, Open Playbook and button 2, Print, Print Preview and the print button, Roster and
 * button 5, and Help About and button 24 behave alike. The one piece of shared state is
 * centerAnchorPane, which receives the images listed by the CreatePlayDesignController that a New
 * Playbook load creates. Every window is built fresh per click, so nothing is reused between
 * calls.
 */
package Controllers;

import Common.LineConnectingCircles;

import Views.CreatePlayDesignForm;
import Views.PrintPlaybookForm;
import Views.RosterForm;

import galmerex.GalmeRex;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TreeView;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class GalmeRexForm0Controller implements Initializable {

    /**
     * FXMLLoader injects these public fields by fx:id after construction and before initialize
     * runs, so they are null in the constructor and set from initialize on.
     */
    @FXML
    public TreeView treeView;
    
    @FXML
    public AnchorPane centerAnchorPane;

    @FXML
    public ImageView imgView;
    
    @FXML
    public ScrollPane scrollPaneLeft;
    
    @FXML
    public ScrollPane scrollPaneCenter;
    
    
    
    ArrayList imgList = new ArrayList();
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // If the resource cannot be read, the IOException is logged and setContent is skipped,
        // leaving the left pane without the accordion.
        try {
            scrollPaneLeft.setContent(FXMLLoader.load(getClass().getResource("/FXML/AccordionFXML.fxml")));
        } catch (IOException ex) {
            Logger.getLogger(GalmeRexForm0Controller.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @FXML
    private void handle_File_NewPlaybook_Click(ActionEvent event) throws Exception {
        System.out.println("handle_File_NewPlaybook_Click");
        System.out.println("Add");
        
        try {
            // A new Stage and scene are built on every click, so repeated clicks open independent
            // windows.
            // need to create a Fxml instance to access the Controller and variables inside it
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/CreatePlayDesign_Custom_2.fxml"));
            // The instance loader must call load before getController, because the controller
            // object only exists once load has built the scene graph; the static FXMLLoader.load
            // used elsewhere gives no way to reach it.
            Parent parent = loader.load();
            Scene scene = new Scene(parent); //node cast as parent is scene parent creator
            Stage cpStage = new Stage();
            cpStage.setScene(scene);

            CreatePlayDesignForm createPlay = new CreatePlayDesignForm();
            createPlay.start(cpStage);
            
            // The FXML must name a CreatePlayDesignController as its controller, because
            // getController is generic and the assignment casts to that type; if the FXML names no
            // controller, getController returns null.
            CreatePlayDesignController cpController = loader.getController();
            
            //when the images are set to be placed disaplyed will add them a child to the anchor to display them.            
            if (!cpController.aListofImgs.isEmpty()) {
                centerAnchorPane.getChildren().addAll(cpController.aListofImgs);
            }
        } catch (IOException ex) {
            // Logged under the GalmeRex logger name rather than this class's name.
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);

            System.out.println("error in createTreeViewContextMenu -> " + ex.getMessage());
        }     
    }

    @FXML
    private void handle_File_OpenPlaybook_Click(ActionEvent event) {
        // No try block is needed here, because start is called from a method that declares no
        // exceptions and so throws no checked exception.
        LineConnectingCircles lcc = new LineConnectingCircles();
        lcc.start(new Stage());       
    }

    @FXML
    private void handle_File_Save_Click(ActionEvent event) {
        // Save shows only the information dialog, with the handler name in the header, for example
        // "handle_File_Save_Click Header".
        ALERT("handle_File_Save_Click");
    }

    @FXML
    private void handle_File_SaveAs_Click(ActionEvent event) {
        ALERT("handle_File_SaveAs_Click");
    }

    @FXML
    private void handle_File_Print_Click(ActionEvent event) {
        System.out.println("Print"); 
        // Catching Exception means any failure from PrintPlaybookForm is logged and printed, and
        // the handler returns without a print window.
        try {
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_File_Print_Click");
        }
    }

    @FXML
    private void handle_File_PrintPreview_Click(ActionEvent event) {
        // Print Preview runs the same PrintPlaybookForm steps as Print, so both open identical
        // windows.
        System.out.println("Print Preview");
        
        try {
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_File_PrintPreview_Click");
        }
    }

    @FXML
    private void handle_File_Exit_Click(ActionEvent event) {
        // Platform.exit shuts down the JavaFX runtime for the whole application, so every Stage
        // opened by the other handlers closes as well.
        Platform.exit();
    }

    /**
     * Opens the roster form, as toolbar button 5 does.
     */
    @FXML
    private void handle_Roster_OpenRoster_Click(ActionEvent event) {
        System.out.println("Open Roster Form");
        
        try {
            RosterForm rosterForm = new RosterForm();
            rosterForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_Roster_OpenRoster_Click");
        }
    }

    @FXML
    private void handle_Synchronize_Sync_Click(ActionEvent event) {
        ALERT("handle_Synchronize_Sync_Click");
    }

    @FXML
    private void handle_Help_Contents_Click(ActionEvent event) {
        ALERT("handle_Help_Contents_Click");
    }

    @FXML
    private void handle_HelpAbout_Click(ActionEvent event) throws IOException {
        System.out.println("handle_HelpAbout_Click");
        
        Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
        Scene scene = new Scene(parent); //node cast as parent is scene parent creator
        Stage aboutStage = new Stage();
        aboutStage.setScene(scene);

        // show returns at once and leaves the window non-modal, so the main window stays usable
        // and repeated clicks stack more About windows.
        aboutStage.show();   
    }

    @FXML
    private void handle_ToolBarButton1_Click(ActionEvent event) throws Exception {
        System.out.println("handle_ToolBarButton1_Click");
        System.out.println("Add");
        
        try {
            // need to create a Fxml instance to access the Controller and variables inside it
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/CreatePlayDesign_Custom_2.fxml"));
            Parent parent = loader.load();
            Scene scene = new Scene(parent); //node cast as parent is scene parent creator
            Stage cpStage = new Stage();
            cpStage.setScene(scene);

            CreatePlayDesignForm createPlay = new CreatePlayDesignForm();
            createPlay.start(cpStage);
            
            CreatePlayDesignController cpController = loader.getController();
            
            //when the images are set to be placed disaplyed will add them a child to the anchor to display them.            
            if (!cpController.aListofImgs.isEmpty()) {
                centerAnchorPane.getChildren().addAll(cpController.aListofImgs);
            }
        } catch (IOException ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);

            System.out.println("error in createTreeViewContextMenu -> " + ex.getMessage());
        }    
    }

    @FXML
    private void handle_ToolBarButton2_Click(ActionEvent event) {
        //launch line connecting form
        LineConnectingCircles lcc = new LineConnectingCircles();
        lcc.start(new Stage());
        
    }

    @FXML
    private void handle_ToolBarButton3_Click(ActionEvent event) {
        ALERT("handle_ToolBarButto3_Click");
    }

    @FXML
    private void handle_ToolBarButton_Print_Click(ActionEvent event) {
        System.out.println("Print"); 
        try {
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_ToolBarButton_Print_Click");
        }
    }

    @FXML
    private void handle_ToolBarButton5_Click(ActionEvent event) {
        System.out.println("Open Roster Form");
        
        try {
            RosterForm rosterForm = new RosterForm();
            rosterForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_ToolBarButton5_Click");
        }
    }

    @FXML
    private void handle_ToolBarButton6_Click(ActionEvent event) throws IOException {
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/CSSTest.fxml"));
        Scene scene = new Scene(root);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();         
    }

    @FXML
    private void handle_ToolBarButton7_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton7_Click - SAVE" );
    }

    @FXML
    private void handle_ToolBarButton8_Click(ActionEvent event) throws IOException {
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/FindPlayBox.fxml"));
        Scene scene = new Scene(root);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();        
    }

    @FXML
    private void handle_ToolBarButton9_Click(ActionEvent event) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/AccordionFXML.fxml"));
        Scene scene = new Scene(root);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();        
    }

    @FXML
    private void handle_ToolBarButton10_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton10_Click");
    }

    @FXML
    private void handle_ToolBarButton11_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton11_Click");
    }

    @FXML
    private void handle_ToolBarButton12_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton12_Click");
    }

    @FXML
    private void handle_ToolBarButton13_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton13_Click");
    }

    @FXML
    private void handle_ToolBarButton14_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton14_Click");
    }

    @FXML
    private void handle_ToolBarButton15_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton15_Click");
    }

    @FXML
    private void handle_ToolBarButton16_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton16_Click");
    }

    @FXML
    private void handle_ToolBarButton17_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton17_Click");
    }

    @FXML
    private void handle_ToolBarButton18_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton18_Click");
    }

    @FXML
    private void handle_ToolBarButton19_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton19_Click");
    }

    @FXML
    private void handle_ToolBarButton20_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton20_Click");
    }

    @FXML
    private void handle_ToolBarButton21_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton21_Click");
    }

    @FXML
    private void handle_ToolBarButton22_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton22_Click");
    }

    @FXML
    private void handle_ToolBarButton23_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton23_Click");
    }

    @FXML
    private void handle_ToolBarButton24_Click(ActionEvent event) throws IOException {
        Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
        Scene scene = new Scene(parent); //node cast as parent is scene parent creator
        Stage aboutStage = new Stage();
        aboutStage.setScene(scene);

        aboutStage.show();  
    }
    
    @FXML
    private void handle_TreeViewContxMenuAdd_Click(ActionEvent event) throws Exception {
        System.out.println("Add");
        
        try {
            // This handler loads CreatePlayDesign_Custom.fxml through the static load, so, unlike
            // New Playbook, it keeps no loader and moves no images into centerAnchorPane.
            Parent parent = FXMLLoader.load(getClass().getResource("/FXML/CreatePlayDesign_Custom.fxml"));
            Scene scene = new Scene(parent); //node cast as parent is scene parent creator
            Stage cpStage = new Stage();
            cpStage.setScene(scene);

            CreatePlayDesignForm createPlay = new CreatePlayDesignForm();
            createPlay.start(cpStage);
            
            // need to create a Fxml instance to access the Controller and variables inside it
            FXMLLoader loader = new FXMLLoader();
            CreatePlayDesignController controller = loader.getController();
            
        } catch (IOException ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);

            System.out.println("error in createTreeViewContextMenu -> " + ex.getMessage());
        }
    }
    
    
    @FXML
    private void handle_TreeViewContxMenuRename_Click(ActionEvent event) {
        ALERT("handle_TreeViewContxMenuRename_Click");
    }

    @FXML
    private void handle_TreeViewContxMenuCopy_Click(ActionEvent event) {
        ALERT("handle_TreeViewContxMenuCopy_Click");
    }

    @FXML
    private void handle_TreeViewContxMenuPaste_Click(ActionEvent event) {
        ALERT("handle_TreeViewContxMenuPaste_Click");
    }

    @FXML
    private void handle_TreeViewContxMenuDelete_Click(ActionEvent event) {
        ALERT("handle_TreeViewContxMenuDelete_Click");
    } 
    
    /**
     * showAndWait makes the dialog modal and blocks the calling handler until it is closed, and
     * JavaFX requires it to run on the FX application thread. The title is fixed, the header is
     * message plus " Header", and the content puts message on a second line, for example
     * ALERT("handle_Help_Contents_Click").
     */
    public void ALERT(String message) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Error Dialog Title");
        alert.setHeaderText(message + " Header");
        alert.setContentText("Something went fubar in: \n" + message);
        alert.showAndWait();        
    }    
}
