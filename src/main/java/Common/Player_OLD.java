package Common;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

import javafx.beans.property.DoubleProperty;
import javafx.scene.Group;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Line;
import javafx.scene.shape.Path;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Player Class. Responsible for all player operations.
 * Has information such as position, paths, arrowhead and opponent status.
 */
@XmlRootElement(name = "Player")
public class Player_OLD extends ImageView implements Cloneable
{
    /**
     * MAXPATHS and ARROWHEADLINES are only the starting capacities of the Paths and ArrowheadPaths
     * lists. Nothing here stops a list from growing past them.
     */
    private int MAXPATHS = 11; // Max paths allowed on a player.
    private int ARROWHEADLINES = 3; //Line Paths Allowed for Arrowhead.
    
    private String Type;
    private Point Position;
    private javafx.scene.shape.Path Path;
    private ArrayList<javafx.scene.shape.Path> Paths; //All Paths on the Player.
    private Ellipse Ellipse;
    private Line Arrowhead1;
    private Line Arrowhead2;
    
    private Path ArrowheadPath1;
    private Path ArrowheadPath2;
    
    private ArrayList<javafx.scene.shape.Path> ArrowheadPaths; //All arrowhead Paths on the Player.
    private ArrayList<Group> LineGroups;
    private boolean Opponent;
    private String ColorData;
    private String ImageFile;
    private int PlayerID;
	
	/**
	 * Enumeration Type for the type of player it is. 
	 * <p>Offense for when the Player object is for Offense Side.
	 * <p>Defense for when the Player object is for Defense Side.
	 * <p>Special Team for when the Player object is for Special Team Side.
	 * <p>Generic for when the Player object is for Generic players.
	 * <p>Total Number of enum fields.</p>
	 */
	public enum TypeOfPlayer
	{
		/** Offense Player */
		OFFENSE,
		/** Defense Player */
		DEFENSE,
		/** Special Team Player */
		SPECIAL_TEAM,
		/** Generic Player */
		GENERIC,
		/** Count Number of Enumerations */
		TOTAL,
	} 

    /**
    * Initializes a Player
    */
	public Player_OLD()
	{
		// Only Type, Position and the two path lists get fresh objects here. Path, Ellipse, the
		// arrowheads, LineGroups, ColorData and ImageFile stay null until set.
		Type = new String();
		Position = new Point();
		Paths = new ArrayList<>(MAXPATHS);
		ArrowheadPaths = new ArrayList<>(ARROWHEADLINES);
		Opponent = false;
	}
    
	/**
	 * Initializes a Player with a position set by point and an assigned type. 
	 * 
	 * @param type 	Type of Player 
	 * @param pos	Position for the Player
	 */
    public Player_OLD(String type, Point pos)
	{
		// The Point is kept by reference, and java.awt.Point is mutable, so moving the caller's
		// Point moves this player too.
		Type = type;
		Position = pos;
		Paths = new ArrayList<>(MAXPATHS);
		ArrowheadPaths = new ArrayList<>(ARROWHEADLINES);
	}
    
	/**
	 * Initializes the player with x and y position values and a type.
	 * 
	 * @param type	Type of Player
	 * @param X		X position of Player
	 * @param Y		Y position of Player
	 */
    public Player_OLD(String type, int X, int Y)
	{
		Type = type; 
		Position = new Point(X,Y);
		Paths = new ArrayList<>(MAXPATHS);
		ArrowheadPaths = new ArrayList<>(ARROWHEADLINES);
	}
    
	/**
	 * Initialize Player with type and color data.
	 * @param type 	Type of Player
	 * @param colorData	Color for the Player
	 */
    public Player_OLD(String type, String colorData)
	{
		// This constructor leaves Position null, so getPosition returns null until setPosition is
		// called.
		Type = type;
		ColorData = colorData;
		Paths = new ArrayList<>(MAXPATHS);
		ArrowheadPaths = new ArrayList<>(ARROWHEADLINES);
	}
    
	/**
	 * Initialize Player with a type, position, color, file, and ID.
	 * @param type	Type of Player
	 * @param pos	Position of Player
	 * @param colorData	Color of Player
	 * @param imgFile Image File of Player
	 * @param id	Player ID
	 */
    public Player_OLD(String type, Point pos, String colorData, String imgFile, int id)
	{
		Type = type;
		Position = pos;
		ColorData = colorData;
		ImageFile = imgFile;
		PlayerID = id;
		Paths = new ArrayList<>(MAXPATHS);
		ArrowheadPaths = new ArrayList<>(ARROWHEADLINES);
	}
	
