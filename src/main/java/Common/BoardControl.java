package Common;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.PaintEvent;
import java.util.ArrayList;

import javafx.event.Event;
import javafx.scene.control.Control;
import javafx.scene.image.ImageView;
import javafx.scene.input.DragEvent;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import sun.reflect.generics.reflectiveObjects.NotImplementedException;

/**
 * The Class BoardControl.
 */
public class BoardControl
{
    
    /** The Constant NUM_PLAYERS. */
    private final int NUM_PLAYERS = 11;
    
    /** The p size. */
    float pSize = 0;
    
    /** The portion. */
    int portion = 4;
    
    /** The zoom level. */
    private int zoomLevel = 2;

    /** The moving player. */
    public ImageView movingPlayer;
    
    /** The mouse down position. */
    private Point mouseDownPosition;
    
    /** The mouse down. */
    private boolean mouseDown;

    /** The list players. */
    public ArrayList<Control> listPlayers = new ArrayList<Control>();
    
    /** The list opponents. */
    public ArrayList<Control> listOpponents = new ArrayList<Control>();

    /** The defaultfontname. */
    public static String defaultfontname = "Arial";
    
    /** The defaultfontsize. */
    public static int defaultfontsize = 28;
    
    /** The defaultcolor. */
    public Color defaultcolor = Color.RED;

    /** The current arrow. */
    public PlayerPath currentArrow;
    
    /** The b draw. */
    public boolean bDraw= false;

    /** The b free flow. */
    public boolean bFreeFlow = false;
    
    /** The b straight lines. */
    public boolean bStraightLines = false;
    
    /** The Num points. */
    private int NumPoints = 1;
    
    /** The b modified. */
    public boolean bModified;
    
    /** The player move. */
    private boolean playerMove = false;

    /** The select rect. */
    Rectangle selectRect = new Rectangle();
    
    /** The b draw rect. */
    boolean bDrawRect = false;
    
    /** The coll rect. */
    Rectangle collRect = new Rectangle();
    
    /** The list text boxes. */
    public ArrayList<Control> listTextBoxes = new ArrayList<Control>();
    
    /** The list special lines. */
    public ArrayList<Control> listSpecialLines = new ArrayList<Control>();

    /** The Line color. */
    public Color LineColor;
    
    /** The Line type. */
    public PlayerPathType LineType;
    
    /** The End type. */
    public PathEndType EndType;

    /** The selected player. */
    public PlayerControl SelectedPlayer;

    /**
     * Adds the players.
     */
    public void AddPlayers()
    {
        // TODO: To be done...
    }

    /**
     * Creates the player type.
     *
     * @param type the type
     * @param xLoc the x loc
     * @param yLoc the y loc
     * @param bOpponent the b opponent
     * @return the player control
     */
    private PlayerControl CreatePlayerType(String type, int xLoc, int yLoc, boolean bOpponent)
    {
        return new PlayerControl(type, bOpponent);
    }

    /**
     * Creates the special line.
     *
     * @param type the type
     * @param p the p
     * @param color the color
     * @return the special line control
     */
    private SpecialLineControl CreateSpecialLine(SpecialLineType type, Point p, Color color)
    {
        return new SpecialLineControl();
    }

