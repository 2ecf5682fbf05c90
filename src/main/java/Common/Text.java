/*
 * Holds a text label's position, content, packed ARGB colour int and font name, size and style.
 * Static helpers split an ARGB int into its four channels or pack four channels into one int.
 */
package Common;

import java.awt.Color;
import java.awt.Point;

public class Text implements Cloneable
{
	private Point Position = new Point();
	public final Point getPosition()
	{
		return Position;
	}
	public final void setPosition(Point value)
	{
		Position = value;
	}

	private String Content;
	public final String getContent()
	{
		return Content;
	}
	public final void setContent(String value)
	{
		Content = value;
	}

	private int ColorData;
	public final int getColorData()
	{
		return ColorData;
	}
	public final void setColorData(int value)
	{
		ColorData = value;
	}

	private String FontName;
	public final String getFontName()
	{
		return FontName;
	}
	public final void setFontName(String value)
	{
		FontName = value;
	}

	private int FontSize;
	public final int getFontSize()
	{
		return FontSize;
	}
	public final void setFontSize(int value)
	{
		FontSize = value;
	}

	private int FontStyle;
	public final int getFontStyle()
	{
		return FontStyle;
	}
	public final void setFontStyle(int value)
	{
		FontStyle = value;
	}

        public final Color getColor()
	{
		return FromArgb(getColorData());
	}
    public final void setColor(Color value)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
	/**
	 * The copy shares the same Point object for its position; the other fields are strings or
	 * ints.
	 */
	public final Object Clone()
	{
		Text text = new Text();
		text.setFontName(getFontName());
		text.setFontSize(getFontSize());
		text.setFontStyle(getFontStyle());
		text.setPosition(getPosition());
		text.setContent(getContent());
		text.setColorData(getColorData());
		return text;
	}
	
	public Color FromArgb(int colorData) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	public void ToArgb()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
        
        /**
         * The arithmetic shift keeps the sign bits and the 0xFF mask removes them, so
         * getA(0x80FF4020) gives 128, not a negative number.
         */
        public static int getA(int argb) {
        return (argb >> 24) & 0xFF;
    }

    /**
     * For 0x80FF4020, getR gives 255, getG gives 64 and getB gives 32, the reverse of getARGBInt.
     */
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
     * getARGBInt(128,255,64,32) returns 0x80FF4020. Each argument is cut to its low 8 bits first.
     */
    public static int getARGBInt(int a, int r, int g, int b)
    {
        // An alpha of 128 or more sets the sign bit, so the result is negative.
        return ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }
}
