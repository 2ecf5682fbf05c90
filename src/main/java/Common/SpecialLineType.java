/*
 * Two line styles whose numeric value is the ordinal: Solid is 0 and Dash is 1.
 */
package Common;

public enum SpecialLineType
{
	Solid,
	Dash;
        

	public int getValue()
	{
		return this.ordinal();
	}

	public static SpecialLineType forValue(int value)
	{
		return values()[value];
	}
}