    /**
     * Player_ after new change.
     *
     * @param sender the sender
     * @param e the e
     */
    void player_AfterNewChange(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Player_ player path removed.
     *
     * @param sender the sender
     * @param e the e
     */
    void player_PlayerPathRemoved(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Player_ player removed.
     *
     * @param sender the sender
     * @param e the e
     */
    void player_PlayerRemoved(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Textbox_ text box change font.
     *
     * @param sender the sender
     * @param e the e
     */
    void textBox_TextBoxChangeFont(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Textbox_ text box change color.
     *
     * @param sender the sender
     * @param e the e
     */
    void textBox_TextBoxChangeColor(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Textbox_ text box removed.
     *
     * @param sender the sender
     * @param e the e
     */
    void textBox_TextBoxRemoved(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Player_ player type changed.
     *
     * @param sender the sender
     * @param e the e
     */
    void player_PlayerTypeChanged(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Player_ player color changed.
     *
     * @param sender the sender
     * @param e the e
     */
    void player_PlayerColorChanged(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Clear moved player.
     */
    public void ClearMovedPlayer()
    {
        // TODO: To be done...
    }

    /**
     * Player_ mouse down.
     *
     * @param sender the sender
     * @param e the e
     */
    public void player_MouseDown(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }

    /**
     * Player_ mouse up.
     *
     * @param sender the sender
     * @param e the e
     */
    private void player_MouseUp(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }

    /**
     * Player_ mouse move.
     *
     * @param sender the sender
     * @param e the e
     */
    public void player_MouseMove(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }

    /**
     * Move player.
     *
     * @param player the player
     * @param mouseLocation the mouse location
     * @param single the single
     */
    public void MovePlayer(Control player, Point mouseLocation, boolean single)
    {
        // TODO: To be done...
    }

    /**
     * My board mouse move.
     *
     * @param p the p
     */
    private void MyBoardMouseMove(Point p){
        // TODO: To be done...
    }

    /**
     * Player flip.
     *
     * @param player the player
     */
    public void PlayerFlip(PlayerControl player)
    {
        // TODO: To be done...
    }

    /**
     * Player points flip.
     *
     * @param pts the pts
     * @param boardHeight the board height
     * @param PlayerHeight the player height
     */
    public void PlayerPointsFlip(ArrayList<Point> pts, int boardHeight, int PlayerHeight)
    {
        // TODO: To be done...
    }

    /**
     * Control_ removed.
     *
     * @param sender the sender
     * @param e the e
     */
    public void control_Removed(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }

    /**
     * On resize.
     *
     * @param e the e
     */
    public void OnResize(Event e)
    {
        // TODO: To be done...
    }

    /**
     * Draw selection.
     *
     * @param graphics the graphics
     */
    public void DrawSelection(Graphics graphics)
    {
        // TODO: To be done...
    }

    /**
     * On paint.
     *
     * @param e the e
     */
    public void OnPaint(PaintEvent e)
    {
        // TODO: To be done...

    }

    /**
     * On drag over.
     *
     * @param e the e
     */
    public void OnDragOver(DragEvent e)
    {
        // TODO: To be done...
    }

    /**
     * Show too many players warning.
     *
     * @param playersType the players type
     */
    public void ShowTooManyPlayersWarning(String playersType)
    {
        // TODO: To be done...
    }

    /**
     * Adds the drag drop players.
     *
     * @param PlayerLocation the player location
     * @param PlayerType the player type
     */
    public void AddDragDropPlayers(Point PlayerLocation, String PlayerType)
    {
        // TODO: To be done...
    }

    /**
     * Player check.
     *
     * @param type the type
     * @return true, if successful
     */
    public boolean PlayerCheck(String type)
    {

        return false;
    }

    /**
     * On drag drop.
     *
     * @param e the e
     */
    public void OnDragDrop(DragEvent e)
    {
        // TODO: To be done...
    }

    /**
     * Check player offense side.
     *
     * @param type the type
     * @return true, if successful
     */
    public boolean CheckPlayerOffenseSide(String type)
    {
        return false;
    }

    /**
     * Adds the player_ click.
     *
     * @param sender the sender
     * @param e the e
     */
    public void AddPlayer_Click(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Board_ double click.
     *
     * @param sender the sender
     * @param e the e
     */
    public void Board_DoubleClick(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Adds the a player.
     *
     * @param opponent the opponent
     * @param player the player
     */
    private void AddAPlayer(boolean opponent, PlayerControl player)
    {
        // Our-team players go to listPlayers and opponents to listOpponents. Each list is capped
        // at NUM_PLAYERS (11) by this method.
        if (opponent == false)  // it belongs to our team
        {
            // The strict less-than admits the 11th player (size 10 < 11) and sends the 12th to the
            // warning, so this path never grows the list past 11.
            if (listPlayers.size() < NUM_PLAYERS)
            {
                // A type rejected by PlayerCheck drops the player without any message. The warning
                // below is only for the size cap.
                if (PlayerCheck(player.getTypeSelector()))
                    listPlayers.add(player);
            }
            else
                ShowTooManyPlayersWarning("players");

        }
        else
        {
            // Opponents skip the type check, so only the count limit applies on this side. The
            // label is passed to the warning exactly as written.
            if (listOpponents.size() < NUM_PLAYERS)
                listOpponents.add(player);
            else
                ShowTooManyPlayersWarning("oponents");
        }

    }

    /**
     * On got focus.
     *
     * @param e the e
     */
    protected void OnGotFocus(Event e)
    {
        // Regaining focus always clears the pressed-button flag, so any handler reading mouseDown
        // afterwards starts from a released state.
        mouseDown = false;
    }

    /**
     * Board control_ mouse move.
     *
     * @param sender the sender
     * @param e the e
     */
    private void BoardControl_MouseMove(Object sender, MouseEvent e)
    {
        //todo
    }

    /**
     * Board control_ mouse down.
     *
     * @param sender the sender
     * @param e the e
     */
    private void BoardControl_MouseDown(Object sender, MouseEvent e)
    {
        //todo
    }

    /**
     * Board control_ mouse up.
     *
     * @param sender the sender
     * @param e the e
     */
    private void BoardControl_MouseUp(Object sender, MouseEvent e)
    {
        //todo
    }

    /**
     * Board_ mouse click.
     *
     * @param sender the sender
     * @param e the e
     */
    private void Board_MouseClick(Object sender, MouseEvent e)
    {
        //todo
    }

    /**
     * Board_ right click.
     *
     * @param sender the sender
     * @param e the e
     */
    private void Board_RightClick(Object sender, Event e)
    {
        //todo
    }

    /**
     * Check point in rect.
     *
     * @param rect the rect
     * @param pt the pt
     * @param pSize the p size
     * @return true, if successful
     */
    private boolean CheckPointInRect(Rectangle rect, Point pt, int pSize)
    {
        return false;
    }

    /**
     * Board control_ key down.
     *
     * @param sender the sender
     * @param e the e
     */
    private void BoardControl_KeyDown(Object sender, KeyEvent e)
    {
        //todo
    }

    /**
     * Fill.
     *
     * @param play the play
     */
    public void Fill(PlayDesign play)
    {
        // TODO: To be done...
    }

    /**
     * Offense group_ click.
     *
     * @param sender the sender
     * @param e the event argument
     */
    private void OffenseGroup_Click(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Defense group_ click.
     *
     * @param sender the sender
     * @param e the event argument
     */
    private void DefenseGroup_Click(Object sender, Event e)
    {
        // TODO: To be done...
    }

    /**
     * Fill.
     *
     * @param play the players to place
     * @param players the list of player controls
     * @param bOpponent the true if the team is playing defense
     */
    public void Fill(ArrayList<Player> play, ArrayList<Control> players, boolean bOpponent)
    {
        // TODO: To be done...
    }

    /**
     * Removes the player control.
     *
     * @param p the player control
     */
    public void RemovePlayer(Control p)
    {
        // TODO: To be done...
    }

    /**
     * Predefined group.
     */
    public void PredefinedGroup()
    {
        // TODO: To be done...
    }

    /**
     * Change player colors.
     *
     * @param c the color
     */
    public void ChangePlayerColors(Color c)
    {
        // TODO: To be done...
    }

    /**
     * Zoom level.
     *
     * @param level the level
     */
    private void Zoom(int level)
    {
        // TODO: To be done...
    }

    /**
     * On after new change.
     *
     * @param e the e
     */
    protected void OnAfterNewChange(Event e)
    {
        // TODO: To be done...
    }

    /**
     * Gets the zoom level.
     *
     * @return the zoom level
     */
    public int getZoomLevel()
    {
        // Starts at 2. After any setZoomLevel call it is at least 1.
        return zoomLevel;
    }

    /**
     * Sets the zoom level; values below 1 are raised to 1.
     *
     * @param value the zoom level
     */
    public void setZoomLevel(int value)
    {
        // The value is stored before the clamp and Zoom are applied, so getZoomLevel and Zoom see
        // the same number.
        zoomLevel = value;
        // Zero and negatives become 1, so 0 or -3 give 1 while 5 stays 5. There is no upper bound.
        if (zoomLevel <= 0)
            zoomLevel = 1;
        // Zoom only ever receives the clamped value, never anything below 1.
        Zoom(zoomLevel);
    }

    /**
     * Sets the action type.
     */
    public void setActionType()
    {
        // TODO: To be done...
    }

    /**
     * Gets the action color.
     *
     * @return the action color
     */
    public Color getActionColor()
    {
        // Every call ends in an unchecked NotImplementedException, so no color is ever returned.
        throw new NotImplementedException();
    }

    /**
     * Sets the action color.
     */
    public void setActionColor()
    {
        // TODO: To be done...
    }

    /**
     * Gets the back color.
     *
     * @return the back color
     */
    public Color getBackColor()
    {
        // Always returns ALICEBLUE. setBackColor takes no argument, so nothing can change this
        // result.
        return Color.ALICEBLUE;
    }

    /**
     * Sets the back color.
     */
    public void setBackColor()
    {
        // Every call ends in an unchecked NotImplementedException.
        throw new NotImplementedException();
    }

    /**
     * On player selected.
     *
     * @param e the e
     */
    protected void OnPlayerSelected(Event e)
    {
        // TODO: To be done...
    }

    /**
     * On player un selected.
     *
     * @param e the e
     */
    protected void OnPlayerUnSelected(Event e)
    {
        // TODO: To be done...
    }

    /**
     * Text box press, move and release handlers are kept separate from the player_ and
     * BoardControl_ mouse handlers.
     */
    private void textBox_MouseDown(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }

    private void textBox_MouseMove(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }

    private void textBox_MouseUp(Object sender, MouseEvent e)
    {
        // TODO: To be done...
    }


}
