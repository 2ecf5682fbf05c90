/*
 * Main-window controller that loads four content panes into a center HBox, switches between them
 * from side buttons, and sends menu and toolbar actions to saving, encryption, wristband transfer,
 * styling and helper windows. initialize must run first. It loads the panes, keeps the New Play
 * pane's controller, and points listPlayer at that controller's player list, which every save
 * handler writes through FileUtil. The file field is the shared current target: the save handlers
 * set it, File > Save reuses it without asking, and the AES handlers need it set before they run.
 * encryptedFile carries AES output from the encrypt handler to the decrypt handler within one
 * session.
 */
package Controllers;

import Common.LineConnectingCircles;
import Common.PlayDesign;
import Common.PlayerTypeManager;
import Common.Player_OLD;

import IO.BmpConversion;
import IO.FileUtil;

import TEST.CubicCurveManipulatorWithArrows;

import Views.PrintPlaybookForm;
import Views.RosterForm;

import galmerex.GalmeRex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.Transition;
import javafx.animation.TranslateTransition;
import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ToolBar;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Path;
import javafx.stage.FileChooser;
import javafx.stage.FileChooser.ExtensionFilter;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jssc.SerialPortException;
import jssc.SerialPortTimeoutException;

public class GalmeRexForm3_0Controller implements Initializable {

    @FXML
    private Button tb1;
    @FXML
    private Button tb2;
    @FXML
    private Button tb3;
    @FXML
    private Button tb4;
    @FXML
    private Button tb5;
    @FXML
    private Button tb6;
    @FXML
    private Button tb7;
    @FXML
    private Button tb8;
    @FXML
    private Button tb9;
    @FXML
    private Button tb10;
    @FXML
    private Button tb11;
    @FXML
    private Button tb14;
    @FXML
    private Button tb15;
    @FXML
    private Button tb16;
    @FXML
    private Button tb17;
    @FXML
    private Button tb18;
    @FXML
    private Button tb19;
    @FXML
    private Button tb20;
    @FXML
    private Button tb21;
    @FXML
    private Button tb22;
    @FXML
    private Button tb23;
    @FXML
    private Button tb24;
    @FXML
    private Button popOutButton;
    @FXML
    private HBox centerHBox;
    @FXML
    private ImageView imgLogo1;
    @FXML
    private ImageView imgLogo2;
    @FXML
    private MenuBar menuBar;
    @FXML
    private ToolBar toolBar;
    @FXML
    private VBox mainVBox;

    //Panes
    Node[] centerPanes;
    /**
     * Controller of the New Play pane, taken from its loader in initialize. The draw toolbar
     * handlers and the wristband handler call into it, so it must be non-null before they run.
     */
    GalmeRexForm1Controller newPlayController;
    PlayDesign playDesign;
    HashMap<String, PlayDesign> mapPD;
    Player_OLD player;
    Player_OLD playerWithPath;
    /**
     * Points to the same list object the New Play controller held when initialize ran, not a copy.
     * Saves write its contents at that moment, and if that controller later assigns a new list,
     * this field keeps the old one.
     */
    ArrayList<Player_OLD> listPlayer;
    ObservableList playerData;
    PlayerTypeManager ptm;
    ArrayList<Path> listPaths;

    /**
     * Current save target, shared by File > Save, Save As, toolbar button 3 and the encryption
     * handlers. It is null until the first save; once it is set, File > Save writes to it without
     * showing a dialog.
     */
    File file = null;
    /**
     * Bytes from the latest AES encryption, or from an encrypted file picked in the decrypt
     * handler. They are kept across calls, so a later decrypt in the same session reuses them
     * instead of asking for a file.
     */
    byte[] encryptedFile = null;
    /**
     * Holds the last AES decryption result so it can be written out after the save dialog closes.
     */
    byte[] decryptedFile = null;

    /**
     * COUNT is a click counter that the draw toolbar handlers reset to 0. CURRENTPANE is the index
     * in centerPanes (0 to 3) of the pane shown in centerHBox; the pane switches and the pop-out
     * read it.
     */
    int COUNT = 0, MAXLINES = 5, CURRENTPANE = 0;