	/**
	 * Initialize Player with a type, position, paths, color, image file, and ID.
	 * @param type	Type of Player
	 * @param pos	Position of Player
	 * @param paths Paths of Player
	 * @param colorData	Color of Player
	 * @param imgFile	Image File of Player
	 * @param id	Player ID
	 */
    public Player_OLD(String type, Point pos, ArrayList<Path> paths, String colorData, String imgFile, int id)
	{
		Type = type;
		Position = pos;
		// A null paths argument is replaced by an empty list. A non-null list is kept by reference
		// and is not copied.
		Paths = paths != null ? paths : new ArrayList<>(MAXPATHS);
		ArrowheadPaths = new ArrayList<>(ARROWHEADLINES);
		ColorData = colorData;
		ImageFile = imgFile;
		PlayerID = id;
	}
    
	/**
	 * Assigned for the Line of the Player's path
	 * @see #setPath(Path)
	 * @return Path
	 */
	@XmlElement(name = "Path") public final javafx.scene.shape.Path getPath()
	{
		return Path;
	}
    
	/**
	 * Used for the Paths drawn for the Player_OLD.
	 *
	 * @see #setPaths(ArrayList)
	 * @return ArrayList of Paths
	 */
	@XmlElement(name = "Paths") public final ArrayList<javafx.scene.shape.Path> getPaths()
	{
		return Paths;
	}

	/**
	 * Assigned for Line 1 of playerArrowhead.
	 * @see #setArrowhead1(Line)
	 * @return Line
	 */
	@XmlElement(name = "Arrowhead1") public final Line getArrowhead1()
	{
		return Arrowhead1;
	}

	/**
	 * Assigned for Line 2 of playerArrowhead.
	 * @see #setArrowhead2(Line)
	 * @return line
	 */
	@XmlElement(name = "Arrowhead2") public final Line getArrowhead2()
	{
		return Arrowhead2;
	}
	
	@XmlElement(name = "ArrowheadPath1") public final Path getArrowheadPath1()
	{
		return ArrowheadPath1;
	}
	
	@XmlElement(name = "ArrowheadPath2") public final Path getArrowheadPath2()
	{
		return ArrowheadPath2;
	}
	
	@XmlElement(name = "ArrowheadPaths") public final ArrayList<Path> getArrowheadPaths()
	{
		return ArrowheadPaths;
	}

	/**
	 * Assigned for the playerEllipse Object.
	 *
	 * @see #setEllipse(Ellipse) 
	 * @return Ellipse
	 */
	@XmlElement(name = "Ellipse") public final javafx.scene.shape.Ellipse getEllipse()
	{
		return Ellipse;
	}
	
	@XmlElement(name = "LineGroup") public final ArrayList<Group> getLineGroups()
	{
	    return LineGroups;
	}

	/**
	 * Used for the position of the Player_OLD.
	 *
	 * @see #setPosition(Point) 
	 * @return Point
	 */
	@XmlElement(name = "Position") public final Point getPosition()
	{
		return Position;
	}

	/**
	 * Used for the Object Type of the Player_OLD.
	 *
	 * @see #setType(String) 
	 * @return String
	 */
	@XmlElement(name = "Type") public final String getType()
	{
		return Type;
	}

	/**
	 * Used for the check if the Player_OLD is an opponent.
	 *
	 * @see #setOpponent(boolean) 
	 * @return boolean
	 */
	@XmlElement(name = "Opponent") public final boolean getOpponent()
	{
		return Opponent;
	}
	
    @XmlElement(name = "Color") public final String getColorData()
	{
		return ColorData;
	}
	
    @XmlElement(name = "Image") public final String getImageFile()
	{
		return ImageFile;
	}
    
    @XmlElement(name = "Player ID") public final int getPlayerID()
	{
		return PlayerID;
	}
    
    public final Color getColor()
	{
		// ColorData holds the packed 0xAARRGGBB int as text, decimal or 0x hex. No colour data
		// gives null.
		return getColorData() == null ? null : new Color(Integer.decode(getColorData()), true);
	}
    
    public final void setPosition(Point value)
	{
		Position = value;
	}

    public final void setType(String value)
	{
		Type = value;
	}

    public final void setOpponent(boolean value)
	{
		Opponent = value;
	}
    
