/*
 * Holds a line's position, a list of PlayerPath segments and a SpecialLineType style, with the
 * last list entry treated as the current path.
 */
package Common;

import java.awt.Point;
import java.util.ArrayList;

public class SpecialLine implements Cloneable
{
	
    /**
     * The list starts empty, so getPath throws IndexOutOfBoundsException until setPath or setPaths
     * adds an entry.
     */
    public SpecialLine()
    {
        setPaths(new java.util.ArrayList<PlayerPath>());
    }
    
	private Point Position = new Point();
	public final Point getPosition()
	{
		return Position;
	}
	public final void setPosition(Point value)
	{
		Position = value;
	}

	private ArrayList<PlayerPath> Paths;
	public final java.util.ArrayList<PlayerPath> getPaths()
	{
		return Paths;
	}
	public final void setPaths(java.util.ArrayList<PlayerPath> value)
	{
		Paths = value;
	}

	/**
	 * Defaults to the first declared constant, Solid.
	 */
	private SpecialLineType Type = SpecialLineType.values()[0];
	public final SpecialLineType getType()
	{
		return Type;
	}
	public final void setType(SpecialLineType value)
	{
		Type = value;
	}

    public final PlayerPath getPath()
	{
		return getPaths().get(getPaths().size() - 1);
	}
    public final void setPath(PlayerPath value)
	{
		// Replaces the last path, or adds the first one
		if (getPaths().isEmpty())
		{
			getPaths().add(value);
		}
		else
		{
			getPaths().set(getPaths().size() - 1, value);
		}
	}
	/**
	 * The copy gets a new list filled with each path's own Clone result, but shares the same Point
	 * object as its position.
	 */
	public final Object Clone()
	{
		SpecialLine specialLine = new SpecialLine();
		specialLine.setPosition(getPosition());
		specialLine.setPaths(new ArrayList<>() );
		for (PlayerPath path : getPaths())
		{
			specialLine.getPaths().add((PlayerPath)path.Clone());
		}
		specialLine.setType(getType());
		return specialLine;
	}
}
