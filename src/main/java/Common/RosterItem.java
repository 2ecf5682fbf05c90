package Common;

import java.util.ArrayList;

/**
 * Contains details about a given player.
 */
public class RosterItem
{
	/**
	 * First name of player.
	 */
	private String PlayerFirstName;
	public final String getPlayerFirstName()
	{
		return PlayerFirstName;
	}
	public final void setPlayerFirstName(String value)
	{
		PlayerFirstName = value;
	}

	/**
	 * Last name of player.
	 */
	private String PlayerLastName;
	public final String getPlayerLastName()
	{
		return PlayerLastName;
	}
	public final void setPlayerLastName(String value)
	{
		PlayerLastName = value;
	}

	/**
	 * Player number.
	 */
	private String PlayerNumber;
	public final String getPlayerNumber()
	{
		return PlayerNumber;
	}
	/**
	 * The number is kept as a String, so leading zeros and non-digit characters are preserved
	 * exactly as given.
	 */
	public final void setPlayerNumber(String value)
	{
		PlayerNumber = value;
	}

	/**
	 * Player position.
	 */
	private String PlayerPosition;
	public final String getPlayerPosition()
	{
		return PlayerPosition;
	}
	public final void setPlayerPosition(String value)
	{
		PlayerPosition = value;
	}

	/**
	 * Wristband ID.
	 */
	private String WristbandId;
	public final String getWristbandId()
	{
		return WristbandId;
	}
	public final void setWristbandId(String value)
	{
		WristbandId = value;
	}

	/**
	 * List of numeric IDs for teams this player is part of.
	 */
	private ArrayList<Integer> Teams;
	public final ArrayList<Integer> getTeams()
	{
		return Teams;
	}
	public final void setTeams(ArrayList<Integer> value)
	{
		Teams = value;
	}

	/**
	 * Mac address of wristband.
	 */
	private String MacAddress;
	public final String getMacAddress()
	{
		return MacAddress;
	}
	public final void setMacAddress(String value)
	{
		MacAddress = value;
	}

	/**
	 * Constructor.
	 */
	public RosterItem()
	{
		// Only Teams is initialised. The name, number, position, wristband and MAC fields stay
		// null until set.
		setTeams(new ArrayList<Integer>());
	}
}
