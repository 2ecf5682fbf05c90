/*
 * Builds the play-design window: at startup it reads play designs and their players from an XML
 * template into a name-keyed map and the selection combo box, and choosing a listed name clears
 * the field pane and places one draggable image per player of that design. Player images on the
 * field and in a grid built on the first selection share one set of drag fields, so one drag is
 * tracked at a time. The launch methods set drawing modes that turn the next two mouse releases
 * into a line, tipped with an arrowhead or an ellipse, while freehand mode records strokes on the
 * overlay rectangle into a group. Menu and toolbar handlers open other windows or show an
 * information alert naming the handler, and a separate observable player list can be saved and
 * loaded as XML through JAXB, with its file path kept in user preferences.
 */
package Controllers;

import Common.LineConnectingCircles;
import Common.PlayDesign;
import Common.PlayerTypeManager;
import Common.Player_OLD;
import Common.Player_OLDWrapper;

import TEST.CubicCurveManipulatorWithArrows;

import Views.CreatePlayDesignForm;
import Views.DrawFreeFlow;
import Views.DrawTriangle;
import Views.PrintPlaybookForm;
import Views.RosterForm;

import galmerex.GalmeRex;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javafx.application.Platform;
import javafx.beans.Observable;
import javafx.beans.binding.ObjectBinding;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Accordion;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Slider;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Line;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeLineCap;
import javafx.stage.Stage;

import javax.imageio.ImageIO;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Controller of the New Play view. It loads play designs from the XML template into the combo box
 * and draws the selected design's players on the field pane. It also builds the grid of player
 * images and handles freehand drawing and two-click line drawing on the field.
 */
public class GalmeRexForm1Controller implements Initializable {

    // Number of images in one row of the scroll pane grid
    private static final int SCROLLPANEROWIMAGECOUNT = 17;

    /**
     * Drag origin shared by every image handler: the scene position of the last press and the
     * node's translate (or center, for shapes) at that moment. A drag adds the pointer's scene
     * offset since that press to the stored translate, so these four must be written by a press
     * before any drag reads them.
     */
    double orgSceneX;
    double orgSceneY;
    double orgTranslateX;
    double orgTranslateY;

    /**
     * Scene coordinates of the pointer for each step of a two-step line: slot 0 for the first
     * press or drag, slot 1 for the second. Only slot 0 is read back, as the start of the
     * arrowhead direction. count indexes them and stays 0 or 1 here because it resets to 0 as soon
     * as it reaches 2.
     */
    double[] x =  new double[2];
    double[] y =  new double[2];

    /**
     * Release counter for line drawing, shared by the field-image handlers and the overlay
     * rectangle. The first counted release starts a line and the second ends it and resets this to
     * 0, so a line may begin on one node and end on another.
     */
    int count = 0;

    // Flag used to determine if the accordion needs to be populated
    boolean accordionPopulated = false;

    // Flag for drawing line
    boolean drawFFLaunched = false;
    /**
     * Drawing modes set by the launch methods. drawLine adds an arrowhead, drawLineCircle adds an
     * ellipse at the end point, and all four make field-image releases advance count. Completing a
     * line on a field image clears all four, and completing one on the overlay clears drawLine
     * only.
     */
    boolean drawLine = false;
    boolean drawLineDash = false;
    boolean drawLineCircle = false;
    boolean imageClicked  = false;
    boolean bgClicked = false;

    boolean gotFirst = false;

    double x1;
    double y1;
    double x2;
    double y2;

    /**
     * Arrowhead geometry: each barb is drawn phi (40 degrees) to either side of the line's
     * direction, barb pixels long, back from the tip.
     */
    double phi = Math.toRadians(40);
    double barb = 20;

     /**
      * Slider ranges and start values for freehand drawing: stroke width 1 to 30 starting at 3,
      * each color channel 0 to 255, starting at red 0, green 0, blue 255.
      */
     private final static double DEFAULTSTROKE = 3, MAXSTROKE = 30, MINSTROKE = 1, DEFAULTRED = 0,
         DEFAULTGREEN = 0,
         DEFAULTBLUE = 255, MAXRGB = 255, MINRGB = 0;

     @FXML private Accordion accordionOffense;
     @FXML private Accordion accordionDefense;
     @FXML private Accordion accordionSpecial;

    @FXML private Button searchButton;
    @FXML private Button dotsButton;
    @FXML private Button lineButton;
    @FXML private Button ffButton;
    @FXML private Button circleButton;

   /**
    * Holds design names as plain strings; initialize adds one entry per template design, and the
    * selection handler reads getValue().toString() to pick a case.
    */
   @FXML private ComboBox comboboxPlaySelection;

   @FXML private ChoiceBox<?> choiceBox;

    @FXML private HBox hBox;

    /**
     * Background of the field; the selection handler re-adds it first after clearing the pane so
     * it stays beneath everything else.
     */
    @FXML private ImageView bgImage;

    @FXML private ImageView bindedImage;

    @FXML private ScrollPane scrollPaneLeft;
    @FXML private ScrollPane scrollPane;

    @FXML private TabPane tabPane;
    @FXML private Tab tabDefense;
    @FXML private Tab tabOffense;
    @FXML private Tab tabSpecial;
    @FXML private Tab tabTest1;
    @FXML private Tab tabTest2;
    @FXML private Tab tabTest3;

    @FXML private TextField  textField;

    /**
     * Field surface: player images, finished lines, arrowheads, ellipses, the freehand controls
     * and the stroke group are all direct or grouped children of this pane.
     */
    @FXML private Pane pane;

    /**
     * Overlay over the field; its press, drag and release handlers are installed by launchDrawFF,
     * and it is re-added after every design change so those handlers keep a surface.
     */
    @FXML private Rectangle rect;

    @FXML private VBox vBox;

    /**
     * Line in progress: created by the first counted release and finished by the second; the
     * field-image drag handler also moves its start while it is non-null.
     */
    Line line;
    Line arrowHead1;
    Line arrowHead2;

    Ellipse ellipse;

    /**
     * Holds the freehand stroke paths. Null until launchDrawFF runs; each call to launchDrawFF
     * replaces it with a new group.
     */
    Group lineGroup;
    Group imgGroup;

    // Using a path for the line
    Path path;

    String imgLocation = null;
    Image imgLoad = null;

    /**
     * Player list used only by the JAXB load and save methods; it is separate from listPlayer and
     * from the designs in mapPD.
     */
    ObservableList playerData = FXCollections.observableArrayList();
    PlayDesign pd;
    /**
     * Design name to design. Filled once in initialize; a repeated template name replaces the
     * earlier entry.
     */
    HashMap < String, PlayDesign > mapPD = new HashMap<>();
    
    Player_OLD player;
    /**
     * Working list: during initialize it collects the current design's players and is swapped for
     * a new list after each design's eleventh player; displayImagePlayer_OLD later refills it with
     * the selected design's players.
     */
    ArrayList<Player_OLD> listPlayer = new ArrayList<>();
    
    /**
     * Registry of player types; filled as a side effect of convertImageNameMgr while the image
     * grid is built.
     */
    PlayerTypeManager ptm = new PlayerTypeManager();
    
    private class Delta {
        double x, y;
    }

    GalmeRexForm0Controller mainController ;
    CreatePlayDesignController createPlayController ;
    
