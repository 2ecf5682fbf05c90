/*
 * Controller for the main window: it loads four center views, saves the player list, encrypts or
 * decrypts files and switches styles, while most toolbar buttons open separate windows or show a
 * placeholder alert. initialize builds the working collections, loads the four center views into
 * nodes, keeps the controller of the first one, shows that view and starts two looping logo
 * animations. The file field is shared state: the save handlers set it, the DES encrypt and both
 * AES handlers read it, and Save skips its dialog once it is set. The AES handlers also share
 * encryptedFile and decryptedFile, so an encryption earlier in the session feeds the next
 * decryption. The drawing buttons only reset COUNT and set mode flags.
 */
package Controllers;

import Common.LineConnectingCircles;
import Common.PlayDesign;
import Common.PlayerTypeManager;
import Common.Player_OLD;

import IO.BmpConversion;
import IO.FileUtil;

import TEST.CubicCurveManipulatorWithArrows;

import Views.CreatePlayDesignForm;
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
import javafx.scene.control.Button;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ToolBar;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Path;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jssc.SerialPortException;
import jssc.SerialPortTimeoutException;

/**
 * FXML Controller class
 *
 */
public class GalmeRexForm2_1Controller implements Initializable {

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

    /**
     * The four preloaded center views, loaded in initialize from NewPlayWithAccordionScrollPane,
     * MyPlays, Management and Settings, in that order; the center buttons and the pop-out reuse
     * these same instances, so a view keeps its state between switches.
     */
    Node[] nodes;
    /**
     * Controller of nodes[0], taken from the same loader; handle_Options_Compress reads its pd
     * field, so it stays null if that load failed.
     */
    GalmeRexForm1Controller newPlayController;

    /**
     * Set from newPlayController only when handle_Options_Compress runs.
     */
    PlayDesign pd;
    HashMap<String, PlayDesign> mapPD;
    Player_OLD player;
    Player_OLD playerWithPath;
    /**
     * The list every save handler writes through FileUtil.saveFilePrintWriter; getListPlayer hands
     * out this same instance.
     */
    ArrayList<Player_OLD> listPlayer;
    ObservableList playerData;
    PlayerTypeManager ptm;
    ArrayList<Path> listPaths;

    /**
     * Current save target; null until Save, Save As or toolbar save assigns it. When it is
     * non-null, Save overwrites it without a dialog and DES encrypt reads it, while both AES
     * handlers refuse to run while it is null.
     */
    File file = null;
    /**
     * Last AES ciphertext held in memory, set by AES encrypt or by AES decrypt after loading a
     * file from disk; while it is non-null, AES decrypt uses it without asking for a file.
     */
    byte[] encryptedFile = null;
    /**
     * Last AES plaintext produced by AES decrypt; the DES decrypt log prints this field, not the
     * DES output.
     */
    byte[] decryptedFile = null;

    /**
     * Reset to 0 whenever the straight-line or free-flow tool is chosen.
     */
    int COUNT = 0;
    int MAXLINES = 5;
    boolean stopFF = false;
    boolean accordionPopulated = false;
    boolean drawFFLaunched = false;
    /**
     * Set to true only by toolbar button 14; the free-flow button leaves it as it was.
     */
    boolean drawLine;
    boolean drawLineDash = false;
    boolean drawLineCircle = false;
    boolean drawLineArrow = false;
    boolean drawLineMulti = false;
    boolean drawCurve = false;
    boolean imageClicked = false;
    boolean bgClicked = false;
    /**
     * Initializes the controller class.
     */

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        System.out.println("Initializing...Main Form Controller");
        // The working collections are created before the FXML loads, so they exist even when a
        // load below fails.
        mapPD = new HashMap<>();
        ptm = new PlayerTypeManager();
        listPlayer = new ArrayList<>();
        listPaths = new ArrayList<>();

        // Four slots, one per view loaded below; a slot stays null if an earlier load throws.
        nodes = new Node[4];