    /**
     * Drawing-mode flags. The draw-line and free-flow handlers clear the other line flags and
     * raise their own before handing off to the New Play controller.
     */
    boolean stopFF = false, accordionPopulated = false, drawFFLaunched = false, drawLine = false,
            drawLineDash = false, drawLineCircle = false, drawLineArrow = false, drawLineMulti = false,
            drawCurve = false, imageClicked = false, bgClicked = false;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        System.out.println("Initializing...Main Form Controller");
        mapPD = new HashMap<String, PlayDesign>();
        ptm = new PlayerTypeManager();
        listPaths = new ArrayList<>();
        //centerPanes holds 3.0 panes
        centerPanes = new Node[4];
        try {
            //1. New Plays
            FXMLLoader newPlayLoader = new FXMLLoader(getClass().getResource("/FXML/NewPlayWithAccordionScrollPane.fxml"));
            // The indexes are fixed: 0 New Play, 1 My Plays, 2 Management, 3 Settings. The switch
            // handlers and popupCenterHBox address panes by these numbers. An FXMLLoader instance
            // is used here, not the static load, so its controller can be fetched afterwards.
            centerPanes[0] = newPlayLoader.load();
            // getController only returns the controller after load has run, which is why this
            // follows the line above.
            newPlayController = newPlayLoader.getController();
            // The players of the formation the New Play view shows
            listPlayer = newPlayController.listPlayer;
            //2. My Plays
            centerPanes[1] = FXMLLoader.load(getClass().getResource("/FXML/MyPlays.fxml"));
            //3. Management
            centerPanes[2] = FXMLLoader.load(getClass().getResource("/FXML/Management.fxml"));
            //4. Settings
            centerPanes[3] = FXMLLoader.load(getClass().getResource("/FXML/Settings.fxml"));

            //Load up center with default view of New Play
            centerHBox.getChildren().addAll(centerPanes[0]);
            // Only the New Play pane is placed in the center at start, so the shown-pane index
            // starts at 0.
            CURRENTPANE = 0;
        } catch (IOException ex) {
            // If any load throws, the later array entries stay null and the exception is only
            // logged. The window still opens and the logo animations below still start, but
            // switching to a null pane or calling a null newPlayController then throws.
            Logger.getLogger(GalmeRexForm0Controller.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);

        } catch (Exception ex) {
            Logger.getLogger(GalmeRexForm1Controller.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
        }

        //Animate playbook logo
        System.out.println("Loading animations");
        // Both animations read toolBar sizes at this moment, so size changes made after initialize
        // do not change their paths.
        animateLogoRight(imgLogo1);
        animateLogoLeft(imgLogo2);
    }

    @FXML
    private void handle_File_NewPlaybook_Click(ActionEvent event) throws Exception {
        System.out.println("handle_File_NewPlaybook_Click");
        System.out.println("Add");
        // Opens the New Play pane in a modal window (see popupCenterHBox). The pane returns to the
        // center only if it was the one showing.
        popupCenterHBox(0);
    }

    @FXML
    private void handle_File_OpenPlaybook_Click(ActionEvent event) {
        // Opens LineConnectingCircles in its own new Stage; no playbook file is read here.
        LineConnectingCircles lcc = new LineConnectingCircles();
        lcc.start(new Stage());
    }

    @FXML
    private void handle_File_Save_Click(ActionEvent event) throws FileNotFoundException, UnsupportedEncodingException {
        //TODO: have a class like GalmeRexForm_Singleton that has a static savedFile that is
        //shared by toolBarButton2_Click, toolBarButton3_Click and here for all the saving and opening
        //of players and their paths/positions
        System.out.println("Saving.....");
        // When a target has already been chosen, saves straight to it with no dialog.
        if (file != null) {
            FileUtil futil = new FileUtil();
            futil.saveFilePrintWriter(listPlayer, file);
        } else {
            FileChooser fc = new FileChooser();
            //Step 2 - Set up Title for FileChooser
            fc.setTitle("Specify a file to save");
            //Step 3 - Specify a default directory to open FileChooser dialog
            File dir = new File("SavedTestFiles");
            // Relative paths such as SavedTestFiles resolve against the process working directory.
            fc.setInitialDirectory(dir);
            //Step 4 - Optional: Add any file Extension filters
            fc.getExtensionFilters().addAll(
                    new ExtensionFilter("All Files", "*.*"),
                    new ExtensionFilter(".txt Text File", "*.txt"),
                    new ExtensionFilter(".xml XML File", "*.xml"));
            //Step 5 - Show Save Dialog
            file = fc.showSaveDialog(new Stage());
            if (file != null) {
                System.out.println("File to string: " + file.toString());
                System.out.println("File is file: " + file.isFile());
                System.out.println("File is exists: " + file.exists());
                System.out.println("File: " + file);
            }
            //Step 6 - Show the output pocessing
            FileUtil futil = new FileUtil();
            // A cancelled dialog falls back to SavedTestFiles/defaultSave.txt. Because file is now
            // set, later File > Save calls keep writing there without asking.
            if (file == null) {
                file = new File("SavedTestFiles/defaultSave.txt");
                futil.saveFilePrintWriter(listPlayer, file);
            } else {
                futil.saveFilePrintWriter(listPlayer, file);
            }
        }
    }