    /**
     * Runs after the FXML fields are injected. Loads the accordion into the left scroll pane, then
     * parses the template and, for each design, creates a PlayDesign, maps it by name and adds the
     * name to the combo box. Checked failures anywhere in the try are logged and initialize
     * returns normally; all of them can occur only before the design loop, so after any of them
     * mapPD and the combo box additions are empty.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        FXMLLoader loader = new FXMLLoader();
        createPlayController = loader.getController();
        mainController = loader.getController();     
        
        try {
            // The accordion load shares the try with template parsing, so if its FXML fails to
            // load no designs are read at all.
            scrollPaneLeft.setContent(FXMLLoader.load(getClass().getResource("/FXML/AccordionFXML.fxml")));            
            // The overlay gets its starting fill here; launchDrawFF switches it to another fill
            // when freehand drawing begins.
            rect.setFill(Paint.valueOf("#2197ff00"));
            mainController = loader.getController();
            
            //creating a XPathFactory
          XPath xPath =  XPathFactory.newInstance().newXPath();
          
          String file = "src/XML/Template.xml";
          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
          // Do not resolve external entities from the template
          factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          DocumentBuilder docBuilder = factory.newDocumentBuilder();
          // All the node lists below are evaluated against this one parsed document.
          Document document = docBuilder.parse(file);
          
          // PlayDesign Data
          String expressionPDName = "//PlayDesign/Name";
          String name = null;
          // Each //PlayDesign query returns one node per design in document order. The loop reads
          // Name, Index and ZoomLevel with the same index i, so every design must carry all three
          // elements or the lists fall out of step with each other.
          NodeList  nListPDName = (NodeList) xPath.compile(expressionPDName).evaluate(document, XPathConstants.NODESET);

          String expressionPDIndex = "//PlayDesign/Index";
          int index = -1;
          NodeList  nListPDIndex = (NodeList) xPath.compile(expressionPDIndex).evaluate(document, XPathConstants.NODESET);

          String expressionPDGoalPosition = "//PlayDesign/GoalPosition";
          String goalPosition = null;
          NodeList nListPDGoalPosition = (NodeList) xPath.compile(expressionPDGoalPosition).evaluate(document, XPathConstants.NODESET);
          
          String expressionPDZoom = "//PlayDesign/ZoomLevel";
          int zoomLevel = -1;
          NodeList nListPDZoomLevel = (NodeList) xPath.compile(expressionPDZoom).evaluate(document, XPathConstants.NODESET);
          
          // Player Data
          String expressionPDPlayers = "//PlayDesign/Players/Player";
          NodeList nListPDPlayers = (NodeList) xPath.compile(expressionPDPlayers).evaluate(document, XPathConstants.NODESET);
          
          // The //Players/Player queries flatten the players of every design into one
          // document-ordered list. Index j of the Type, X, Y, Path Type, Path EndType and
          // ColorData lists must refer to the same player, so every player needs each of those six
          // elements.
          String expressionPDType = "//Players/Player/Type";
          String type = null;
          NodeList nListPDType = (NodeList) xPath.compile(expressionPDType).evaluate(document, XPathConstants.NODESET);
          
          String expressionPDPosition = "//Players/Player/Position";
          Point point = null;
          NodeList nListPDPosition = (NodeList) xPath.compile(expressionPDPosition).evaluate(document, XPathConstants.NODESET);
          
          String expressionPDPosX = "//Players/Player/Position/X";
          int posX = 0;
          NodeList nListPDPosX = (NodeList) xPath.compile(expressionPDPosX).evaluate(document, XPathConstants.NODESET);
          
          String expressionPDPosY = "//Players/Player/Position/Y";
          int posY = 0;
          NodeList nListPDPosY = (NodeList) xPath.compile(expressionPDPosY).evaluate(document, XPathConstants.NODESET);
          
          String expressionPathType = "//Players/Player/Path/Type";
          String pathType = null;
          NodeList nListPathType = (NodeList) xPath.compile(expressionPathType).evaluate(document, XPathConstants.NODESET);
          
          String expressionPathEndType = "//Players/Player/Path/EndType";
          String pathEndType = null;
          NodeList nListPathEndType = (NodeList) xPath.compile(expressionPathEndType).evaluate(document, XPathConstants.NODESET);
          
          String expressionColorData = "//Players/Player/Path/ColorData";
          int colorData = 0;
          NodeList nListColorData = (NodeList) xPath.compile(expressionColorData).evaluate(document, XPathConstants.NODESET);
                   
          imgLocation = null;
          imgLoad = null;
                 
          // j is declared outside the design loop so each design resumes reading players where the
          // previous design stopped rather than restarting at zero.
          int j = 0;
          // Example with two designs and 22 players: pass i=0 reads players j=0..10, and at j=10
          // (10+1 is a multiple of 11) hands them to the first design and leaves j at 11; pass i=1
          // reads j=11..21 and stops at j=21 the same way.
          for ( int i = 0; i< nListPDName.getLength(); i++) {
          name = nListPDName.item(i).getFirstChild().getNodeValue();
          // getFirstChild() on an empty element gives null, so every Name, Index and ZoomLevel
          // must have text. Index and ZoomLevel must also be integers: Integer.parseInt throws
          // NumberFormatException, which none of the catch clauses below handle, so it propagates
          // out of initialize.
          index =
                  Integer.parseInt(nListPDIndex.item(i).getFirstChild().getNodeValue());
          zoomLevel = Integer.parseInt(nListPDZoomLevel.item(i).getFirstChild().getNodeValue());
          
          pd = new PlayDesign(name);
          pd.setIndex(index);
          pd.setZoomLevel(zoomLevel);
          // With a repeated name, put replaces the earlier design in the map while the combo box
          // receives the name twice; the players read in this pass attach to the newer object
          // through mapPD.get(name).
          mapPD.put(name, pd);
          comboboxPlaySelection.getItems().add(name);
          System.out.println(name);        
        
           // The players are assigned by position only: a design listing more or fewer than 11
           // players shifts every later design's players. If the total player count is not a
           // multiple of 11, the loop ends with the remaining players still in listPlayer and
           // attached to no design, and later designs receive no setPlayers call.
           for ( ; j < nListPDType.getLength(); j++) {
          type = nListPDType.item(j).getFirstChild().getNodeValue();

          posX = Integer.parseInt(nListPDPosX.item(j).getFirstChild().getNodeValue());
          posY = Integer.parseInt(nListPDPosY.item(j).getFirstChild().getNodeValue());
          point = new Point(posX,posY);

          // Path type, end type and color are parsed for each player, and a non-integer ColorData
          // throws here, but the Player_OLD built below receives only the type and the position.
          pathType = nListPathType.item(j).getFirstChild().getNodeValue();
          pathEndType = nListPathEndType.item(j).getFirstChild().getNodeValue();
          colorData = Integer.parseInt(nListColorData.item(j).getFirstChild().getNodeValue());
          
          player = new Player_OLD(type, point);
          
          listPlayer.add(player);
          
          // Every 11 players make up one play design
           if (((j+1) % 11) == 0) {                            
              // The design created in this pass receives the collected list; listPlayer is then
              // pointed at a new list so the next design's players are not added to this one.
              mapPD.get(name).setPlayers(listPlayer);
              
              listPlayer = new ArrayList<>();  
              // The break skips the loop increment, so advance j here
              j++;
              break;
           }                                       
         } // End player loop
      
        } // i loop end "HashMaps"
      } 
        
      catch (IOException ex) {
            // IOException here comes from either the accordion FXML or the template file; like the
            // three catches below it, it is logged at SEVERE and swallowed.
            Logger.getLogger(GalmeRexForm0Controller.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(GalmeRexForm1Controller.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SAXException ex) {
            Logger.getLogger(GalmeRexForm1Controller.class.getName()).log(Level.SEVERE, null, ex);
        } catch (XPathExpressionException ex) {
            Logger.getLogger(GalmeRexForm1Controller.class.getName()).log(Level.SEVERE, null, ex);
        }
      
      
    } // End INITIALIZE     
  
       
    /**
         * Create play.
         * @param event
         * @throws Exception
         */
        @FXML
        private void handle_File_NewPlaybook_Click(ActionEvent event) throws Exception {
            // Builds a scene from the second custom design FXML, puts it on a new stage and passes
            // that stage to CreatePlayDesignForm.start. A load failure is logged and printed;
            // anything else thrown propagates because the method declares throws Exception.
            System.out.println("handle_File_NewPlaybook_Click");
              
           System.out.println("Add");

           try {
               Parent parent = FXMLLoader.load(getClass().getResource("/FXML/CreatePlayDesign_Custom_2.fxml"));
               Scene scene = new Scene(parent);
               Stage cpStage = new Stage();
               cpStage.setScene( scene );
               CreatePlayDesignForm createPlay = new CreatePlayDesignForm();
               createPlay.start(cpStage);

                FXMLLoader loader = new FXMLLoader();
                CreatePlayDesignController controller = loader.getController();

            } catch (IOException ex) {
               Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
               System.out.println("error in createTreeViewContextMenu -> " + ex.getMessage());
            }
          
        }
     
        /**
         * Each click opens a new LineConnectingCircles window on a fresh stage; earlier windows
         * are not reused or closed.
         */
        @FXML 
        private void handle_File_OpenPlaybook_Click(ActionEvent event) {
           LineConnectingCircles lcc = new  LineConnectingCircles();
           lcc.start(new Stage());
        }
        
        /**
         * Save and Save As show the ALERT dialog with their own handler name and block until it is
         * closed; they do not call savePlayerDataToFile.
         */
        @FXML 
        private void handle_File_Save_Click(ActionEvent event) {
            ALERT("handle_File_Save_Click");
        }
        
