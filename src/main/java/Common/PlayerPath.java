package Common;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

/**
 * A drawn path: its points, a line type, an end style and a colour packed into one ARGB int.
 */
public class PlayerPath implements Cloneable {

    private ArrayList<Point> Points;

    public PlayerPath() {
        setPoints(new ArrayList<>());
    }

    /**
     * @return the Points
     */
    public final ArrayList<Point> getPoints() {
        return Points;
    }

    /**
     * @param value the Points to set
     */
    public final void setPoints(ArrayList<Point> value) {
        Points = value;
    }

    /**
     * @return the Type
     */
    public final PlayerPathType getType() {
        return Type;
    }

    /**
     * @param value the Type to set
     */
    public final void setType(PlayerPathType value) {
        Type = value;
    }

    /**
     * @return the EndType
     */
    public final PathEndType getEndType() {
        return EndType;
    }

    /**
     * @param value the EndType to set
     */
    public final void setEndType(PathEndType value) {
        EndType = value;
    }
    /**
     * Defaults are the first declared constant of each enum. For PlayerPathType that is None.
     */
    private PlayerPathType Type = PlayerPathType.values()[0];
    private PathEndType EndType = PathEndType.values()[0];
    /**
     * Packed ARGB with 8 bits per component and alpha in the top byte. The default 0 is fully
     * transparent black.
     */
    private int ColorData;

    /**
     * @return the ColorData
     */
    public final int getColorData() {
        return ColorData;
    }

    /**
     * @param value the ColorData to set
     */
    public final void setColorData(int value) {
        ColorData = value;
    }
    //Methods

    /**
     * @return the Color
     */
    public final Color getColor() {
        return FromArgb(getColorData());
    }

    /**
     * @param value the Color to set
     */
    public final void setColor(Color value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * @return a copy of this path with an empty point list
     */
    public final Object Clone() {
        PlayerPath path = new PlayerPath();
        path.setPoints(new ArrayList<>());

        path.setType(getType());
        path.setEndType(getEndType());
        path.setColorData(getColorData());
        return path;
    }

    public Color FromArgb(int colorData) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void ToArgb() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Gets the alpha component of an ARGB integer.
     *
     * @param argb the ARGB integer
     * @return The alpha component value.
     */
    public static int getA(int argb) {
        // >> keeps the sign, so the mask is needed. For 0x80FF0000, shifting by 24 gives -128, and
        // the mask turns it into 128.
        return ((argb >> 24) & 0xFF);
    }

    /**
     * Gets the red component of an ARGB integer.
     *
     * @param argb the ARGB integer
     * @return The red component value.
     */
    public static int getR(int argb) {
        return ((argb >> 16) & 0xFF);
    }

    /**
     * Gets the green component of an ARGB integer.
     *
     * @param argb the ARGB integer
     * @return The green component value.
     */
    public static int getG(int argb) {
        return ((argb >> 8) & 0xFF);
    }

    /**
     * Gets the blue component of an ARGB integer.
     *
     * @param argb the ARGB integer
     * @return The blue component value.
     */
    public static int getB(int argb) {
        return (argb & 0xFF);
    }

    /**
     * Builds an ARGB integer from alpha, red, green and blue components.
     *
     * @param a alpha
     * @param r red
     * @param g green
     * @param b blue
     * @return the ARGB integer
     */
    public static int getARGBInt(int a, int r, int g, int b) {
        // Each component is masked to 8 bits so it cannot spill into its neighbour; 256 becomes 0.
        // For example, (255, 255, 0, 0) packs to 0xFFFF0000, which is -65536 as an int.
        int rgb = (a & 0xFF) << 24;
        rgb |= (r & 0xFF) << 16;
        rgb |= (g & 0xFF) << 8;
        rgb |= (b & 0xFF);
        return rgb;
    }
}