    @FXML
    private void handle_File_SaveAs_Click(ActionEvent event) throws FileNotFoundException, UnsupportedEncodingException {
        //TODO: have a class like IDCoachMainForm_Singleton that has a static savedFile that is
        //shared by toolBarButton2_Click, toolBarButton3_Click and here for all the saving and opening
        //of players and their paths/positions
        System.out.println("Saving As.....");
        // Unlike File > Save, this always prompts, starting in the test directory, and replaces
        // the current target with the choice.
        FileChooser fc = new FileChooser();
        //Step 2 - Set up Title for FileChooser
        fc.setTitle("Specify a file to save");
        //Step 3 - Specify a default directory to open FileChooser dialog
        File dir = new File("test");
        fc.setInitialDirectory(dir);
        //Step 4 - Optional: Add any file Extension filters
        fc.getExtensionFilters().addAll(
                new ExtensionFilter("All Files", "*.*"),
                new ExtensionFilter(".txt Text File", "*.txt"),
                new ExtensionFilter(".xml XML File", "*.xml"));
        //Step 5 - Show Save Dialog
        file = fc.showSaveDialog(new Stage());
        if (file != null) {
            //Step 6 - Show the output pocessing
            System.out.println("Save as file: " + file.getAbsolutePath());
            FileUtil futil = new FileUtil();
            futil.saveFilePrintWriter(listPlayer, file);
        } else {
            // Cancelling also changes the target: file becomes SavedTestFiles/defaultSave.txt,
            // replacing any earlier choice.
            file = new File("SavedTestFiles/defaultSave.txt");
            FileUtil futil = new FileUtil();
            futil.saveFilePrintWriter(listPlayer, file);
        }
    }

    @FXML
    private void handle_File_Print_Click(ActionEvent event) {
        System.out.println("Print");
        try {
            // Print and Print Preview both open a PrintPlaybookForm in a new Stage. Any exception
            // from its start is logged and not rethrown.
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_File_Print_Click");
        }
    }

    @FXML
    private void handle_File_PrintPreview_Click(ActionEvent event) {
        System.out.println("Print Preview");
        try {
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_File_PrintPreview_Click");
        }
    }

    //TODO: add handle_PrintPlaybook_Click here
    @FXML
    private void handle_File_Exit_Click(ActionEvent event) {
        // Platform.exit ends the JavaFX runtime, which closes this window and every pop-up stage.
        Platform.exit();
    }

    @FXML
    private void handle_Roster_OpenRoster_Click(ActionEvent event) {

        System.out.println("Open Roster Form");
        try {
            // Each click builds a new RosterForm in a new Stage, so repeated clicks open separate
            // roster windows.
            RosterForm rosterForm = new RosterForm();
            rosterForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_Roster_OpenRoster_Click");
        }
    }

    @FXML
    private void handle_Options_Sync_Click(ActionEvent event) {
        ALERT("handle_Options_Sync_Click");
    }

    @FXML
    private void handle_Options_EncryptFileDES_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, Exception {
        // Encrypts the current save target; without one, only an alert is shown.
        if (file != null) {
            FileInputStream fis = new FileInputStream(file);
            // The output path is fixed, so each run overwrites SavedTestFiles/DESencrypted.txt,
            // the same file the DES decrypt handler reads.
            FileOutputStream fos = new FileOutputStream("SavedTestFiles/DESencrypted.txt");
            // Pauses the calling thread for 1000 ms. In an FXML handler that is the JavaFX
            // application thread, so the window neither repaints nor responds during that time.
            Thread.sleep(1000);
            // The DES decrypt handler must pass the same literal passphrase for its output to
            // match this input.
            FileUtil.DESencryptOrDecrypt("password", Cipher.ENCRYPT_MODE, fis, fos);
            System.out.println(file.getName() + " was encrypted to " + fos.toString() + " using DES encryption.");
        } else {
            ALERT("File to encrypt not found. No file was encrypted.");
        }
    }