        try {
            // An FXMLLoader instance is kept so its controller can be read after load; the static
            // FXMLLoader.load calls below discard the controllers of the other three views.
            FXMLLoader newPlayLoader = new FXMLLoader(getClass().getResource("/FXML/NewPlayWithAccordionScrollPane.fxml"));
            nodes[0] = newPlayLoader.load();
            newPlayController = newPlayLoader.getController();
            nodes[1] = FXMLLoader.load(getClass().getResource("/FXML/MyPlays.fxml"));
            nodes[2] = FXMLLoader.load(getClass().getResource("/FXML/Management.fxml"));
            nodes[3] = FXMLLoader.load(getClass().getResource("/FXML/Settings.fxml"));

            // Only the new-play view is shown at start; the other three wait in nodes until a
            // center button swaps them in.
            centerHBox.getChildren().addAll(nodes[0]);
        } catch (IOException ex) {
            // A failed load skips the remaining loads and the addAll, logs the error and lets
            // initialize go on to start the animations.
            Logger.getLogger(GalmeRexForm0Controller.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
        } catch (Exception ex) {
            Logger.getLogger(GalmeRexForm1Controller.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
        }
        System.out.println("Loading animations");
        // Both logos are animated only after the views are loaded; each call reads toolBar sizes
        // once, so later resizing does not change the paths.
        animateLogoRight(imgLogo1);
        animateLogoLeft(imgLogo2);
    }

    /**
     * Placeholder: only prints to the console.
     */
    @FXML
    private void handle_File_NewPlaybook_Click(ActionEvent event) throws Exception {
        System.out.println("handle_File_NewPlaybook_Click");
        System.out.println("Add");
    }

    @FXML
    private void handle_File_OpenPlaybook_Click(ActionEvent event) {
        // Opens the LineConnectingCircles window in a fresh Stage.
        LineConnectingCircles lcc = new LineConnectingCircles();
        lcc.start(new Stage());

    }

    @FXML
    private void handle_File_Save_Click(ActionEvent event) throws FileNotFoundException, UnsupportedEncodingException {
        System.out.println("Saving.....");
        // Once a file has been chosen or defaulted, later Saves overwrite it silently.
        if (file != null) {
            FileUtil futil = new FileUtil();
            futil.saveFilePrintWriter(listPlayer, file);
        } else {
            FileChooser fc = new FileChooser();

            fc.setTitle("Specify a file to save");
            File dir = new File("SavedTestFiles");
            // The relative SavedTestFiles path is resolved against the working directory.
            fc.setInitialDirectory(dir);
            fc.getExtensionFilters().addAll(
                    new FileChooser.ExtensionFilter("All Files", "*.*"),
                    new FileChooser.ExtensionFilter(".txt Text File", "*.txt"),
                    new FileChooser.ExtensionFilter(".xml XML File", "*.xml")
            );
            file = fc.showSaveDialog(new Stage());
            if (file != null) {
                System.out.println("File to string: " + file.toString());
                System.out.println("File is file: " + file.isFile());
                System.out.println("File is exists: " + file.exists());
                System.out.println("File: " + file);
            }

            FileUtil futil = new FileUtil();
            // A cancelled dialog falls back to SavedTestFiles/defaultSave.txt, and that path is
            // kept in file, so later Saves skip the dialog.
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

        System.out.println("Saving As.....");
        // Unlike Save, this always prompts; it starts in the relative test directory and replaces
        // file with the choice.
        FileChooser fc = new FileChooser();
        fc.setTitle("Specify a file to save");
        File dir = new File("test");
        fc.setInitialDirectory(dir);
        fc.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("All Files", "*.*"),
                new FileChooser.ExtensionFilter(".txt Text File", "*.txt"),
                new FileChooser.ExtensionFilter(".xml XML File", "*.xml")
        );
        file = fc.showSaveDialog(new Stage());

        if (file != null) {
            System.out.println("Save as file: " + file.getAbsolutePath());
            FileUtil futil = new FileUtil();
            futil.saveFilePrintWriter(listPlayer, file);
        } else {
            file = new File("SavedTestFiles/defaultSave.txt");
            FileUtil futil = new FileUtil();
            futil.saveFilePrintWriter(listPlayer, file);
        }

    }

    @FXML
    private void handle_File_Print_Click(ActionEvent event
    ) {

        // Print and Print Preview both open the same PrintPlaybookForm window; an exception from
        // start is logged and printed rather than propagated.
        System.out.println("Print");
        try {
            PrintPlaybookForm ppForm = new PrintPlaybookForm();
            ppForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_File_Print_Click");
        }

    }

    @FXML
    private void handle_File_PrintPreview_Click(ActionEvent event
    ) {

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
    private void handle_File_Exit_Click(ActionEvent event
    ) {
        // Platform.exit ends the JavaFX application, closing every open Stage.
        Platform.exit();
    }

    /*
     * roster menu
     */
    @FXML
    private void handle_Roster_OpenRoster_Click(ActionEvent event
    ) {

        // Any exception from RosterForm.start is caught here, so a failed roster window leaves the
        // main window running.
        System.out.println("Open Roster Form");
        try {
            RosterForm rosterForm = new RosterForm();
            rosterForm.start(new Stage());
        } catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_Roster_OpenRoster_Click");
        }
    }

    /*
     * options menu
     */
    @FXML
    private void handle_Options_Sync_Click(ActionEvent event
    ) {

        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_Options_Sync_Click");
    }

    @FXML
    private void handle_Options_EncryptFileDES_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, Exception {
        // Reads the current save file and writes the ciphertext to the fixed
        // SavedTestFiles/DESencrypted.txt, which is the only input the DES decrypt handler reads.
        if (file != null) {
            FileInputStream fis = new FileInputStream(file);
            // Opening the output stream creates or truncates the target before any encryption
            // runs.
            FileOutputStream fos = new FileOutputStream("SavedTestFiles/DESencrypted.txt");
            // Pauses the JavaFX application thread for one second, so the window does not respond
            // during that time.
            Thread.sleep(1000);
            // The passphrase and mode go to FileUtil.DESencryptOrDecrypt; the decrypt handler
            // passes the same passphrase, and the two must match for decryption to give back the
            // input.
            FileUtil.DESencryptOrDecrypt("password", Cipher.ENCRYPT_MODE, fis, fos);
            System.out.println(file.getName() + " was encrypted to " + fos.toString() + " using DES encryption.");
        } else {
            ALERT("File to encrypt not found. No file was encrypted.");
        }

    }

    @FXML
    private void handle_Options_EncryptFileAES256_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, Exception {

        // Encrypts the current save file with AES and writes the result wherever the user chooses.
        if (file == null) {
            ALERT("File to encrypt not found. No file was encrypted.");
        } else {
            // The IV and key built here must stay byte-for-byte identical to the ones in
            // handle_Options_DecryptFileAES256_Click, or decryption will not reproduce the
            // original bytes.
            byte[] ivBytes = new byte[]{0x0C, 0x01, 0x52, 0x3E, 0x01, 0x68, 0x4D, 0xA, 0xC, 0xD, 0x01, 0x16, 0x7A, 0x4D, 0x23, 0x34};
            // placeholder key
            byte[] keyBytes = new byte[16];

            // The whole file is read into memory before encryption.
            byte[] fileBytes = FileUtil.readContentIntoByteArray(file);
            // The ciphertext is kept in the field so a later AES decrypt in the same session can
            // use it without opening a file.
            encryptedFile = FileUtil.encrypt(ivBytes, keyBytes, fileBytes);

            FileChooser fc = new FileChooser();
            File savetothisFile;

            fc.setTitle("Select a name for the encrypted file to be created. Current Saved file is " + file.getName());
            File dir = new File("SavedTestFiles");
            fc.setInitialDirectory(dir);
            savetothisFile = fc.showSaveDialog(new Stage());

            // A cancelled dialog writes to SavedTestFiles/DefaultAESencrypted instead of aborting.
            if (savetothisFile == null) {
                savetothisFile = new File("SavedTestFiles/DefaultAESencrypted");
                FileUtil.saveFile(encryptedFile, savetothisFile);
            } else {
                FileUtil.saveFile(encryptedFile, savetothisFile);

            }

            System.out.println(file.getName() + " was encrypted to "
                    + savetothisFile.getName() + " using AES-256 encryption.");

        }

    }

    @FXML
    private void handle_Options_DecryptFileDES_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InterruptedException, Exception {

        // No check on file here: the input is the fixed DESencrypted.txt that DES encrypt writes,
        // so a FileNotFoundException propagates if that file does not exist. The output goes to
        // DESdecrypted.txt.
        FileInputStream fis = new FileInputStream("SavedTestFiles/DESencrypted.txt");
        FileOutputStream fos = new FileOutputStream("SavedTestFiles/DESdecrypted.txt");
        Thread.sleep(1000);
        FileUtil.DESencryptOrDecrypt("password", Cipher.DECRYPT_MODE, fis, fos);
        // These File objects are built only so the log line can print a name.
        File DESencryptedFile = new File("SavedTestFiles/DESencrypted.txt");
        File DESdecryptedFile = new File("SavedTestFiles/DESdecrypted.txt");
        System.out.println(DESencryptedFile.getName() + " was decrypted to "
                + decryptedFile + " using AES-256 encryption.");

    }

    @FXML
    private void handle_Options_DecryptFileAES256_Click(ActionEvent event) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, InvalidParameterSpecException, IOException, FileNotFoundException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InterruptedException, Exception {
        // The current save file is required even though this handler uses only its name in the
        // dialog title.
        if (file == null) {
            ALERT("File to decrypt not found. No file was decrypted.");
        } else {

            byte[] ivBytes = new byte[]{0x0C, 0x01, 0x52, 0x3E, 0x01, 0x68, 0x4D, 0xA, 0xC, 0xD, 0x01, 0x16, 0x7A, 0x4D, 0x23, 0x34};
            // placeholder key
            byte[] keyBytes = new byte[16];

            if (encryptedFile == null) {
                // Nothing was encrypted in this session: decrypt an encrypted file chosen on disk
                FileChooser encryptedChooser = new FileChooser();
                encryptedChooser.setTitle("Select the AES-256 encrypted file to decrypt");
                encryptedChooser.setInitialDirectory(new File("SavedTestFiles"));
                File encrypted = encryptedChooser.showOpenDialog(new Stage());
                if (encrypted == null) {
                    ALERT("No encrypted file was chosen. No file was decrypted.");
                    return;
                }
                // The bytes read from disk are stored in encryptedFile, so later decrypts in this
                // session reuse them without asking.
                encryptedFile = FileUtil.readContentIntoByteArray(encrypted);
            }
            // Uses the same IV and key construction as the AES encrypt handler.
            decryptedFile = FileUtil.decrypt(ivBytes, keyBytes, encryptedFile);

            FileChooser fc = new FileChooser();
            File decryptToThisFile;

            fc.setTitle("Select a name for the decrypted file to be created. Current Saved file is " + file.getName());
            File dir = new File("SavedTestFiles");
            fc.setInitialDirectory(dir);
            decryptToThisFile = fc.showSaveDialog(new Stage());
            // A cancelled dialog writes to SavedTestFiles/AESDecrypted.txt.
            if (decryptToThisFile == null) {
                decryptToThisFile = new File("SavedTestFiles/AESDecrypted.txt");
                FileUtil.saveFile(decryptedFile, decryptToThisFile);
            } else {
                FileUtil.saveFile(decryptedFile, decryptToThisFile);
            }

            System.out.println(encryptedFile + " was decrypted to "
                    + decryptToThisFile.getName() + " using AES-256 encryption.");

        }

    }

    @FXML
    private void handle_Options_Compress(ActionEvent event
    ) throws IOException, FileNotFoundException, SerialPortException, SerialPortTimeoutException, InterruptedException {
        // Relies on initialize having loaded the new-play view; otherwise newPlayController is
        // null and this line throws.
        pd = newPlayController.pd;
        // The returned image string is not kept.
        pd.getImgDataString();
        String fileName = "";
        String imageData = "";
        BmpConversion.getImageDataFrom16Bmp(fileName, imageData);
        // The BmpConversion steps run in order: read the image data, list the serial port names,
        // send the data to the wristband, then transfer the 16-bit and 24-bit BMP data.
        // Serial-port exceptions from jssc propagate to the caller.
        BmpConversion.getPortNames();
        BmpConversion.sendImageDataToWristband(imageData);

        BmpConversion.transfer16BmpFileData(fileName, imageData);
        BmpConversion.transfer24BmpFileData(fileName, imageData);
    }

    /*
     * skin changer menu
     */
    @FXML
    private void handle_SkinChanger_Type1_Click(ActionEvent event) {
        // The same inline style is applied to the menu bar and toolbar, and every one of the 22
        // injected toolbar buttons gets the button style. Inline styles take precedence over
        // stylesheet rules for the same properties.
        String type1skin = "-fx-background-color: #492a1c; -fx-padding: 1 2 1 2;";
        String toolbarBtns = "-fx-background-color: #7A660A;";

        menuBar.setStyle(type1skin);
        toolBar.setStyle(type1skin);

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
        tb11.setStyle(toolbarBtns);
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
        // Only mainVBox is restyled, so styles set earlier by Type1 on the menu, toolbar and
        // buttons stay in place.
        mainVBox.setStyle("-fx-background-color: #FF82FF; " + 
            "-fx-background-radius: 5,4,3,5; " + 
            "-fx-background-insets: 0,1,2,0; " + 
            "-fx-padding: 20 35 20 35;");
    }

    /**
     * help menu
     */
    @FXML
    private void handle_Help_Contents_Click(ActionEvent event
    ) {

        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_Help_Contents_Click");
    }

    @FXML
    private void handle_HelpAbout_Click(ActionEvent event
    ) throws IOException {

        System.out.println("handle_HelpAbout_Click");

        // Loads the FXML again on each click and opens a new About window each time; toolbar
        // button 24 does the same.
        Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
        Scene scene = new Scene(parent);
        Stage aboutStage = new Stage();

        aboutStage.setScene(scene);
        aboutStage.show();
    }

    /**
     * TOOLBAR BUTTON ACTIONS
     */
    @FXML
    private void handle_ToolBarButton1_Click(ActionEvent event
    ) throws Exception {
        // Replaces the scene of the window that owns the clicked button, which is the main window,
        // instead of opening a new Stage. CreatePlayDesignForm.start then receives that same
        // stage.
        System.out.println("handle_ToolBarButton1_Click");
        System.out.println("Add");
        try {
            Parent parent = FXMLLoader.load(getClass().getResource("/FXML/CreatePlayDesign_Custom.fxml"));
            Scene scene = new Scene(parent);
            Stage cpStage = (Stage) ((Node) event.getSource()).getScene().getWindow();
            cpStage.hide();
            cpStage.setScene(scene);
            cpStage.show();
            cpStage.setScene(scene);
            CreatePlayDesignForm createPlay = new CreatePlayDesignForm();
            createPlay.start(cpStage);

            FXMLLoader loader = new FXMLLoader();
            CreatePlayDesignController controller = loader.getController();
        } catch (IOException ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in createTreeViewContextMenu -> " + ex.getMessage());
        }
    }

    @FXML
    private void handle_ToolBarButton2_Click(ActionEvent event
    ) throws FileNotFoundException, IOException {

        System.out.println("Opening.....");
        FileChooser fc = new FileChooser();
        fc.setTitle("Specify a file to Open");
        File dir = new File("test");
        fc.setInitialDirectory(dir);
        // This local file shadows the field, so opening a file does not change the current save
        // target.
        File file = fc.showOpenDialog(new Stage());
        if (file == null) {
            return;
        }

        System.out.println("Opening file: " + file.getAbsolutePath());
        System.out.println(file.toString());
        FileReader reader = new FileReader(file);
        System.out.println(reader.toString());
        // Prints only the first character's code from reader.read(), or -1 for an empty file, and
        // then closes the reader.
        System.out.println(reader.read());
        reader.close();
    }

    @FXML
    private void handle_ToolBarButton3_Click(ActionEvent event) throws UnsupportedEncodingException, FileNotFoundException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IOException {

        System.out.println("Saving.....");
        FileChooser fc = new FileChooser();

        fc.setTitle("Specify a file to save");
        File dir = new File("test");
        fc.setInitialDirectory(dir);
        fc.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("All Files", "*.*"),
                new FileChooser.ExtensionFilter(".txt Text File", "*.txt"),
                new FileChooser.ExtensionFilter(".xml XML File", "*.xml")
        );
        // A cancelled dialog saves nothing and keeps the file
        File chosen = fc.showSaveDialog(new Stage());
        if (chosen == null) {
            return;
        }
        // The chosen file becomes the save target, so later Save clicks overwrite it without a
        // dialog.
        file = chosen;
        FileUtil futil = new FileUtil();
        futil.saveFilePrintWriter(listPlayer, file);
    }