        @FXML 
        private void handle_File_SaveAs_Click(ActionEvent event) {
            ALERT("handle_File_SaveAs_Click");
        }
                
        
        /**
         * Print this play diagram.
         * @param event
         */
        @FXML 
        private void handle_File_Print_Click(ActionEvent event) {
        // Opens PrintPlaybookForm on a new stage; any exception, including one thrown by its start
        // method, is logged and printed instead of reaching the caller.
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
        private void handle_File_PrintPreview_Click(ActionEvent event) {
           // Print Preview opens the same PrintPlaybookForm as Print; the two differ only in the
           // text they log.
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
            // Platform.exit shuts down the JavaFX runtime for every open window, not only this
            // one, and then the application's stop method runs.
            Platform.exit();
        }
      

        @FXML 
        private void handle_Roster_OpenRoster_Click (ActionEvent event) {
           // A new RosterForm and stage are made per click, so repeated clicks open separate
           // roster windows.
           System.out.println("Open Roster Form");
    	   RosterForm rosterForm;

	   	try {
			rosterForm = new RosterForm();
			rosterForm.start(new Stage());

	   	} catch (Exception ex) {
               Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
               System.out.println("error in handle_Roster_OpenRoster_Click");
                 
	   }

        }

	/**
	 * Sync, Help Contents, several toolbar buttons and the rename, copy, paste and delete context
	 * menu items share ALERT, each passing its own handler name so the dialog shows which control
	 * fired.
	 */
	@FXML 
	private void handle_Synchronize_Sync_Click (ActionEvent event) {
	   ALERT("handle_Synchronize_Sync_Click");
	}

	@FXML 
	private void handle_Help_Contents_Click (ActionEvent event) {
            ALERT("handle_Help_Contents_Click");
	}

	@FXML 
	private void handle_HelpAbout_Click (ActionEvent event) throws IOException {
            System.out.println("handle_HelpAbout_Click");
            // The About window is built straight from FXML and shown without blocking; a load
            // IOException is declared rather than caught, so it propagates out of the handler.
            Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
            Scene scene = new Scene(parent);
            Stage aboutStage = new Stage();
            aboutStage.setScene( scene );
            aboutStage.show();  
	}
        
	
      @FXML 
      private void handle_ToolBarButton1_Click(ActionEvent event) throws Exception {
          System.out.println("handle_ToolBarButton1_Click");
          System.out.println("Add");

         // Repeats the File, New Playbook steps with the same FXML, so a change to one handler
         // should be mirrored in the other.
         try {
            Parent parent = FXMLLoader.load(getClass().getResource("/FXML/CreatePlayDesign_Custom_2.fxml"));
            Scene scene = new Scene(parent);
            Stage cpStage = new Stage();
            cpStage.setScene( scene );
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
      private void handle_ToolBarButton2_Click(ActionEvent event) {
             // Same action as File, Open Playbook: a new LineConnectingCircles window per click.
             LineConnectingCircles lcc = new LineConnectingCircles();
             lcc.start(new Stage());
      }
    
      @FXML 
      private void handle_ToolBarButton3_Click(ActionEvent event) {
         ALERT("handle_ToolBarButto3_Click");
      }
         
      
      /**
       * Prints the current diagram.
      * @param event
      */
      @FXML 
      private void handle_ToolBarButton_Print_Click(ActionEvent event) {
            System.out.println("Print");          
            // Same action as File, Print, with its own log text on failure.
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
    	  RosterForm rosterForm;
  	  // Same action as Roster, Open Roster: a new roster window per click.
  	  try {
			rosterForm = new RosterForm();
			rosterForm.start(new Stage());

	   	} catch (Exception ex) {
            Logger.getLogger(GalmeRex.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("error in handle_ToolBarButton5_Click");

	   	}
      }
      
      /**
       * Open css test page
      * @param event
      */
      @FXML 
      private void handle_ToolBarButton6_Click(ActionEvent event) throws IOException {

          	  // Loads the CSS test page into its own window; a load failure propagates as
          	  // IOException.
          	  Parent root = FXMLLoader.load(getClass().getResource("/FXML/CSSTest.fxml"));
        	  Scene scene = new Scene(root);
        	  Stage stage = new Stage();
        	  stage.setScene(scene);
        	  stage.show();
      }
   
      @FXML 
      private void handle_ToolBarButton7_Click(ActionEvent event) {
        // Labelled as save but, like the other stub buttons, only shows ALERT.
        ALERT("handle_ToolBarButton7_Click - SAVE");

      }
      
      @FXML 
      private void handle_ToolBarButton8_Click(ActionEvent event) throws IOException {
          
      	 	 // Opens the find-play window from FXML on a new stage without blocking.
      	 	 Parent root = FXMLLoader.load(getClass().getResource("/FXML/FindPlayBox.fxml"));
       	  Scene scene = new Scene(root);
       	  Stage stage = new Stage();
       	  stage.setScene(scene);
       	  stage.show();

      }
    
      
      /**
       * Accordion menu
      * @param event
      */
      @FXML 
      private void handle_ToolBarButton9_Click(ActionEvent event) throws Exception {
          // Opens the accordion FXML in a separate window; FXMLLoader.load builds new nodes and a
          // new controller each time, so this window does not share state with the copy initialize
          // placed in the left scroll pane.
          Parent root = FXMLLoader.load(getClass().getResource("/FXML/AccordionFXML.fxml"));
          Scene scene = new Scene(root);
          Stage stage = new Stage();
          stage.setScene(scene);
          stage.show();
      }
      
      @FXML 
      private void handle_ToolBarButton10_Click(ActionEvent event) throws Exception {
         // Opens the cubic curve test window on a fresh stage per click.
         CubicCurveManipulatorWithArrows ccm = new CubicCurveManipulatorWithArrows();  
          ccm.start(new Stage());
      }
      
      @FXML 
      private void handle_ToolBarButton11_Click(ActionEvent event) {
        // Buttons 11 through 23 each only show ALERT with their own name.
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
            // Same About window as Help, About, built from the same FXML.
            Parent parent = FXMLLoader.load(getClass().getResource("/FXML/HelpAbout.fxml"));
            Scene scene = new Scene(parent);
            Stage aboutStage = new Stage();
            aboutStage.setScene( scene );
            aboutStage.show();  
      }
    
      
       /** Opens the custom play design form.
        * @param event
        */
        @FXML 
        private void handle_TreeViewContxMenuAdd_Click (ActionEvent event) throws Exception {
            System.out.println("Add");

           try {
               // Unlike the New Playbook and toolbar 1 handlers, this one loads the first custom
               // design FXML, not the second.
               Parent parent = FXMLLoader.load(getClass().getResource("/FXML/CreatePlayDesign_Custom.fxml"));
               Scene scene = new Scene(parent);
               Stage cpStage = new Stage();
               cpStage.setScene( scene );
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
	   private void handle_TreeViewContxMenuRename_Click (ActionEvent event) {
	             ALERT("handle_TreeViewContxMenuRename_Click");
	   }
	    
	   @FXML 
	   private void handle_TreeViewContxMenuCopy_Click (ActionEvent event) {
	            ALERT("handle_TreeViewContxMenuCopy_Click");
	   }
	     
          @FXML 
	  private void handle_TreeViewContxMenuPaste_Click (ActionEvent event) {
	           ALERT("handle_TreeViewContxMenuPaste_Click");

	  }
		
		@FXML 
		private void handle_TreeViewContxMenuDelete_Click (ActionEvent event) {
	       ALERT("handle_TreeViewContxMenuDelete_Click");
		}

		// Generic alert
		public void ALERT (String message) {

		        // showAndWait blocks the calling handler until the dialog is closed, and it must
		        // run on the JavaFX application thread, which holds for every caller here since
		        // all are FXML event handlers.
		        Alert alert = new Alert(Alert.AlertType.INFORMATION);
		        alert.setTitle("Error Dialog Title");
		        // The same message appears in both the header and the body so the dialog names the
		        // calling handler twice.
		        alert.setHeaderText(message + " Header");
		        alert.setContentText("Something went fubar in: \n" + message );

		        alert.showAndWait();
		    }
		
        /**
         * Redraws the field for the chosen design. It empties the pane, restores the background,
         * overlay and emptied stroke group, then draws the design's players when the name matches
         * a case label and the template supplied it. The first selection also builds the player
         * image grid in the scroll pane. It reads getValue().toString(), so it expects a selected
         * value when fired.
         */
        @FXML
        public void handleComboboxSelected(ActionEvent event) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
            System.out.println("handleComboboxSelected");
            
             // Clear any nodes in the pane
            pane.getChildren().clear();
            
              // Restoring the background first keeps it at the bottom of the pane's paint order,
              // beneath the overlay and stroke group added after it.
              if (! pane.getChildren().contains(this.bgImage)) {        
                  pane.getChildren().add(this.bgImage); 
              }

              // The overlay goes back over the field, so freehand drawing keeps its surface, and
              // the emptied strokes group with it, so new strokes show
              pane.getChildren().add(rect);
              // lineGroup stays null until launchDrawFF first runs. The freehand controls, sample
              // line, finished lines, arrowheads and ellipses that were added directly to the pane
              // are gone after the clear and are not restored here.
              if (lineGroup != null) {
                  lineGroup.getChildren().clear();
                  pane.getChildren().add(lineGroup);
              }
     
            // Each case checks mapPD before drawing and passes the same literal it matched, so a
            // listed name missing from the template draws nothing instead of failing. A template
            // name that is not one of these labels falls to default, which draws no players even
            // when mapPD holds it.
            switch (comboboxPlaySelection.getValue().toString()) {
                 
            case "Full House - Normal Wide":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("Full House - Normal Wide"))
           	 	 {   
           	 	      displayImagePlayer_OLD("Full House - Normal Wide");
           	 	 }
                        
                 break;
             case "Goal Line - Normal":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("Goal Line - Normal"))
           	 	 {
           	 	      displayImagePlayer_OLD("Goal Line - Normal");
           	 	 }
                 
                 break;
             case "I Form - BIG":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
         
           	 	 if( mapPD.containsKey("I Form - BIG"))
           	 	 {
           	 	      displayImagePlayer_OLD("I Form - BIG");
           	 	 }
              
                 break;
                 
             case "I Form - Normal":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("I Form - Normal"))
           	 	 {
           	 	      displayImagePlayer_OLD("I Form - Normal");
           	 	 }
                 
                 break;
             case "I Form - Twin WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("I Form - Twin WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("I Form - Twin WR");
           	 	 }
                 
                 break;
             case "Shotgun - 4WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Shotgun - 4WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Shotgun - 4WR");
           	 	 }
                 
                 break;
             case "Shotgun - 5WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Shotgun - 5WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Shotgun - 5WR");
           	 	 }
                 
                 break;
                 
             case "Shotgun - Normal":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("Shotgun - Normal"))
           	 	 {
                            displayImagePlayer_OLD("Shotgun - Normal");
           	 	 }
                 
                 break;
             case "Shotgun - Trips TE":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Shotgun - Trips TE"))
           	 	 {
           	 	      displayImagePlayer_OLD("Shotgun - Trips TE");
           	 	 }
                 
                 break;
             case "Singleback - Big Twin WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - Big Twin WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - Big Twin WR");
           	 	 }
                 
                 break;
                 
             case "Singleback - 4WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - 4WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - 4WR");
           	 	 }
                 
                 break;
             case "Singleback - Empty 5WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - Empty 5WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - Empty 5WR");
           	 	 }
                            
                 break;
             case "Singleback - Normal Slot":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - Normal Slot"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - Normal Slot");
           	 	 }
                 
                 break;
                 
             case "Singleback - Trey Open":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - Trey Open"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - Trey Open");
           	 	 }
                 
                 break;
             case "Singleback - Trips Bunch":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - Trips Bunch"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - Trips Bunch");
           	 	 }                
                 break;
                 
             case "Singleback - Twin TE":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Singleback - Twin TE"))
           	 	 {
           	 	      displayImagePlayer_OLD("Singleback - Twin TE");
           	 	 }
                            
                 break;
             case "Split Back - 3WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Split Back - 3WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Split Back - 3WR");
           	 	 }
                 
                 break;
                 
             case "Split Back - Pro":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Split Back - Pro"))
           	 	 {
           	 	      displayImagePlayer_OLD("Split Back - Pro");
           	 	 }
                 
                 break;
             case "Strong I - Normal":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Strong I - Normal"))
           	 	 {
           	 	      displayImagePlayer_OLD("Strong I - Normal");
           	 	 }
                 
                 break;
                 
             case "Strong I - Twin TE":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Strong I - Twin TE"))
           	 	 {
           	 	      displayImagePlayer_OLD("Strong I - Twin TE");
           	 	 }
                 
                 break;
                 
             case "Weak I - Normal":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Weak I - Normal"))
           	 	 {
           	 	      displayImagePlayer_OLD("Weak I - Normal");
           	 	 }
                            
                 break;
             case "Weak I - Twin WR":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Weak I - Twin WR"))
           	 	 {
           	 	      displayImagePlayer_OLD("Weak I - Twin WR");
           	 	 }
                            
                 break;
                 
             case "3-4":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("3-4"))
           	 	 {
           	 	      displayImagePlayer_OLD("3-4");
           	 	 }
                 
                 break;
             case "Dime":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("Dime"))
           	 	 {
           	 	      displayImagePlayer_OLD("Dime");
           	 	 }
                 
                 break;
                 
             case "4-3 - Normal":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());

           	 	 if( mapPD.containsKey("4-3 - Normal"))
           	 	 {
           	 	      displayImagePlayer_OLD("4-3 - Normal");
           	 	 }
                 
                 break;
                 
             case "4-6 - Balance":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("4-6 - Balance"))
           	 	 {
           	 	      displayImagePlayer_OLD("4-6 - Balance");
           	 	 }
                 
                 break;
                 
             case "Generic Defense":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("Generic Defense"))
           	 	 {
           	 	      displayImagePlayer_OLD("Generic Defense");
           	 	 }
                 
                 break;
                 
             case "6-1":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("6-1"))
           	 	 {
           	 	      displayImagePlayer_OLD("6-1");
           	 	 }
                 
                 break;
                 
             case "None":
                 System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
                 
           	 	 if( mapPD.containsKey("None"))
           	 	 {
           	 	      displayImagePlayer_OLD("None");
           	 	 }
                 
                 break;
                 
        default:
          
          // The default branch builds a new PlayDesign from the selected text and prints its
          // fields; it adds nothing to mapPD and draws nothing on the pane.
          System.out.println("You selected " + comboboxPlaySelection.getValue().toString());
      
          // Create a new playDeisgn obect
          PlayDesign playDesign = new PlayDesign(comboboxPlaySelection.getValue().toString());            
          
          System.out.println("Name " + playDesign.getName());
          System.out.println("Players " + playDesign.getPlayers());
          System.out.println(playDesign.getOpponents());        
          System.out.println(playDesign.getSpecialLines());
          System.out.println(playDesign.getTexts());
                       
                     break;
        }           

            // Populate the player image grid only once
            if (!accordionPopulated) {
            try {
                
              // accordionPopulated is set only after the grid is built without an exception, so a
              // failed build is retried on the next selection; once it is set, later selections
              // keep the first grid.
              scrollPane.setContent(populateAccordionWithPlayerImages());
                
                accordionPopulated = true;
            
            } catch (Exception e) {
               
                System.out.println(e.toString());
                System.out.println("Custom CreatePlayDesignForm not loaded!");
                 
            }
            }
                    
        }
	 