    @FXML
    private void handle_Options_EncryptFileAES256_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, Exception {
        if (file == null) {
            ALERT("File to encrypt not found. No file was encrypted.");
        } else {
            // This IV and the key on the next line must match the AES decrypt handler's arrays
            // byte for byte, since the data is only recovered with the same pair.
            byte[] ivBytes = new byte[]{0x0c, 0x01, 0x52, 0x3e, 0x01, 0x68, 0x4d, 0x0a, 0x0c, 0x0d, 0x01, 0x16, 0x7a, 0x4d, 0x23, 0x34};
            byte[] keyBytes = new byte[16]; // placeholder: supply the real 16-byte key
            // The whole file is read into memory before encrypting, so memory use grows with file
            // size.
            byte[] fileBytes = FileUtil.readContentIntoByteArray(file);
            // Kept in the field so a decrypt later in the session can skip reading from disk.
            encryptedFile = FileUtil.encrypt(ivBytes, keyBytes, fileBytes);
            FileChooser fc = new FileChooser();
            //Step 2 - Set up Title for FileChooser
            fc.setTitle("Select a name for the encrypted file to be created. Current Saved file is " + file.getName());
            //Step 3 - Specify a default directory to open FileChooser dialog
            File dir = new File("SavedTestFiles");
            fc.setInitialDirectory(dir);
            //Step 5 - Show Save Dialog
            File savetothisFile = fc.showSaveDialog(new Stage());
            // Cancelling the dialog still writes the output, to
            // SavedTestFiles/DefaultAESencrypted.
            if (savetothisFile == null) {
                savetothisFile = new File("SavedTestFiles/DefaultAESencrypted");
                FileUtil.saveFile(encryptedFile, savetothisFile);
            } else {
                FileUtil.saveFile(encryptedFile, savetothisFile);
            }
            System.out.println(file.getName() + " was encrypted to " + savetothisFile.getName() + " using AES-256 encryption.");
        }
    }

    @FXML
    private void handle_Options_DecryptFileDES_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InterruptedException, Exception {
        // Needs no current file and always reads SavedTestFiles/DESencrypted.txt, which is written
        // by the DES encrypt handler. If that file is missing, the FileInputStream constructor
        // throws FileNotFoundException out of the handler.
        FileInputStream fis = new FileInputStream("SavedTestFiles/DESencrypted.txt");
        FileOutputStream fos = new FileOutputStream("SavedTestFiles/DESdecrypted.txt");
        Thread.sleep(1000);
        // Runs in DECRYPT_MODE with the same passphrase the encrypt handler uses. The output
        // always goes to SavedTestFiles/DESdecrypted.txt.
        FileUtil.DESencryptOrDecrypt("password", Cipher.DECRYPT_MODE, fis, fos);
        File fileToDecrypt = new File("SavedTestFiles/DESencrypted.txt");
        File fileDecrypted = new File("SavedTestFiles/DESdecrypted.txt");
        System.out.println(fileToDecrypt.getName() + " was decrypted to " + decryptedFile + " using AES-256 encryption.");
    }

