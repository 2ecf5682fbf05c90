package galmerex;

import Common.Player_OLDWrapper;

import Views.CreatePlayDesignForm;
import Views.RosterForm;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Separator;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.ToolBar;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Application entry point: shows a Swing splash screen, then launches the JavaFX main stage.
 */
public class GalmeRex extends Application {
    
    ObservableList playerData = FXCollections.observableArrayList();
    protected Stage mainStage;
    protected Stage stage;
    @FXML public ImageView mainImgv;

    public static void main(String [] args) throws ExecutionException, InvocationTargetException {
        
        System.out.println("GalmeRex launched");
        System.out.println("Showing Splash Screen");
        // invokeAndWait blocks main until the splash frame is built on the Swing thread, so JavaFX
        // starts only afterwards. If the wait is interrupted, launch is skipped and main returns.
        try {
            /***************************Start: Determine Splash Screen*****************************/
            SwingUtilities.invokeAndWait(new Runnable(){
                @Override
                public void run(){
                    // Build the splash screen
                    JPanel p = new JPanel(new GridLayout(1,1));
                    
                    // A plain filename is resolved against the working directory, not the
                    // classpath. A missing file gives an icon with no image rather than an
                    // exception.
                    ImageIcon icon = new ImageIcon("src/Images/logo-for-software.png","MAKE THIS WORK!!!");

                    JButton splashButton = new JButton(icon);
                   
                    // When the splash button is clicked, restart the application
                    splashButton.addActionListener(new ActionListener() {
                      
                      @Override public void actionPerformed(ActionEvent ae) {
                        try {
                            // Runs a new JVM only when this class was loaded from a .jar.
                            // Otherwise restartApplication returns without exiting, so clicking
                            // the splash does nothing.
                            restartApplication();
                        } catch (URISyntaxException ex) {
                            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
                        } catch (IOException ex) {
                            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
                        }
                      }
                    });
                    
                    p.add(splashButton);
                   
                   //opens up a application window with a jButton on to of it
                   JFrame f = new JFrame("GalmeRex");
                    // Closing the splash window ends the whole JVM, JavaFX stage included.
                    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                    f.getContentPane().add(p);
                    // Fixed size and screen position in pixels, independent of screen size.
                    f.setSize(820, 320);
                    f.setLocation(900, 10);
                    // show() is the older form of setVisible(true) and must run on the Swing
                    // thread, as it does here.
                    f.show();
                }
            });
            /***************************End: Determine Splash Screen*****************************/
            // Launch the application
            launch(args);
        } catch (InterruptedException e) {
            
            // do nothing
        }
    }
    /**
     * Relaunches as "java -jar <this jar>" using the running JVM's own java.home, then exits with
     * status 0. The child process keeps running after this JVM ends. No JVM options or program
     * arguments are passed on.
     */
    public static void restartApplication() throws URISyntaxException, IOException
    {
        String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // toURI decodes the code-source URL, so a jar path with spaces or escaped characters
        // becomes a usable File.
        File currentJar = new File(GalmeRex.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        /* is it a jar file? */
        if(!currentJar.getName().endsWith(".jar"))
            return;
        /* Build command: java -jar application.jar */
        final ArrayList<String> command = new ArrayList<String>();
        command.add(javaBin);
        command.add("-jar");
        command.add(currentJar.getPath());
        final ProcessBuilder builder = new ProcessBuilder(command);
        builder.start();
        // Reached only after start() returns without throwing. If the process cannot be started,
        // the IOException propagates and this JVM keeps running.
        System.exit(0);
    }
    @Override
    public void init() {
    
        System.out.println("init: GalmeRex");
    }
    
    /**
     * The UI goes into the stage that showMainStage creates, not into the platform-supplied
     * primaryStage.
     */
    @Override
    public void start(Stage primaryStage) throws Exception {
        System.out.println("Starting...");
        
        // This copies mainStage before showMainStage assigns it, so stage keeps the earlier value
        // and does not follow the reassignment below.
        stage = mainStage;
        
        //USING FXML Files created with Scene Builder
        showMainStage(); 
        
        if(primaryStage.isShowing()){
            
        }
     
    }
    /**
     *Builds the main stage from an FXML file and shows it.
     */
    private void showMainStage() throws IOException {
        
        System.out.println("Loading the Main Stage.");
        mainStage = new Stage(StageStyle.DECORATED);
        mainStage.setTitle("ID Coach");
        // Fixed size: the window keeps the preferred size of the loaded FXML root.
        mainStage.setResizable(false);
        
        // A path with no scheme is loaded as a classpath resource. The leading slash is part of
        // the resource path.
        mainStage.getIcons().addAll(new Image("/Images/id-coach-logo.bmp")); 

        //Rooting the scene graph
        // getResource returns null if the FXML is not on the classpath, and loading then fails
        // before any window is shown.
        Parent root = FXMLLoader.load(getClass().getResource("/FXML/GalmeRexForm3_0.fxml")); //Referencing an FXML file and apply it to a scene
        Scene scene = new Scene(root);
        // A stylesheet URL without a scheme is looked up relative to the classpath root.
        String css = "/CSS/ToolBarButtonsStyleSheet.css"; //gets the style sheet for the buttons in the ToolBar
        scene.getStylesheets().add(css);
                        
        mainStage.setScene(scene);
        
        mainStage.show();
        System.out.println("Showing the Main Stage");
    }
    
    private void showMainStageCustom() throws IOException {
        
        System.out.println("Showing Custom Main Stage.");
        System.out.println("It does not contain an fxml.");
     
        mainStage = new Stage(StageStyle.DECORATED);
        mainStage.setTitle("ID Coach");
                
        BorderPane root = new BorderPane();
         
        //////////////////////////////////////////////////////////////////////////////////////////////
        
        //A series of empty Containers...
        
        //create and add all widgets and controls to your containers
        VBox topContainer = new VBox();
        // A zero minimum lets BorderPane shrink each region below its content's preferred size
        // instead of forcing the window larger.
        topContainer.setMinSize(0, 0);

        MenuBar mainMenu = new MenuBar();

        VBox centerContainer = new VBox();
        centerContainer.setMinSize(0, 0);

        ImageView centerImageView = new ImageView("/Images/Field.bmp");


        AnchorPane leftContainer = new AnchorPane();
        leftContainer.setMinSize(0, 0);

        VBox bottomContainer = new VBox();
        bottomContainer.setMinSize(0, 0);
        
        ImageView bottomImageView = new ImageView("/Images/idc_banner.jpg");
        
        
        AnchorPane rightContainer = new AnchorPane(); // set this using FXML Files...
        rightContainer.setMinSize(0, 0);
        
        /////////////////////////////////////////////////////////////////////////////////////////////
        //B. Top Panel
        initFileMenu(mainMenu);
        topContainer.getChildren().addAll(
                mainMenu,
                initToolbar());
        
        //A. Setting the Top Container
        root.setTop(topContainer);
        
        /////////////////////////////////////////////////////////////////////////////////////////////
        //C. Center Panel
        centerContainer.getChildren().addAll(
                centerImageView);
        
        root.setCenter(centerContainer);
        
        /////////////////////////////////////////////////////////////////////////////////////////////
        
        //D. Left Panel  
        leftContainer.getChildren().add(initTreeview());
        
        //Setting the Left Container
        root.setLeft(leftContainer);
         
        /////////////////////////////////////////////////////////////////////////////////////////////
        //E. Bottom Container
        bottomContainer.getChildren().add(bottomImageView);
        // Centers the banner image horizontally in the bottom region.
        bottomContainer.setAlignment(Pos.CENTER);
        root.setBottom(bottomContainer);
        
        /////////////////////////////////////////////////////////////////////////////////////////////
        //F. Right Container
        Parent accordionRoot = FXMLLoader.load(
                getClass().getResource( "/FXML/AccordionPlayerIconView.fxml" )); //Referencing an FXML file and apply it to a scene
        try{
            System.out.println("Loading right accordion");
            rightContainer.getChildren().add( accordionRoot );
        }catch(Exception e){
            System.out.println("Error initializing right accordion");
        }
        
        //Setting the Right Container
        root.setRight(rightContainer);
        
        Scene scene = new Scene(root);
        
        mainStage.setScene(scene);
        mainStage.show();
    }
    /**
     *Returns the file path stored in the preferences, or null if none is stored.
     */
    public File getPlayerFilePath(){
    
        // Reads the same node and key that setPlayerFilePath writes. It returns null when nothing
        // was ever stored or the key was removed.
        Preferences prefs = Preferences.userNodeForPackage(GalmeRex.class);
        
        String filePath = prefs.get("filePath", null);
        
        if(filePath != null){
            
            return new File(filePath);
        }else{ 
            
            return null;
        }
    }
    /**
     *Stores the file path in the preferences (or removes it when null)
     * and updates the stage title.
     * @param file 
     */
    public void setPlayerFilePath(File file){
    
        Preferences prefs = Preferences.userNodeForPackage(GalmeRex.class);
        
        if(file != null){
        
            // The value persists per user under this package's preferences node, key "filePath".
            // Only the file name, not the full path, goes into the title.
            prefs.put("filePath", file.getPath());
            
            //Update the stage title
            mainStage.setTitle("AddressApp - " + file.getName());
        }else
        {
            prefs.remove("filePath");
            
            //Update the stage title
            mainStage.setTitle("AddressApp");
        }
    }
    /**
     *Loads a Player_OLD data from specified file...
     * The Current Player_OLD Data will be replaced...
     * @param file 
     */
    public void loadPlayerDataFromFile(File file){
    
        try {
            // A new JAXBContext is built on each load and each save, covering only
            // Player_OLDWrapper and the types it references.
            JAXBContext context = JAXBContext.newInstance(Player_OLDWrapper.class);
            Unmarshaller um = context.createUnmarshaller();
            
            //Read XML from the file and unmarshall the contents
            Player_OLDWrapper wrapper = (Player_OLDWrapper)um.unmarshal(file);
            
            // Clearing happens only after unmarshal succeeds, so a read or parse error leaves the
            // current list untouched and the stored path unchanged.
            playerData.clear();
            playerData.addAll(wrapper.getPlayer_OLD());
            
            //save the file path to the preferences
            setPlayerFilePath(file);
        }catch(Exception e){
        
            // Any exception lands here. file must be non-null,
            // because the message dereferences it too. showAndWait must run on the JavaFX
            // application thread.
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Error");
            alert.setHeaderText("Could not load data");
            alert.setContentText("Could not load data from file:\n" + file.getPath());
            
            alert.showAndWait();
        }
    
    }
    /**
     *Saves Player_OLD data to the Specified file...
     * 
     *@param file  
     */
    public  void savePlayerDataToFile(File file){
        
        try {
            JAXBContext context = JAXBContext.newInstance(Player_OLDWrapper.class);
            Marshaller m = context.createMarshaller();
            // Indents the XML output. The file is overwritten, and its path is stored only after
            // marshal succeeds.
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            
            //Wrapping our player data
            Player_OLDWrapper wrapper = new Player_OLDWrapper();
            // The wrapper receives the playerData reference itself, so the current contents at
            // marshal time are what get written.
            wrapper.setPlayer_OLD(playerData);
            
            //Marshalling and saving XML to a file
            m.marshal(wrapper, file);
            
            //save the file path to the preferences
            setPlayerFilePath(file);
        }catch(Exception e){
        
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Error");
            alert.setHeaderText("Could not save data");
            alert.setContentText("Could not save data to file:\n" + file.getPath());
            
            alert.showAndWait();
       }
    }
    
    /**
     *File menu: A GUI representation of Select MenuItems.
     * @param mainMenu
     * @return 
     */
    public Menu initFileMenu(MenuBar mainMenu) {
        
        System.out.println("initFileMenu: Loading file menu");
        Menu menuFile = new Menu("File");   
        
        // add sub menu items within the file directory
        
        MenuItem menuItemNewPlaybook = new MenuItem("New Playbook");
        menuItemNewPlaybook.setGraphic(new ImageView("/Images/Menu Images/NB.bmp"));
        
        MenuItem menuItemOpen = new MenuItem("Open Playbook");
        menuItemOpen.setGraphic(new ImageView("/Images/Menu Images/O.bmp"));
        
        SeparatorMenuItem separator1 = new SeparatorMenuItem();
        
        MenuItem menuItemSave = new MenuItem("Save");
        menuItemSave.setGraphic(new ImageView("/Images/Menu Images/S.bmp"));
        MenuItem menuItemSaveAs = new MenuItem("Save As");  
        
        SeparatorMenuItem separator2 = new SeparatorMenuItem();
        
        MenuItem menuItemPrint = new MenuItem("Print");
        menuItemPrint.setGraphic(new ImageView("/Images/Menu Images/PR.bmp"));
        MenuItem menuItemPrintPreview = new MenuItem("Print Preview");
        menuItemPrintPreview.setGraphic(new ImageView("/Images/Menu Images/ss.bmp"));
        
        SeparatorMenuItem separator3 = new SeparatorMenuItem();
        
        MenuItem menuItemExit = new MenuItem("Exit");
        menuItemExit.setOnAction((javafx.event.ActionEvent event) -> {

        System.out.println("Exiting the program from the file menu");
        
        /* Stop all execution */
        Platform.exit();
        });
        
        // adds all subitems to file menu directory
        menuFile.getItems().addAll(
                menuItemNewPlaybook, 
                menuItemOpen,
                separator1, 
                menuItemSave, 
                menuItemSaveAs, 
                separator2, 
                menuItemPrint, 
                menuItemPrintPreview, 
                separator3,
                menuItemExit);
        
        //Roster Directory
        
        Menu menuRoster = new Menu("Roster");
        
        MenuItem menuItemOpenRoster = new MenuItem("Open Roster");
        menuItemOpenRoster.setOnAction((javafx.event.ActionEvent event) -> {
            
            System.out.println("Roster Clicked");
            try{
                System.out.println("Init Roster");
                
                RosterForm rosterForm = new RosterForm();
                // Each click builds a new RosterForm on a fresh Stage, so several roster windows
                // can be open at once. Failures are logged.
                rosterForm.start(new Stage());
                
            } 
            catch (Exception ex) 
            {
                Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("issue opening roster form"); 
            }
        }); 
        
        menuRoster.getItems().add(menuItemOpenRoster);

        //Synchronize Roster Directory
        
        Menu menuSynchronizeRoster = new Menu("Synchronize");
       
        //Help Menu Directory  
        Menu menuHelp = new Menu("Help");
        
        //Adds all Menu Directories to Menu Bar
        mainMenu.getMenus().addAll(
                menuFile,
                menuRoster,
                menuSynchronizeRoster,
                menuHelp);
        
        return menuFile;
    }
    
    
    
    /*
    *TreeView representation of Playbook data model. Allows for categorization for easy access.
    */
    public TreeView initTreeview(){
         
         System.out.println("initTreeview: Creating treeview");
        
         // Create the tree items
        TreeItem<String> treeItemRoot = new TreeItem<>("Plays");
        
        TreeItem<String> nodeOffense = new TreeItem<>("Offense");
        TreeItem<String> nodeDefense = new TreeItem<>("Defense");
        TreeItem<String> nodeSpecial = new TreeItem<>("Special");
        
        // Add the tree items
        treeItemRoot.getChildren().addAll(
                nodeOffense,
                nodeDefense,
                nodeSpecial
        );

                
        TreeItem<String> ace = new TreeItem<>("Ace");
        TreeItem<String> big = new TreeItem<>("Big");
        TreeItem<String> bunch = new TreeItem<>("Bunch");
        TreeItem<String> doubles = new TreeItem<>("Doubles");
        TreeItem<String> empty = new TreeItem<>("Empty");
        TreeItem<String> flex = new TreeItem<>("Flex");
        TreeItem<String> fullHouse = new TreeItem<>("Full-House");
        TreeItem<String> gun = new TreeItem<>("Gun");
        TreeItem<String> iFormation = new TreeItem<>("I-Form");
        TreeItem<String> jumbo = new TreeItem<>("Jumbo");
        TreeItem<String> pistol = new TreeItem<>("Pistol");
        TreeItem<String> pro = new TreeItem<>("Pro");
        TreeItem<String> singleback = new TreeItem<>("Singleback");
        TreeItem<String> strong = new TreeItem<>("Strong");
        TreeItem<String> tight = new TreeItem<>("Tight");
        TreeItem<String> twinTE = new TreeItem<>("Twin");
        TreeItem<String> weak = new TreeItem<>("Weak");
        TreeItem<String> trey = new TreeItem<>("Trey");
        TreeItem<String> wing = new TreeItem<>("Wing");
        TreeItem<String> yTrips = new TreeItem<>("Y-Trips");
        
        // Add Offense plays to Offense parent
        nodeOffense.getChildren().addAll(
                ace,
                big,
                bunch,
                doubles,
                empty,
                flex,
                fullHouse,
                gun,
                iFormation,
                jumbo,
                pistol,
                pro,
                singleback,
                strong,
                tight,
                twinTE,
                weak,
                trey,
                wing,
                yTrips
        );
        ArrayList offensePlays = new ArrayList();
        // addAll copies the 20 current child references, so later changes to the tree's children
        // do not change this list.
        offensePlays.addAll(nodeOffense.getChildren());
        
        TreeItem<String> fourThree = new TreeItem<>("4-3");
        TreeItem<String> threeFour = new TreeItem<>("3-4");
        TreeItem<String> fourSix = new TreeItem<>("4-6");
        TreeItem<String> nickle = new TreeItem<>("Nickle");
        TreeItem<String> dime = new TreeItem<>("Dime");
        TreeItem<String> quarter = new TreeItem<>("Quarter");
        TreeItem<String> dollar = new TreeItem<>("Dollar");
        TreeItem<String> goalLine = new TreeItem<>("Goal-Line");
        
        // Add Defense plays to Defense parent
        nodeDefense.getChildren().addAll(
                fourThree,
                threeFour,
                fourSix,
                nickle,
                dime,
                quarter,
                dollar,
                goalLine
        );
        ArrayList defensePlays = new ArrayList();
        // Snapshot of the eight defense children at this point.
        defensePlays.addAll(nodeDefense.getChildren());
        
        TreeItem<String> nodeKick = new TreeItem<>("Kicks");

        // Add Special Teams plays to Special parent
        nodeSpecial.getChildren().addAll(
                nodeKick
        );
        ArrayList specialTeamPlays = new ArrayList();
        // Snapshot of the single "Kicks" child, taken before Kicks receives its own children.
        specialTeamPlays.addAll(nodeSpecial.getChildren());
        
        // Add Kicks to Kick parent
        TreeItem<String> fieldGoalItem = new TreeItem<>("Field Goal");
        nodeKick.getChildren().add(fieldGoalItem);
        
        // Adds "Fake Field Goal 0" and "Fake Field Goal 1" after "Field Goal".
        for (int i = 0; i < 2; i++) {
            TreeItem<String> item = new TreeItem<>("Fake Field Goal" + " " + i);
            nodeKick.getChildren().add(item);
        }
        
        TreeItem<String> puntItem = new TreeItem<>("Punt");
        nodeKick.getChildren().add(puntItem);
        
        // Adds "Fake Punt 0" to "Fake Punt 2", giving Kicks seven children in total.
        for (int i = 0; i < 3; i++) {
            TreeItem<String> item = new TreeItem<>("Fake Punt "+ i);
            nodeKick.getChildren().add(item);
        }
         // Create the TreeView
        TreeView<String> treeView = new TreeView<>(treeItemRoot);
        
        // Set the TreeView context menu
        treeView.setContextMenu(createTreeViewContextMenu());
        
        // Show the root item
        treeView.setShowRoot(true);
        
        return treeView; // return the tree view to the callee
        
    }
    
    /**
     *Known as the toolbar which is beneath each menu bar.
     * @return 
     */
    public ToolBar initToolbar()
    {
        System.out.println("initToolbar");
        
        ToolBar toolBar = new ToolBar();
        
        Button tbButton1 = new Button("1");
        Button tbButton2 = new Button("2");
        Button tbButton3 = new Button("3");
        
        Separator separator = new Separator();
        // A vertical separator splits the six buttons into two groups of three.
        separator.setOrientation(Orientation.VERTICAL);
        
        Button tbButton4 = new Button("4");
        Button tbButton5 = new Button("5");
        Button tbButton6 = new Button("6");
        
                
        toolBar.getItems().addAll(
                tbButton1,
                tbButton2,
                tbButton3,
                separator,
                tbButton4,
                tbButton5,
                tbButton6
        );
        
        return toolBar;
    }
    
    
    /**
     *Creates menu items under the context menu.
     * @return 
     */
    public ContextMenu createTreeViewContextMenu(){
        
//      1. Context menu
        System.out.println("createTreeViewContextMenu Creating context menus");
        ContextMenu contextMenu = new ContextMenu();
        
//      1.1 Event handlers for showing the context menu
        
        contextMenu.setOnShowing(event -> {
            
            System.out.println("showing");
        });
        // A ContextMenu is a popup window, so its show events are WindowEvents. That is why
        // EventHandlerImpl handles WindowEvent.
        contextMenu.setOnShown(new EventHandlerImpl());
        
//      2. Context menu items
        MenuItem menuItemAdd = new MenuItem("Add");
        menuItemAdd.setOnAction((javafx.event.ActionEvent event) -> {
            
            System.out.println("Add" );
            try {
                // Each "Add" opens a separate CreatePlayDesignForm window. Errors are logged and
                // the menu stays usable.
                CreatePlayDesignForm createPlay = new CreatePlayDesignForm(); 
                createPlay.start(new Stage());
            } catch (Exception ex) {
                Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("error in createTreeViewContextMenu");
            }
        });
        MenuItem menuItemRename = new MenuItem("Rename");
        menuItemRename.setOnAction((javafx.event.ActionEvent event) -> {
            
            System.out.println("Rename");
        });    
        MenuItem menuItemCopy = new MenuItem("Copy");
        menuItemCopy.setOnAction((javafx.event.ActionEvent event) -> {
            
            System.out.println("Copy");
        });
        
        MenuItem menuItemPaste = new MenuItem("Paste");
        menuItemPaste.setOnAction((javafx.event.ActionEvent event) -> {
            
            System.out.println("Paste");
        });
        
        MenuItem menuItemDelete = new MenuItem("Delete");
        menuItemDelete.setOnAction((javafx.event.ActionEvent event) -> {
            
            System.out.println("Delete");
        });
        
//      3. Adding the menu items to the contextMenu menu    
        contextMenu.getItems().addAll(menuItemAdd, menuItemRename, menuItemCopy, menuItemPaste, menuItemDelete);
        return contextMenu; // Returns a context menu object to the calling method
        
    }
        
    public class OKButtonListener implements ActionListener { 

        @Override
        public void actionPerformed(ActionEvent ae) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        
    }
    
    // Event handler for when context menu is shown successfully
    private static class EventHandlerImpl implements EventHandler<WindowEvent> {
    
        public EventHandlerImpl() {
        
            
        }
        
        @Override
        public void handle(WindowEvent e) {
            
            System.out.println("EventHandlerImpl handle");
        }
    }
}