/**
 * Builds a grid of menu images with a name label under each. Images fill row j from column 0, with
 * labels in row j+1; after SCROLLPANEROWIMAGECOUNT images the next image starts rows j+2 and j+3.
 * Example with 20 files: images 1 to 17 take columns 0 to 16 of row 0, and the 18th finds i at 17,
 * so it resets i to 0, sets j to 2 and lands at column 0, row 2, with the 19th and 20th at columns
 * 1 and 2.
 */
@FXML
public GridPane populateAccordionWithPlayerImages() {
	 String namePane = "Images";
  
    GridPane gpane = new GridPane();
    gpane.setGridLinesVisible(false);
    gpane.setVgap(17);
    
    // The grid reads files from this path relative to the process working directory, unlike
    // displayImagePlayer_OLD, which loads from the classpath, so it finds images only when the
    // working directory contains src/Images/Menu Images.
    File dir = new File("src/Images/Menu Images/");
    String[] EXTENSIONS = new String[]{ "gif", "png", "bmp" };                     
    FilenameFilter IMAGE_FILTER = new FilenameFilter() {
    @Override
       public boolean accept(final File dir, final String name) {
          // The suffix match is case-sensitive: QB.bmp is accepted while QB.BMP and QB.jpg are
          // skipped.
          for (final String ext : EXTENSIONS) {
                if (name.endsWith("." + ext)) {
                    return (true);
                }
          }
          return (false);
       }
    };
    
    if (dir.isDirectory()) { // make sure it's a directory
    	int i = 0, j = 0;
    	
        // File.listFiles returns names in no guaranteed order, so the grid order can differ
        // between platforms.
        for (final File f : dir.listFiles(IMAGE_FILTER)) {
        	
        	BufferedImage bufImg = null;
            ImageView imgV = null;
        	
        	try
        	{
             // ImageIO.read returns null when no installed reader handles the file; wr then stays
             // null and an empty ImageView still takes the cell, with its label below. An
             // IOException skips the file entirely without advancing i, so no gap is left.
             bufImg = ImageIO.read(f);
        	
        	// i counts images in the current row; when it reaches the row size, the else branch
        	// starts a new row before placing the current image.
        	if (i < SCROLLPANEROWIMAGECOUNT)
             {
                 // create a writable image
        		 WritableImage wr = null;
        		 
        		 if (bufImg != null) {
                
        		 // The writable image matches the source size; getRGB returns packed ARGB in the
        		 // default color model, which is the format setArgb takes, so alpha carries over
        		 // unchanged.
        		 wr = new WritableImage(bufImg.getWidth(), bufImg.getHeight());
                 PixelWriter pw = wr.getPixelWriter();

                 // copy pixels     
                 for (int x = 0; x < bufImg.getWidth(); x++) {
                     for (int y = 0; y < bufImg.getHeight(); y++) {
                         pw.setArgb(x, y, bufImg.getRGB(x, y));
                     }
                 }
                 }

                 
                imgV = new ImageView(wr);
              
              // Add the mouse handlers to the image view
              addMouseEventsToImage(imgV);             
                     
              // Image and label share column i; each label sits one row below its image, which is
              // why a new row pair advances j by two.
              gpane.add(imgV, i, j);
              // convertImageNameMgr also registers the player type with ptm, so building this grid
              // is what fills the type registry.
              String name = convertImageNameMgr(f.getName());
              Label label = new Label( changePlayerName(name));
              
              label.maxWidth(25);
              label.minWidth(25);
              label.setWrapText(true);
              gpane.add(label, i, j + 1);
              i++;
             }
             else 
             {
            	 // Start a new row of images and labels
            	 i = 0; j += 2;
            	 
                 // create a writable image
        		 WritableImage wr = null;
        		 
        		 // Repeats the conversion and placement above for the first image of each new row;
        		 // the two branches must stay identical.
        		 if (bufImg != null) {
                
        		 wr = new WritableImage(bufImg.getWidth(), bufImg.getHeight());
                 PixelWriter pw = wr.getPixelWriter();

                 // copy pixels     
                 for (int x = 0; x < bufImg.getWidth(); x++) {
                     for (int y = 0; y < bufImg.getHeight(); y++) {
                         pw.setArgb(x, y, bufImg.getRGB(x, y));
                     }
                 }
                 }

                 
                imgV = new ImageView(wr);
              
              // Add the mouse handlers to the image view
              addMouseEventsToImage(imgV);             
                     
              gpane.add(imgV, i, j);
              String name = convertImageNameMgr(f.getName());
              Label label = new Label( changePlayerName(name));
              
              label.maxWidth(25);
              label.minWidth(25);
              label.setWrapText(true);
              gpane.add(label, i, j + 1);
              i++;
            	 
             }
        	}
        	catch (IOException e) {
        		
        	}
          }  // for ( final File f      
    } // End if dir.list
    
    else {
        
    // A missing directory still returns an empty grid normally, so the caller installs it and sets
    // accordionPopulated, and the grid is not rebuilt later.
    System.out.println("Not a directory???");
   }  
    return gpane;
  }
    