    @FXML
    private void handle_Options_DecryptFileAES256_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InterruptedException, Exception {
        // A current file must be set even here, although it is only used in the save dialog title;
        // the bytes decrypted come from encryptedFile.
        if (file == null) {
            ALERT("File to decrypt not found. No file was decrypted.");
        } else {
            byte[] ivBytes = new byte[]{0x0c, 0x01, 0x52, 0x3e, 0x01, 0x68, 0x4d, 0x0a, 0x0c, 0x0d, 0x01, 0x16, 0x7a, 0x4d, 0x23, 0x34};
            byte[] keyBytes = new byte[16]; // placeholder: supply the real 16-byte key
            // Example: encrypt then decrypt in one session, and the stored bytes are reused with
            // no open dialog. In a fresh session the user is asked for the encrypted file, and the
            // bytes picked stay in encryptedFile for later decrypts as well.
            if (encryptedFile == null) {
                // Nothing was encrypted in this session: decrypt an encrypted file chosen on disk
                FileChooser encryptedChooser = new FileChooser();
                encryptedChooser.setTitle("Select the AES-256 encrypted file to decrypt");
                encryptedChooser.setInitialDirectory(new File("SavedTestFiles"));
                File encrypted = encryptedChooser.showOpenDialog(new Stage());
                if (encrypted == null) {
                    ALERT("No encrypted file was chosen. No file was decrypted.");
                    // Returning here leaves encryptedFile null, so the next click asks for a file
                    // again.
                    return;
                }
                encryptedFile = FileUtil.readContentIntoByteArray(encrypted);
            }
            decryptedFile = FileUtil.decrypt(ivBytes, keyBytes, encryptedFile);
            FileChooser fc = new FileChooser();
            //Step 2 - Set up Title for FileChooser
            fc.setTitle("Select a name for the decrypted file to be created. Current Saved file is " + file.getName());
            //Step 3 - Specify a default directory to open FileChooser dialog
            File dir = new File("SavedTestFiles");
            fc.setInitialDirectory(dir);
            //Step 5 - Show Save Dialog
            File decryptToThisFile = fc.showSaveDialog(new Stage());
            // Cancelling writes to SavedTestFiles/AESDecrypted.txt rather than discarding the
            // result.
            if (decryptToThisFile == null) {
                decryptToThisFile = new File("SavedTestFiles/AESDecrypted.txt");
                FileUtil.saveFile(decryptedFile, decryptToThisFile);
            } else {
                FileUtil.saveFile(decryptedFile, decryptToThisFile);
            }
            System.out.println(encryptedFile + " was decrypted to " + decryptToThisFile.getName() + " using AES-256 encryption.");
        }
    }

    @FXML
    private void handle_Options_Compress(ActionEvent event) throws IOException, FileNotFoundException, SerialPortException, SerialPortTimeoutException, InterruptedException {
        // Reads the play design the New Play controller holds right now; if its pd is null, the
        // next line throws NullPointerException.
        playDesign = newPlayController.pd;
        playDesign.getImgDataString();

        FileChooser fc = new FileChooser();
        //Step 2 - Set up Title for FileChooser
        fc.setTitle("Select the BMP to send to the wristband");
        //Step 3 - Specify a default directory to open FileChooser dialog
        File dir = new File("src/Images");
        // src/Images is resolved against the working directory, like the other relative folders
        // here.
        fc.setInitialDirectory(dir);
        //Step 4 - Optional: Add any file Extension filters
        fc.getExtensionFilters().add(new ExtensionFilter(".bmp Bitmap File", "*.bmp"));
        //Step 5 - Show Open Dialog
        File bmpFile = fc.showOpenDialog(new Stage());
        // Cancelling stops before any serial-port work starts.
        if (bmpFile == null) {
            ALERT("No BMP file was chosen. Nothing was sent to the wristband.");
            return;
        }
        String bmpPath = bmpFile.getPath();
        String imageData = "";
        BmpConversion.getImageDataFrom16Bmp(bmpPath, imageData);
        // The conversion and transfer calls run in this order on the calling thread. An exception
        // from any of them, such as SerialPortException, leaves the handler and skips the calls
        // after it.
        BmpConversion.getPortNames();
        BmpConversion.sendImageDataToWristband(imageData);
        BmpConversion.transfer16BmpFileData(bmpPath, imageData);
        BmpConversion.transfer24BmpFileData(bmpPath, imageData);
    }

    @FXML
    private void handle_SkinChanger_Type1_Click(ActionEvent event) {

        // Changes the colours of the menu bar, the tool bar and the tool bar buttons
        String type1skin = "-fx-background-color: #492a1c; -fx-padding: 1 2 1 2;";
        String toolbarBtns = "-fx-background-color: #7A660A;";
        //Hamburger Menu
        menuBar.setStyle(type1skin);
        toolBar.setStyle(type1skin);
        // All 22 toolbar button fields get the same color: tb1 to tb11 and tb14 to tb24, since
        // there are no tb12 or tb13 fields.
        tb1.setStyle(toolbarBtns);
        tb2.setStyle(toolbarBtns);
        tb3.setStyle(toolbarBtns);
        tb4.setStyle(toolbarBtns);
        tb5.setStyle(toolbarBtns);
        tb6.setStyle(toolbarBtns);
        tb7.setStyle(toolbarBtns);
        tb8.setStyle(toolbarBtns);
        tb9.setStyle(toolbarBtns);
        tb10.setStyle(toolbarBtns);
        tb11.setStyle(toolbarBtns);//Path BLue Circle to Green Circle
        tb14.setStyle(toolbarBtns);
        tb15.setStyle(toolbarBtns);
        tb16.setStyle(toolbarBtns);
        tb17.setStyle(toolbarBtns);
        tb18.setStyle(toolbarBtns);
        tb19.setStyle(toolbarBtns);
        tb20.setStyle(toolbarBtns);
        tb21.setStyle(toolbarBtns);
        tb22.setStyle(toolbarBtns);
        tb23.setStyle(toolbarBtns);
        tb24.setStyle(toolbarBtns);
    }