    @FXML
    private void handle_ToolBarButton_Print_Click(ActionEvent event
    ) {
        // Toolbar twin of the File menu Print handler; it opens the same PrintPlaybookForm window.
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
    private void handle_ToolBarButton5_Click(ActionEvent event
    ) {
        // Toolbar twin of the Roster menu handler.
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
    private void handle_ToolBarButton6_Click(ActionEvent event
    ) throws IOException {
        // Opens the CSSTest view in a new, separate window.
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/CSSTest.fxml"));
        Scene scene = new Scene(root);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();
    }

    @FXML
    private void handle_ToolBarButton7_Click(ActionEvent event) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton7_Click - SAVE");
    }

    @FXML
    private void handle_ToolBarButton8_Click(ActionEvent event
    ) throws IOException {
        // Opens the FindPlayBox view in a new, separate window.
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/FindPlayBox.fxml"));
        Scene scene = new Scene(root);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();
    }

    /**
     * Shows an information alert that puts the message in both header and content. showAndWait
     * blocks the calling handler until the alert is closed, and many handlers here use it as a
     * placeholder.
     */
    public void ALERT(String message) {

        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Error Dialog Title");
        alert.setHeaderText(message + " Header");
        alert.setContentText("Something went fubar in: \n" + message);
        alert.showAndWait();
    }

    @FXML
    private void handle_ToolBarButton9_Click(ActionEvent event
    ) throws Exception {
        // Opens the Accordion view in a new, separate window.
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/AccordionFXML.fxml"));
        Scene scene = new Scene(root);
        Stage stage = new Stage();
        stage.setScene(scene);
        stage.show();
    }

    @FXML
    private void handle_ToolBarButton10_Click(ActionEvent event
    ) throws Exception {
        // Opens the CubicCurveManipulatorWithArrows window in a fresh Stage.
        CubicCurveManipulatorWithArrows ccm = new CubicCurveManipulatorWithArrows();
        ccm.start(new Stage());
    }

    @FXML
    private void handle_ToolBarButton11_Click(ActionEvent event
    ) {
        // ALERT blocks until dismissed, so the LineConnectingCircles window opens only after the
        // alert is closed.
        ALERT("handle_ToolBarButton11_Click");
        LineConnectingCircles lcc = new LineConnectingCircles();
        lcc.start(new Stage());
    }

    @FXML
    private void handle_ToolBarButton12_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton12_Click");
    }