/**
 * Maps an exact, case-sensitive file name to a display name and registers that type with ptm:
 * category, label, abbreviation and color, with null as the last argument. Example: QB.bmp returns
 * Quarterback and registers an offense type with abbreviation QB in light blue. Any other name,
 * including every gif or png file, returns unknown and registers a generic type with abbreviation
 * ? in pink.
 */
public String convertImageNameMgr(String name) {
            
 	switch (name) {
 
         case "B.bmp":
                 name = "Blocker";
                // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Blocker", "B", javafx.scene.paint.Color.BLUE, null);
 
 		break;
                 
         case "C.bmp":
                 name = "Center";
                // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Center", "C", javafx.scene.paint.Color.BLUE, null);
     
         	break;
                 
 		case "CB.bmp":
                    // For this and several defensive types, the registered label contains a CR LF
                    // break between its two words, while the returned display name uses a space.
                    name = "Corner Back";
                   // Add the player type to the map
                    ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Corner \r\n" +
                                        "Back", "CB", javafx.scene.paint.Color.ORANGE, null);
   		break;
                 
           case "D.bmp":
                 // The generic defensive player registers abbreviation X, the same abbreviation as
                 // X.bmp and both X-receiver spellings.
                 name = "Defensive Player";
               // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Defensive \r\n" +
                                        "Player", "X", javafx.scene.paint.Color.YELLOW, null);
 		break;
                      
 		case "DB.bmp":
                    name = "Defensive Back";
                   // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Defensive \r\n" +
                                        "Back", "DB", javafx.scene.paint.Color.RED, null);     
   		break;
                             
 		case "DE.bmp":
                     name = "Defensive End";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Defensive \r\n" +
                                        "End", "DE", javafx.scene.paint.Color.RED, null);                    
   		break;
                 
 		case "DL.bmp":
                     name = "Defensive Lineman";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Defensive \r\n" +
                                        "Lineman", "DL", javafx.scene.paint.Color.BLUE, null);                    
   		break;
                 
 		case "DQ.bmp":
                     name = "DQ";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "DQ", "DQ", javafx.scene.paint.Color.BLACK, null);       
   		break;
                 
 		case "DT.bmp":
                     name = "Defensive Tackle";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Defensive \r\n" +
                                        "Tackle", "DT", javafx.scene.paint.Color.RED, null);       
   		break;
             
 		case "FB.bmp":
                     name = "Fullback";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Fullback", "FB", javafx.scene.paint.Color.DARKBLUE, null);      
   		break;
                 
 		case "FS.bmp":
                     name = "Free Safety";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Free \r\n" +
                                        "Safety", "FS", javafx.scene.paint.Color.BLUE, null);        
   		break;
                 
 		case "G.bmp":
                     name = "Guard";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Guard", "G", javafx.scene.paint.Color.BLUE, null);            
   		break;
                 
 		case "H.bmp":
                     name = "H-Back";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "H-Back", "H", javafx.scene.paint.Color.DARKBLUE, null);      
   		break;
                 
 		case "HB.bmp":
                     name = "Halfback";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Halfback", "HB", javafx.scene.paint.Color.DARKBLUE, null);      
   		break;
                 
 		case "K.bmp":
                     name = "Kicker";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM, "Kicker", "K", javafx.scene.paint.Color.GREEN, null);    
   		break;
             
 		case "KR.bmp":
                     name = "Kick Returner";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM, "Kick Returner", "KR", javafx.scene.paint.Color.GREEN, null);    
   		break;
                 
 		case "LB.bmp":
                     name = "Linebacker";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Linebacker", "LB", javafx.scene.paint.Color.BLUE, null);    
 		break;
                 
 		case "LS.bmp":
                     name = "Long Snapper";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM, "Long Snapper", "LS", javafx.scene.paint.Color.BLUE, null);      
   		break;
                 
 		case "NB.bmp":
                     name = "Nickel Back";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Nickel Back", "NB", javafx.scene.paint.Color.ORANGE, null);    
   		break;
                 
 		case "NG.bmp":
                    name = "Nose Guard";
                   // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Nose Guard", "NG", javafx.scene.paint.Color.RED, null);               
   		break;
                 
 		case "NT.bmp":
                     name = "Nose Tackle";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Nose Tackle", "NT", javafx.scene.paint.Color.RED, null);                            
   		break;
                 
 		case "O.bmp":
                     name = "Offensive Player";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Offensive Player", "O", javafx.scene.paint.Color.LIGHTSTEELBLUE, null);      
                		
   		break;
                 
 	         case "OL.bmp":
                     name = "Offensive Lineman";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Offensive Lineman", "OL", javafx.scene.paint.Color.BLUE, null);            
   		break;
                 
 		case "P.bmp":
                     name = "Punter";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM, "Punter", "P", javafx.scene.paint.Color.GREEN, null);       
   		break;
             
 		case "PR.bmp":
                     name = "Punt Returner";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM, "Punt Returner", "PR", javafx.scene.paint.Color.GREEN, null);       
   		break;
                 
 		case "QB.bmp":
                     name = "Quarterback";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Quarterback", "QB", javafx.scene.paint.Color.LIGHTBLUE, null);          
     
   		break;
                 
 		case "RB.bmp":
                     name = "Running Back";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Running Back", "RB", javafx.scene.paint.Color.DARKBLUE, null);      
    
   		break;
                 
 		case "S.bmp":
                     name = "Safety";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Safety", "S", javafx.scene.paint.Color.ORANGE, null);      
                    
   		break;
             
 		// This label is lower case, so only a file named exactly ss.bmp matches; SS.bmp falls to
 		// the default case.
 		case "ss.bmp":
                     name = "Strong Safety";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.DEFENSE, "Strong Safety", "SS", javafx.scene.paint.Color.ORANGE, null);            
                         break;
                
 		case "T.bmp":
                        name = "Tackle";
                // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Tackle", "T", javafx.scene.paint.Color.BLUE, null);      
                    
   		break;
                 
         case "TB.bmp":
                    name = "Tailback";
               // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Tailback", "TB", javafx.scene.paint.Color.DARKBLUE, null);          
                
   		break;
                 
 		case "TE.bmp":
                    name = "Tight End";
                // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Tight End", "TE", javafx.scene.paint.Color.DARKBLUE, null);              
   		break;
                            
 		case "WR.bmp":
                    name = "Wide Receiver";
                // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Wide Receiver", "WR", javafx.scene.paint.Color.PURPLE, null);         
    	
   		break;
                 
 		case "X.bmp":
                    name = "RECEIVER";
                // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "RECEIVER", "X", javafx.scene.paint.Color.PURPLE, null);   
                   
   		break;
                 
 		// Both XRECEIVER.bmp and X-RECEIVER.bmp give the same name and registration; the Y and Z
 		// receivers below follow the same pairing.
 		case "XRECEIVER.bmp":
                     name = "X-Receiver";
                    // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "X-Receiver", "X", javafx.scene.paint.Color.PURPLE, null);            
        
   		break;
                 
 			case "X-RECEIVER.bmp": 
                        name = "X-Receiver";
                       // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "X-Receiver", "X", javafx.scene.paint.Color.PURPLE, null);             
        	
   		 	break;
                 
 			case "YRECEIVER.bmp":
                        name = "Y-Receiver";
                       // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Y-Receiver", "Y", javafx.scene.paint.Color.PURPLE, null);           
        
   		 	break;
                 
         case "Y-RECEIVER.bmp":
                    name = "Y-Receiver";
                   // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Y-Receiver", "Y", javafx.scene.paint.Color.PURPLE, null);         
        
   		 	break;
                 
 			case "ZRECEIVER.bmp":
                        name = "Z-Receiver";
                       // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Z-Receiver", "Z", javafx.scene.paint.Color.PURPLE, null);             
               
   		 	break;
                 
         case "Z-RECEIVER.bmp":
                    name = "Z-Receiver";
                   // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "Z-Receiver", "Z", javafx.scene.paint.Color.PURPLE, null);         
        
   		    break;
                 
         default:
                    name = "unknown";
                   // Add the player type to the map
                 ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.GENERIC, "unknown", "?", javafx.scene.paint.Color.PINK, null);         
        
       	 		break;
         
 		}
 	
 	// The returned name is used as-is for the grid label, since changePlayerName returns its
 	// argument unchanged.
 	return name;
    }
 
 /**
  * Draws the players of a named design on the pane. playName must be a key of mapPD: every caller
  * checks containsKey first, and a missing key would leave pd null and fail on getPlayers.
  */
 public void displayImagePlayer_OLD( String playName ) {
     pd = mapPD.get(playName);
     // Copy the players of the selected play design into the list the main window saves
     listPlayer.clear();
     listPlayer.addAll(pd.getPlayers());

     for (int i = 0; i < listPlayer.size(); i++) {
         // The image comes from the classpath by the player type in upper case: type qb loads
         // /Images/Menu Images/QB.bmp.
         String imgLocation = "/Images/Menu Images/" + listPlayer.get(i).getType().toUpperCase() + ".bmp";
         Image imgLoad = new Image(imgLocation);
         // A new node is built for each player rather than placing the stored one. Dragging
         // changes only the node's translate, so the stored Point keeps its template position.
         Player_OLD imgv = new Player_OLD(listPlayer.get(i).getType(), listPlayer.get(i).getPosition());
         imgv.setImage(imgLoad);
         // X and Y put the image at the template coordinates in the pane's space; a later drag
         // adds translate on top, so the shown position is X plus translateX.
         imgv.setX(listPlayer.get(i).getPosition().x);
         imgv.setY(listPlayer.get(i).getPosition().y);
         imgv.setOpacity(1.0);
         addMouseEventsToPaneImage(imgv);
         pane.getChildren().add(imgv);
     }
 }

 @FXML
 public void mouseClicked() {
 }

 @FXML
 public void mouseDragged() {
 }

 @FXML
 public void mouseMoved() {
 }

 /**
  * MouseInfo gives the pointer in screen coordinates, which differ from the scene coordinates the
  * drag handlers store.
  */
 @FXML
 public void mousePressed() {
     System.out.println("Mouse Pressed BG " + count);
     System.out.println("Mouse info x " + MouseInfo.getPointerInfo().getLocation().getX());
     System.out.println("Mouse info y " + MouseInfo.getPointerInfo().getLocation().getY());
     if (!imageClicked) {
         System.out.println();
     }
 }

 @FXML
 public void mouseReleased() {
     System.out.println("Mouse Released " + count);
 }

 // Handlers for the player images placed on the field pane
 @FXML
 public ImageView addMouseEventsToPaneImage(ImageView img) {
     // Makes a field image draggable and drives two-step line drawing from its releases. The press
     // stores the drag origin and, when a drawing mode is on, the step's scene point; the drag
     // moves the image and updates that point; the release counts steps and, at the second,
     // finishes the line with an arrowhead or ellipse.
     new Delta();

     img.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Image clicked");
             if (drawFFLaunched || drawLine || drawLineDash || drawLineCircle) {
             }
             System.out.println();
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             // Example: a press at scene (100, 200) with translate (10, 0), then a drag to (130,
             // 180), gives offset (30, -20) and new translate (40, -20).
             double offsetX = event.getSceneX() - orgSceneX;
             System.out.println("offsetX " + offsetX);
             double offsetY = event.getSceneY() - orgSceneY;
             System.out.println("offsetY " + offsetY);
             double newTranslateX = orgTranslateX + offsetX;
             System.out.println("newTranslateX " + newTranslateX);
             double newTranslateY = orgTranslateY + offsetY;
             System.out.println("newTranslateY " + newTranslateY);

             // While a line exists, its start is set to this image's translate plus the fixed
             // amounts 330 and 365, whichever image is dragged and whichever line the field
             // currently holds.
             if (line != null) {
                 line.setStartX(img.getTranslateX() + 330);
                 line.setStartY(img.getTranslateY() + 365);
             }

             // The source is the ImageView the handler was added to, so the last branch applies;
             // the Circle and Ellipse branches move a shape by its center instead.
             if (event.getSource() instanceof Circle) {
                 ((Circle) event.getSource()).setCenterX(newTranslateX);
                 ((Circle) event.getSource()).setCenterY(newTranslateY);
             } else if (event.getSource() instanceof Ellipse) {
                 ((Ellipse) event.getSource()).setCenterX(newTranslateX);
                 ((Ellipse) event.getSource()).setCenterY(newTranslateY);
             } else {
                 ((Node) event.getSource()).setTranslateX(newTranslateX);
                 ((Node) event.getSource()).setTranslateY(newTranslateY);
             }

             if (drawLine || drawFFLaunched || drawLineDash || drawLineCircle) {
                 x[count] = event.getSceneX();
                 System.out.println("x[count] " + x[count]);
                 y[count] = event.getSceneY();
                 System.out.println("y[count] " + y[count]);
             }
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_ENTERED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_EXITED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Mouse Pressed " + count);
             // The hand cursor is set on the whole scene, not just on this image.
             pane.getScene().setCursor(Cursor.HAND);
             orgSceneX = event.getSceneX();
             System.out.println("orgSceneX " + orgSceneX);
             orgSceneY = event.getSceneY();
             System.out.println("orgSceneY " + orgSceneY);

             if (event.getSource() instanceof Circle) {
                 orgTranslateX = ((Circle) event.getSource()).getCenterX();
                 orgTranslateY = ((Circle) event.getSource()).getCenterY();
             } else if (event.getSource() instanceof Ellipse) {
                 orgTranslateX = ((Ellipse) event.getSource()).getCenterX();
                 orgTranslateY = ((Ellipse) event.getSource()).getCenterY();
             } else {
                 orgTranslateX = ((Node) event.getSource()).getTranslateX();
                 System.out.println("orgTranslateX " + orgTranslateX);
                 orgTranslateY = ((Node) event.getSource()).getTranslateY();
                 System.out.println("orgTranslateY " + orgTranslateY);
             }

             // Press records scene coordinates in x[count]/y[count], and a drag during the same
             // step replaces them with the scene coordinates it reaches.
             if (drawLine || drawFFLaunched || drawLineDash || drawLineCircle) {
                 // count is 0 or 1 here because a release resets it at 2, which keeps these writes
                 // inside the two slots.
                 x[count] = orgSceneX;
                 System.out.println("x[count] " + x[count]);
                 y[count] = orgSceneY;
                 System.out.println("y[count] " + y[count]);
             }
             System.out.println();
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Mouse Released " + count);
             // Dropping the freehand path ends any stroke in progress; the next stroke needs a new
             // press on the overlay.
             path = null;

             if (drawLine || drawLineCircle || drawFFLaunched || drawLineDash) {
                 count++;

                 // getX and getY are relative to the node that received the release, so when the
                 // first and second steps land on different nodes the line's two ends are in
                 // different local spaces.
                 if (count == 2) {
                     line.setEndX(event.getX());
                     line.setEndY(event.getY());
                     line.setStroke(Color.FORESTGREEN);
                     line.setStrokeWidth(4);
                     line.setStrokeLineCap(StrokeLineCap.ROUND);

                     if (drawLine) {
                         // Arrow head at the end of the line
                         double dx = event.getSceneX() - x[0];
                         System.out.println("dx " + dx);
                         double dy = event.getSceneY() - y[0];
                         System.out.println("dy " + dy);
                         double theta = Math.atan2(dy, dx);
                         System.out.println("theta " + theta);
                         double rho = theta - phi;
                         System.out.println("rho " + rho);
                         // Each barb end lies barb pixels back from the tip at theta minus phi,
                         // then theta plus phi. Example: a line pointing right gives theta 0; the
                         // first barb ends at tip x - 15.32, tip y + 12.86 and the second at tip x
                         // - 15.32, tip y - 12.86, forming a V behind the tip.
                         double xEnd = event.getX() - barb * Math.cos(rho);
                         System.out.println("xEnd " + xEnd);
                         double yEnd = event.getY() - barb * Math.sin(rho);
                         System.out.println("yEnd " + yEnd);

                         arrowHead1 = new Line();
                         arrowHead1.setStartX(event.getX());
                         arrowHead1.setStartY(event.getY());
                         arrowHead1.setEndX(xEnd);
                         arrowHead1.setEndY(yEnd);
                         arrowHead1.setStroke(Color.RED);
                         arrowHead1.setStrokeWidth(4);

                         rho = theta + phi;
                         System.out.println("rho " + rho);
                         xEnd = event.getX() - barb * Math.cos(rho);
                         System.out.println("xEnd " + xEnd);
                         yEnd = event.getY() - barb * Math.sin(rho);
                         System.out.println("yEnd " + yEnd);

                         arrowHead2 = new Line();
                         arrowHead2.setStartX(event.getX());
                         arrowHead2.setStartY(event.getY());
                         arrowHead2.setEndX(xEnd);
                         arrowHead2.setEndY(yEnd);
                         arrowHead2.setStroke(Color.RED);
                         arrowHead2.setStrokeWidth(4);

                         // The line and both barbs join the pane together. In free-flow or dash
                         // mode neither branch runs, so the finished line is not added, but the
                         // modes are still reset below.
                         pane.getChildren().addAll(line, arrowHead1, arrowHead2);
                     } else if (drawLineCircle) {
                         // Orange ellipse centered on the release point, 35 pixels across
                         // horizontally and 20 vertically as radii.
                         ellipse = new Ellipse(event.getX(), event.getY(), 35, 20);
                         ellipse.setFill(Paint.valueOf("ORANGE"));
                         pane.getChildren().addAll(line, ellipse);
                     }

                     // Clearing drawFFLaunched here also means the next launchDrawFF opens its
                     // DrawFreeFlow window again.
                     drawLine = false;
                     drawLineCircle = false;
                     drawFFLaunched = false;
                     drawLineDash = false;
                     imageClicked = false;
                     count = 0;
                 } else if (count == 1) {
                     // The first step creates the line at this release point, but it is not in the
                     // pane until the second step.
                     line = new Line();
                     line.setStartX(event.getX());
                     line.setStartY(event.getY());
                 }
             }
             System.out.println();
         }
     });

     return img;
 }

 // Handlers for the player images in the scroll pane grid
 @FXML
 public ImageView addMouseEventsToImage(ImageView img) {
     // Makes a grid image draggable inside the scroll pane using the same shared drag fields as
     // the field images; these handlers take no part in line drawing and do not read count beyond
     // printing it.
     new Delta();

     img.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Image clicked");
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Mouse Dragged");
             // Same offset arithmetic as the field images, measured from the origin the press
             // handler below stores.
             double offsetX = event.getSceneX() - orgSceneX;
             double offsetY = event.getSceneY() - orgSceneY;
             double newTranslateX = orgTranslateX + offsetX;
             double newTranslateY = orgTranslateY + offsetY;

             if (event.getSource() instanceof Circle) {
                 ((Circle) event.getSource()).setCenterX(newTranslateX);
                 ((Circle) event.getSource()).setCenterY(newTranslateY);
             } else if (event.getSource() instanceof Ellipse) {
                 orgTranslateX = ((Ellipse) event.getSource()).getCenterX();
                 orgTranslateY = ((Ellipse) event.getSource()).getCenterY();
             } else {
                 ((Node) event.getSource()).setTranslateX(newTranslateX);
                 ((Node) event.getSource()).setTranslateY(newTranslateY);
             }
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_ENTERED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             if (!event.isPrimaryButtonDown()) {
             }
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_EXITED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Mouse Pressed");
             System.out.println("Pressed " + count);
             orgSceneX = event.getSceneX();
             orgSceneY = event.getSceneY();

             if (event.getSource() instanceof Circle) {
                 orgTranslateX = ((Circle) event.getSource()).getCenterX();
                 orgTranslateY = ((Circle) event.getSource()).getCenterY();
             } else if (event.getSource() instanceof Ellipse) {
                 orgTranslateX = ((Ellipse) event.getSource()).getCenterX();
                 orgTranslateY = ((Ellipse) event.getSource()).getCenterY();
             } else {
                 orgTranslateX = ((Node) event.getSource()).getTranslateX();
                 orgTranslateY = ((Node) event.getSource()).getTranslateY();
             }
         }
     });

     img.addEventHandler(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent event) {
             System.out.println("Mouse Released");
             System.out.println("Released " + count);
             // The release sets the hand cursor on the scroll pane's scene, the same cursor the
             // field-image press sets.
             scrollPane.getScene().setCursor(Cursor.HAND);
         }
     });

     return img;
 }

 public void setAnchor() {
 }

 /**
  * Turns on arrow-line mode. The DrawTriangle window opens only when the mode was off, so repeated
  * clicks while a line is pending open no second window; finishing a line clears the mode, after
  * which the next click opens one again.
  */
 @FXML
 public void launchDrawT() {
     if (!drawLine) {
         DrawTriangle drawTriangleDialog = new DrawTriangle();
         drawTriangleDialog.start(new Stage());
     }
     drawLine = true;
     System.out.println("Draw Line executed");
 }

 /**
  * Sets the ellipse mode only. Its two steps are counted by field-image releases; the overlay's
  * release handler advances count only in drawLine mode.
  */
 @FXML
 public void launchDrawLineCircle() {
     drawLineCircle = true;
     System.out.println("Draw Circle executed");
 }

 /**
  * Starts freehand drawing. It opens DrawFreeFlow once until the mode is cleared, creates a new
  * stroke group, adds a Clear button, width and RGB sliders and a sample line to the pane, and
  * installs the overlay's press, drag and release handlers. Each call repeats the setup, so a
  * second call stacks another set of controls at the same positions.
  */
 @FXML
 public void launchDrawFF() {
     if (!drawFFLaunched) {
         DrawFreeFlow drawFF = new DrawFreeFlow();
         drawFF.start(new Stage());
     }
     drawFFLaunched = true;
     System.out.println("Draw Free Flow executed");

     // A new group per call; a group added by an earlier call stays in the pane until the next
     // design change clears it.
     lineGroup = new Group();

     Button btnClear = new Button();
     btnClear.setLayoutX(1);
     btnClear.setLayoutY(420);
     btnClear.setText("Clear");
     btnClear.setOnAction(new EventHandler<ActionEvent>() {
         @Override
         public void handle(ActionEvent event) {
             // The handler reads the lineGroup field when clicked, so Clear empties the group made
             // by the latest launchDrawFF call.
             lineGroup.getChildren().removeAll(lineGroup.getChildren());
         }
     });

     Label labelStroke = new Label("Stroke Width");
     labelStroke.setLayoutX(71);
     labelStroke.setLayoutY(440);
     Slider strokeSlider = new Slider(MINSTROKE, MAXSTROKE, DEFAULTSTROKE);
     strokeSlider.setLayoutX(165);
     strokeSlider.setLayoutY(440);
     // Stroke width starts at 3 and ranges 1 to 30; the sliders below start at red 0, green 0,
     // blue 255.
     pane.getChildren().addAll(btnClear, labelStroke, strokeSlider);

     Label labelRed = new Label("R");
     labelRed.setLayoutX(148);
     labelRed.setLayoutY(415);
     Slider redSlider = new Slider(MINRGB, MAXRGB, DEFAULTRED);
     redSlider.setLayoutX(165);
     redSlider.setLayoutY(415);
     pane.getChildren().addAll(labelRed, redSlider);

     Label labelGreen = new Label("G");
     labelGreen.setLayoutX(310);
     labelGreen.setLayoutY(415);
     Slider greenSlider = new Slider(MINRGB, MAXRGB, DEFAULTGREEN);
     greenSlider.setLayoutX(327);
     greenSlider.setLayoutY(415);
     pane.getChildren().addAll(labelGreen, greenSlider);

     Label labelBlue = new Label("B");
     labelBlue.setLayoutX(472);
     labelBlue.setLayoutY(415);
     Slider blueSlider = new Slider(MINRGB, MAXRGB, DEFAULTBLUE);
     blueSlider.setLayoutX(489);
     blueSlider.setLayoutY(415);
     pane.getChildren().addAll(labelBlue, blueSlider);

     // Stroke color follows the RGB sliders
     ObjectBinding<Paint> colorBinding = new ObjectBinding<Paint>() {
         {
             // The binding is invalidated by any of the three sliders and recomputed on the next
             // read. intValue truncates, so 127.9 gives 127, and the 0 to 255 slider range keeps
             // Color.rgb in bounds.
             super.bind(new Observable[]{redSlider.valueProperty(), greenSlider.valueProperty(),
                     blueSlider.valueProperty()});
         }

         @Override
         protected Paint computeValue() {
             return Color.rgb(redSlider.valueProperty().intValue(), greenSlider.valueProperty().intValue(),
                     blueSlider.valueProperty().intValue());
         }
     };

     // Preview stroke whose width and color are bound to the sliders; new paths read their style
     // from it.
     Line sampleLine = new Line(330, 445, 455, 450);
     sampleLine.strokeWidthProperty().bind(strokeSlider.valueProperty());
     sampleLine.strokeProperty().bind(colorBinding);
     pane.getChildren().add(sampleLine);

     rect.setCursor(Cursor.CROSSHAIR);

     rect.setOnMousePressed(new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent me) {
             // Each press starts a new path with the sample line's current width and color. The
             // values are copied, not bound, so later slider changes affect only later strokes.
             // The path is mouse-transparent so presses and drags keep reaching the overlay
             // beneath it.
             path = new Path();
             path.setMouseTransparent(true);
             path.setStrokeWidth(sampleLine.getStrokeWidth());
             path.setStroke(sampleLine.getStroke());
             lineGroup.getChildren().add(path);
             path.getElements().add(new MoveTo(me.getX(), me.getY()));
         }
     });

     rect.setOnMouseReleased(new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent me) {
             // Besides ending the stroke, the overlay also counts steps of arrow-line mode,
             // sharing count with the field images; a line finished here gets no arrowhead and is
             // in overlay-local coordinates.
             path = null;
             if (drawLine) {
                 count++;
                 // Example: the first release makes count 1 and starts a line; the second makes it
                 // 2, clears the mode, resets count to 0 and adds the finished line.
                 if (count == 2) {
                     drawLine = false;
                     count = 0;
                     line.setEndX(me.getX());
                     line.setEndY(me.getY());
                     line.setStroke(Color.FORESTGREEN);
                     line.setStrokeWidth(4);
                     line.setStrokeLineCap(StrokeLineCap.ROUND);
                     pane.getChildren().add(line);
                 } else if (count == 1) {
                     line = new Line();
                     line.setStartX(me.getX());
                     line.setStartY(me.getY());
                 }
             }
         }
     });

     rect.setOnMouseDragged(new EventHandler<MouseEvent>() {
         @Override
         public void handle(MouseEvent me) {
             // Points outside the overlay are skipped, so a stroke that leaves and re-enters joins
             // the last inside point to the re-entry point with a straight segment.
             if (rect.getBoundsInLocal().contains(me.getX(), me.getY())) {
                 path.getElements().add(new LineTo(me.getX(), me.getY()));
             }
         }
     });

     // Raising the overlay makes it catch the field's presses; the stroke group is added after it,
     // so strokes paint above the overlay while their mouse transparency lets the overlay still
     // receive presses.
     rect.setFill(Paint.valueOf("#2197ff3f"));
     rect.toFront();
     pane.getChildren().add(lineGroup);
 }

 /**
  * Returns its argument unchanged; the grid labels show the names from convertImageNameMgr.
  */
 @FXML
 public String changePlayerName(String imgName) {
     return imgName;
 }

 /**
  * Returns the last load or save location, or null when none has been stored under the filePath
  * key.
  */
 public File getPlayerFilePath() {
     // Stored per user under the node for GalmeRex's package.
     Preferences prefs = Preferences.userNodeForPackage(GalmeRex.class);
     String filePath = prefs.get("filePath", null);
     if (filePath != null) {
         return new File(filePath);
     } else {
         return null;
     }
 }

 /**
  * Passing null removes the key, so getPlayerFilePath returns null afterwards.
  */
 public void setPlayerFilePath(File file) {
     Preferences prefs = Preferences.userNodeForPackage(GalmeRex.class);
     if (file != null) {
         prefs.put("filePath", file.getPath());
     } else {
         prefs.remove("filePath");
     }
 }

 /**
  * Replaces playerData with the players in the XML file. Unmarshalling happens before the clear,
  * so a file that fails to parse shows an error alert and leaves playerData unchanged.
  */
 public void loadPlayerDataFromFile(File file) {
     try {
         JAXBContext context = JAXBContext.newInstance(Player_OLDWrapper.class);
         Unmarshaller um = context.createUnmarshaller();

         Player_OLDWrapper wrapper = (Player_OLDWrapper) um.unmarshal(file);

         playerData.clear();
         playerData.addAll(wrapper.getPlayer_OLD());

         // The path is remembered only after a successful load.
         setPlayerFilePath(file);

     } catch (Exception e) {
         Alert alert = new Alert(Alert.AlertType.ERROR);
         alert.setTitle("Error");
         alert.setHeaderText("Could not load data");
         alert.setContentText("Could not load data from file:\n" + file.getPath());

         alert.showAndWait();
     }
 }

 /**
  * Writes playerData to the file as indented XML through the JAXB wrapper; any failure shows an
  * error alert naming the file.
  */
 public void savePlayerDataToFile(File file) {
     try {
         JAXBContext context = JAXBContext.newInstance(Player_OLDWrapper.class);
         Marshaller m = context.createMarshaller();
         // Makes the marshaller indent the XML.
         m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

         Player_OLDWrapper wrapper = new Player_OLDWrapper();
         // The wrapper is given playerData itself, so the file reflects the list's contents at the
         // time of marshalling.
         wrapper.setPlayer_OLD(playerData);

         m.marshal(wrapper, file);

         // The path is stored only after the write succeeds, so a failed save keeps the previous
         // remembered path.
         setPlayerFilePath(file);
     } catch (Exception e) {
         Alert alert = new Alert(Alert.AlertType.ERROR);
         alert.setTitle("Error");
         alert.setHeaderText("Could not save data");
         alert.setContentText("Could not save data to file:\n" + file.getPath());

         alert.showAndWait();
     }
 }
}