    @FXML
    private void handle_SkinChanger_Type2_Click(ActionEvent event) {
        // Only the outer VBox changes here. Styles set by the Type 1 skin stay on the menu bar,
        // toolbar and buttons.
        mainVBox.setStyle("-fx-background-color: #FF82FF; -fx-background-radius: 5,4,3,5; -fx-background-insets: 0,1,2,0; -fx-padding: 20 35 20 35;");
    }

    //Hamburger Menu Options Edit Skins End
    //************************************
    //***************** Help About Start
    @FXML
    private void handle_Help_Contents_Click(ActionEvent event) {
        ALERT("handle_Help_Contents_Click");
    }

    @FXML
    private void handle_HelpAbout_Click(ActionEvent event) throws IOException {
        System.out.println("handle_HelpAbout_Click");
        // Each click loads a fresh copy of the FXML into a new non-modal window, so several About
        // windows can be open at once.
        Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
        Scene scene = new Scene(parent);
        Stage aboutStage = new Stage();
        aboutStage.setScene(scene);
        aboutStage.show();
    }

    //Hamburger Menu Options Help About END
    //***************************************
    //**************** ToolBarButton START
    @FXML
    private void handle_ToolBarButton1_Click(ActionEvent event) throws Exception {
        System.out.println("handle_ToolBarButton1_Click");
        System.out.println("New Play");
        // Same action as File > New Playbook: pops the New Play pane out into a modal window.
        popupCenterHBox(0);
    }

    //Open Playbook
    @FXML
    private void handle_ToolBarButton2_Click(ActionEvent event) throws FileNotFoundException, IOException {
        //Step 1 - Declare this
        System.out.println("Opening.....");
        FileChooser fc = new FileChooser();
        //Step 2 - Set up Title for FileChooser
        fc.setTitle("Specify a file to Open");
        //Step 3 - Specify a default directory to open FileChooser dialog
        File dir = new File("test");
        fc.setInitialDirectory(dir);
        //Step 4 - Specify a seleced File
        File file = fc.showOpenDialog(new Stage());
        if (file == null) {
            return;
        }
        System.out.println("Opening file: " + file.getAbsolutePath());
        //Step 6 - Show the Input processing
        System.out.println(file.toString());
        FileReader reader = new FileReader(file);
        System.out.println(reader.toString());
        // Reads only the first character and prints its code, or -1 for an empty file; nothing is
        // loaded into listPlayer.
        System.out.println(reader.read());
        reader.close();
        //Loading and saving is the difficult part for objects. 
        //You have to describe how they turn into numbers and how to get them back
    }

    @FXML
    private void handle_ToolBarButton3_Click(ActionEvent event) throws UnsupportedEncodingException, FileNotFoundException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IOException {
        //TODO: have a class like GalmeRexForm_Singleton that has a static savedFile that is
        //shared by toolBarButton2_Click, toolBarButton3_Click and here for all the saving and opening
        //of players and their paths/positions
        System.out.println("Saving.....");
        //Step 1 - Declare Filechooser
        FileChooser fc = new FileChooser();
        //Step 2 - Set up Title for FileChooser
        fc.setTitle("Specify a file to save");
        //Step 3 - Specify a default directory to open FileChooser dialog
        File dir = new File("test");
        fc.setInitialDirectory(dir);
        //Step 4 - Optional: Add any file Extension filters
        fc.getExtensionFilters().addAll(
                new ExtensionFilter("All Files", "*.*"),
                new ExtensionFilter(".txt Text File", "*.txt"),
                new ExtensionFilter(".xml XML File", "*.xml"));
        //Step 5 - Show Save Dialog; a cancelled dialog saves nothing and keeps the file
        File chosen = fc.showSaveDialog(new Stage());
        if (chosen == null) {
            return;
        }
        // The chosen file becomes the shared target, so later File > Save clicks write here
        // without a dialog.
        file = chosen;
        //Step 6 - Show the output pocessing
        FileUtil futil = new FileUtil();
        futil.saveFilePrintWriter(listPlayer, file);
        //Loading and saving is the difficult part for objects. You have to describe how they turn into numbers and how to get them back
    }