    @FXML
    private void handle_ToolBarButton13_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton13_Click");
    }

    @FXML
    private void handle_ToolBarButton14_Click(ActionEvent event
    ) {
        System.out.println(
                "Draw Line executed");
        // Straight-line tool: COUNT and every other mode flag are cleared before drawLine is set;
        // no drawing happens in this handler.
        COUNT = 0;
        drawFFLaunched = false;
        drawLineDash = false;
        drawLineCircle = false;
        drawLineArrow = false;
        drawLineMulti = false;
        drawCurve = false;
        imageClicked = false;
        this.drawLine = true;

    }

    @FXML
    private void handle_ToolBarButton15_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton15_Click");

    }

    @FXML
    private void handle_ToolBarButton16_Click(ActionEvent event
    ) {
        System.out.println(
                "Draw Free Flow executed");
        // Free-flow tool: the same flags are cleared as for the line tool except drawLine, so
        // choosing line and then free flow leaves both drawLine and drawFFLaunched true.
        COUNT = 0;
        drawLineDash = false;
        drawLineCircle = false;
        drawLineArrow = false;
        drawLineMulti = false;
        drawCurve = false;
        imageClicked = false;

        drawFFLaunched = true;
    }

    @FXML
    private void handle_ToolBarButton17_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton17_Click");
    }

    @FXML
    private void handle_ToolBarButton18_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton18_Click");
    }

    @FXML
    private void handle_ToolBarButton19_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton19_Click");

    }

    @FXML
    private void handle_ToolBarButton20_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton20_Click");
    }

    @FXML
    private void handle_ToolBarButton21_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton21_Click");
    }

    @FXML
    private void handle_ToolBarButton22_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton22_Click");
    }

    @FXML
    private void handle_ToolBarButton23_Click(ActionEvent event
    ) {
        // Placeholder: only shows the handler name through ALERT.
        ALERT("handle_ToolBarButton23_Click");
    }

    @FXML
    private void handle_ToolBarButton24_Click(ActionEvent event) throws IOException {
        // Same as the Help About menu item: it loads a new About window on each click.
        Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
        Scene scene = new Scene(parent);
        Stage aboutStage = new Stage();

        aboutStage.setScene(scene);
        aboutStage.show();
    }

    /**
     * *>>>>>>>>>>>>>>>> ANIMATION FUNCTIONS <<<<<<<<<<<<<<<<<<<<*
     */
    public void animateLogoRight(ImageView img) {
        // toBack draws the logo behind its siblings. The translation slides 12 seconds each way
        // and repeats forever with auto-reverse. For example, with fitWidth 100 and the toolbar
        // prefWidth left at USE_COMPUTED_SIZE (-1), it runs from -99 to 318.
        img.toBack();
        TranslateTransition tt = new TranslateTransition(Duration.seconds(12), img);
        tt.setFromX(-img.getFitWidth() + 1);
        tt.setToX(toolBar.getPrefWidth() + 319);
        tt.setCycleCount(Transition.INDEFINITE);
        tt.setAutoReverse(true);
        tt.play();
    }

    /**
     * Mirror of animateLogoRight, starting at fitWidth - 1 and heading left. For example, with
     * fitWidth 100 and the toolbar translateX at 0, it runs from 99 to -619 and back.
     */
    public void animateLogoLeft(ImageView img) {
        img.toBack();
        TranslateTransition tt = new TranslateTransition(Duration.seconds(12), img);
        tt.setFromX(img.getFitWidth() - 1);
        tt.setToX(toolBar.getTranslateX() - 619);
        tt.setCycleCount(Transition.INDEFINITE);
        tt.setAutoReverse(true);
        tt.play();
    }

    /**
     * >>>>>>>>>>>>>>>>>>>>>>>>>>>> CENTER VIEW CONTROL <<<<<<<<<<<<<<<<<<<<<
     */
    @FXML
    private void handle_NewPlayBtn() throws IOException {
        // The four center buttons assume the shown view sits at index 1 of centerHBox: they remove
        // that child and append the chosen preloaded view. With fewer than two children, remove(1)
        // throws IndexOutOfBoundsException.
        System.out.println("handle_NewPlay | centerbox children: " + centerHBox.getChildren().size());
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(nodes[0]);
    }

    @FXML
    private void handle_MyPlaysBtn() throws IOException {
        System.out.println("handle_MyPlays | centerbox children: " + centerHBox.getChildren().size());
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(nodes[1]);
    }

    @FXML
    private void handle_ManagementBtn() throws IOException {
        System.out.println("handle_ManagementBtn | centerbox children: " + centerHBox.getChildren().size());
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(nodes[2]);
    }

    @FXML
    private void handle_SettingsBtn() throws IOException {
        System.out.println("handle_SettingsBtn | centerbox children: " + centerHBox.getChildren().size());
        centerHBox.getChildren().remove(1);
        centerHBox.getChildren().add(nodes[3]);
    }

    /**
     * Adding nodes[num] to a new Pane moves it out of its current parent, so a view shown in
     * centerHBox leaves the main window. Modality.NONE keeps the main window usable, and
     * showAndWait holds this handler until the popup closes.
     */
    private void popupCenterHBox(int num) {
        Pane p = new Pane();
        p.getChildren().add(nodes[num]);
        Stage st = new Stage();
        st.initModality(Modality.NONE);
        Scene sc = new Scene(p);
        st.setScene(sc);
        st.showAndWait();
    }

    @FXML
    private void handle_PopOutClick() {
        // Always pops out nodes[1], the MyPlays view, whichever view is currently shown.
        popupCenterHBox(1);
    }

    /**
     * Returns the field itself, so callers see and can change the same list the save handlers
     * write.
     */
    public ArrayList<Player_OLD> getListPlayer() {
        return listPlayer;
    }

}