	/**
	 * Assigned for the Line of the Player_OLD's Path
	 * @see #getPath()
	 * @param value Line 
	 */
	public final void setPath(Path value)
	{
		// Each call makes value the current path and also appends it to Paths. Passing the same
		// Path twice adds it to Paths twice.
		Path = value;
		Paths.add(value);
	}

    /**
     * The list is adopted by reference, so later setPath calls append to the caller's list.
     */
    public final void setPaths(ArrayList<Path> value)
	{
		Paths = null;
		Paths = value;
	}

	/**
	 * Assigned for the playerEllipse object.
	 * @see #getEllipse()
	 * @param value Ellipse
	 */
	public final void setEllipse(Ellipse value)
	{
		Ellipse = value;
	}
    
	/**
	 * Assigned for Line 1 of playerArrowhead.
	 * @see #getArrowhead1()
	 * @param value Line 
	 */
	public final void setArrowhead1(Line value)
	{
		Arrowhead1 = value;
	}

	/**
	 * Assigned for Line 2 of playerArrowhead.
	 * @see #getArrowhead2()
	 * @param value Line 
	 */
	public final void setArrowhead2(Line value)
	{
		Arrowhead2 = value;
	}
	
	/**
	 * This Path overload also appends to ArrowheadPaths. Every call grows that list, and repeated
	 * values are kept.
	 */
	@XmlElement(name = "ArrowheadPath1") public final void setArrowhead1(Path value)
	{
		ArrowheadPath1 = value;
		ArrowheadPaths.add(value);
	}
	@XmlElement(name = "ArrowheadPath2") public final void setArrowhead2(Path value)
	{
		ArrowheadPath2 = value;
		ArrowheadPaths.add(value);
	}
	/**
	 * The list is adopted by reference, so later setArrowhead1 and setArrowhead2 calls with a Path
	 * append to it.
	 */
	public final void setArrowheadPaths(ArrayList<Path> value)
	{
		ArrowheadPaths = null;
		ArrowheadPaths = value;
	}
	
    public final void setLineGroups(ArrayList<Group> value)
	{
	    LineGroups = value;
	}
    
	/**
	 * The Paths list itself is new, but each Path object and the Position point are shared with
	 * the original. The node id and PlayerID are both carried over.
	 */
	public final Object Clone()
	{
		Player_OLD player = new Player_OLD();
		player.setPaths(new ArrayList<>());
		for (Path path : getPaths())
		{
			player.getPaths().add(path);
		}
		player.setId(getId());
		player.setPlayerID(getPlayerID());
		player.setPosition(getPosition());
		player.setType(getType());
		player.setOpponent(getOpponent());
		player.setColorData(getColorData());
		player.setImageFile(getImageFile());
		return player;
	}
	
	public final void setColorData(String value)
	{
		ColorData = value;
	}
	
    public final void setColor(Color value)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
    
    public final void setImageFile(String value)
	{
		ImageFile = value;
	}
    
    public final void setPlayerID(int value)
	{
		PlayerID = value;
	}
	
	/**
	 * The circle has radius 0. x and y are bound to its centre, so moving the anchor drives those
	 * properties, and they can no longer be set directly while bound.
	 */
	class Anchor extends Circle 
	{
		Anchor(Color color, DoubleProperty x, DoubleProperty y) {
		    super(x.get(), y.get(), 0.0);

		    x.bind(centerXProperty());
		    y.bind(centerYProperty());
		}
	}

	public Color FromArgb(int colorData) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	public void ToArgb()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
        /**
         * These helpers read one 8-bit channel from a packed 0xAARRGGBB int. For 0x80FF4020,
         * A=128, R=255, G=64 and B=32.
         */
        public static int getA(int argb) {
        // The mask is needed because >> keeps the sign. Without it, 0x80FF4020 >> 24 gives -128
        // instead of 128.
        return (argb >> 24) & 0xFF;
    }

    public static int getR(int argb) {
        return (argb >> 16) & 0xFF;
    }

    public static int getG(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int getB(int argb) {
        return argb & 0xFF;
    }

    /**
     * The result is packed as 0xAARRGGBB. Each argument is cut to its low 8 bits, so 256 adds 0.
     * getARGBInt(128,255,64,32) returns 0x80FF4020, which is a negative int.
     */
    public static int getARGBInt(int a, int r, int g, int b)
    {
        return ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }
    
}