    @FXML
    private void handle_ToolBarButton_Print_Click(ActionEvent event) {
        System.out.println("Print");
        try {
            // Opens the same window as the File > Print menu item.
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_ToolBarButton_Print_Click");
        }

    }
    //TODO: add handle_PrintPlaybook_Click here

    @FXML
    private void handle_ToolBarButton5_Click(ActionEvent event) {

        System.out.println("Open Roster Form");
        try {
            // Same action as Roster > Open Roster: a new roster window on each click.
            RosterForm rosterForm = new RosterForm();
            rosterForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_ToolBarButton5_Click");
        }
    }

    /*
    Opens the CSS test scene in a new window.
    TODO: fix CSS Test layout and button formatting to play-book standards
     */
    @FXML
    private void handle_ToolBarButton6_Click(ActionEvent event) throws IOException {
        // Loaded fresh on each click, so every click opens an independent window.
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/CSSTest.fxml"));
        Scene scene = new Scene(root);

        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();
    }

    @FXML
    private void handle_ToolBarButton7_Click(ActionEvent event) {
        // Only shows an alert naming this handler.
        ALERT("handle_ToolBarButton7_Click - SAVE");
    }

    @FXML
    private void handle_ToolBarButton8_Click(ActionEvent event) throws IOException {
        // Each click opens the Find Play box in a new non-modal window.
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
    private void handle_ToolBarButton10_Click(ActionEvent event) throws Exception {
        // Opens the curve editor window from the TEST package in a new Stage.
        CubicCurveManipulatorWithArrows ccm = new CubicCurveManipulatorWithArrows();
        ccm.start(new Stage());
    }

    @FXML
    private void handle_ToolBarButton11_Click(ActionEvent event) {
        // The alert blocks until it is dismissed, so the LineConnectingCircles window opens only
        // after it closes.
        ALERT("handle_ToolBarButton11_Click");
        LineConnectingCircles lcc = new LineConnectingCircles();
        lcc.start(new Stage());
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
        System.out.println("Draw Line executed");
        // After the other line-drawing flags are cleared, drawLine is the only one raised when
        // launchDrawT runs on the New Play controller.
        COUNT = 0;//Resets COUNT (counts clicks)
        drawFFLaunched = false;
        drawLineDash = false;
        drawLineCircle = false;
        drawLineArrow = false;
        drawLineMulti = false;
        drawCurve = false;
        imageClicked = false;
        drawLine = true;
        newPlayController.launchDrawT();
    }

    @FXML
    private void handle_ToolBarButton15_Click(ActionEvent event) {
        ALERT("handle_ToolBarButton15_Click");
    }

    @FXML
    private void handle_ToolBarButton16_Click(ActionEvent event) {
        System.out.println("Draw Free Flow executed");
        COUNT = 0;//Resets COUNT (counts clicks)
        // Clears the dash, circle, arrow, multi and curve flags and imageClicked, then raises
        // drawFFLaunched before starting free-flow drawing in the New Play controller.
        drawLineDash = false;
        drawLineCircle = false;
        drawLineArrow = false;
        drawLineMulti = false;
        drawCurve = false;
        imageClicked = false;
        drawFFLaunched = true;
        newPlayController.launchDrawFF();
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
        Scene scene = new Scene(parent);
        Stage aboutStage = new Stage();
        aboutStage.setScene(scene);
        aboutStage.show();
    }

    /*
    This method will take a message as a parameter and launch an error window 
    that displays that message. 
     */
    public void ALERT(String message) {
        // showAndWait blocks the calling handler until the user closes the dialog, so anything
        // after ALERT in a handler waits for it. Example: ALERT("x") shows the header "x Header"
        // and content that ends with x on its own line.
        Alert alert = new Alert(AlertType.INFORMATION);
        alert.setTitle("Error Dialog Title");
        alert.setHeaderText(message + " Header");
        alert.setContentText("Something went fubar in: \n" + message);
        alert.showAndWait();
    }

    public void animateLogoRight(ImageView img) {
        // toBack moves the logo behind its siblings in the same parent, so it slides under the
        // other controls.
        img.toBack();
        TranslateTransition tt = new TranslateTransition(Duration.seconds(12), img);
        // Example: with fitWidth 100 and toolbar prefWidth 800, x runs from -99 to 1119 over 12 s,
        // then back, forever. If prefWidth is left at Region.USE_COMPUTED_SIZE (-1), the end point
        // is 318.
        tt.setFromX(-img.getFitWidth() + 1);
        tt.setToX(toolBar.getPrefWidth() + 319);
        tt.setCycleCount(Transition.INDEFINITE);
        tt.setAutoReverse(true);
        tt.play();
    }

    public void animateLogoLeft(ImageView img) {
        img.toBack();
        TranslateTransition tt = new TranslateTransition(Duration.seconds(12), img);
        // Example: with fitWidth 100 and toolbar translateX 0, x runs from 99 to -619 and back
        // every 12 s, the mirror of animateLogoRight.
        tt.setFromX(img.getFitWidth() - 1);
        tt.setToX(toolBar.getTranslateX() - 619);
        tt.setCycleCount(Transition.INDEFINITE);
        tt.setAutoReverse(true);
        tt.play();
    }

    @FXML
    private void handle_NewPlayBtn() throws IOException {
        // Expects the current center pane at index 1 of centerHBox, so it needs at least two
        // children; with fewer, remove(1) throws IndexOutOfBoundsException. The new pane is
        // appended, so it lands back at index 1 only when there were exactly two children.
        System.out.println("handle_NewPlay | centerbox children: " + centerHBox.getChildren().size());
        //Remove the pane at index 1 and add the new pane
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(centerPanes[0]);
        CURRENTPANE = 0;
    }

    @FXML
    private void handle_MyPlaysBtn() throws IOException {
        // Same swap as the New Play button, with pane 1.
        System.out.println("handle_MyPlays | centerbox children: " + centerHBox.getChildren().size());
        //Remove the pane at index 1 and add the new pane
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(centerPanes[1]);
        CURRENTPANE = 1;
    }

    @FXML
    private void handle_ManagementBtn() throws IOException {
        // Same swap as the New Play button, with pane 2.
        System.out.println("handle_ManagementBtn | centerbox children: " + centerHBox.getChildren().size());
        //Remove the pane at index 1 and add the new pane
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(centerPanes[2]);
        CURRENTPANE = 2;
    }

    @FXML
    private void handle_SettingsBtn() throws IOException {
        // Same swap as the New Play button, with pane 3.
        System.out.println("handle_SettingsBtn | centerbox children: " + centerHBox.getChildren().size());
        //Remove the pane at index 1 and add the new pane
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(centerPanes[3]);
        CURRENTPANE = 3;
    }

    /*
    private void popupCenterHBox
    parameters: num - index of the center pane to show
    returns: nothing
    macro: opens a new modal window holding the specified center pane; adding it
    to the new window removes it from the main window, and the pane showing there
    goes back to the centre once the window is closed.
     */
    private void popupCenterHBox(int num) {
        // A node can have only one parent, so wrapping the pane in this new Pane removes it from
        // centerHBox, or from an earlier pop-up Pane.
        Pane p = new Pane(centerPanes[num]);
        Stage st = new Stage();
        // APPLICATION_MODAL blocks input to every other window of the app, and showAndWait returns
        // only when this window closes.
        st.initModality(Modality.APPLICATION_MODAL);
        Scene sc = new Scene(p);
        st.setScene(sc);
        st.showAndWait();
        // Example: with My Plays showing (CURRENTPANE 1), popping out pane 0 leaves the center as
        // it is, and pane 0 comes back only through a switch handler. Popping out pane 1 puts it
        // back here, appended after the other children.
        if (num == CURRENTPANE) {
            centerHBox.getChildren().add(centerPanes[num]);
        }
    }

    @FXML
    private void handle_PopOutClick() {
        // Pops out whichever pane is showing; it returns to the center when the window closes.
        popupCenterHBox(CURRENTPANE);
    }

    public ArrayList<Player_OLD> getListPlayer() {
        // Returns the shared list itself, so callers read and change the same list that saves
        // write.
        return listPlayer;
    }

}
