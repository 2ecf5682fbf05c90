package Common;

import java.util.ArrayList;

/**
 * Contains the contents of a single roster.
 */
public class Roster
{

    /**
     * Every list starts empty rather than null, so callers can add to it at once unless a setter
     * later stores null.
     */
    public Roster(String name)
    {
        setName(name);
        setTeams(new java.util.ArrayList<Team>());
        setItems(new java.util.ArrayList<RosterItem>());
        setWristbands(new java.util.ArrayList<Wristband>());
    }

    /**
     * Delegates with an empty name, so the lists are still created.
     */
    public Roster()
    {
        this("");
    }

    /**
     * A string that contains the name of this roster.
     */
    private String Name;

    public final String getName()
    {
        return Name;
    }

    public final void setName(String value)
    {
        Name = value;
    }

    /**
     * An array that contains all teams in the roster.
     */
    private ArrayList<Team> Teams;

    public final java.util.ArrayList<Team> getTeams()
    {
        return Teams;
    }

    /**
     * The setters keep the given list by reference, so later changes to it show up in this roster.
     */
    public final void setTeams(java.util.ArrayList<Team> value)
    {
        Teams = value;
    }

    /**
     * An array that contains all players in the roster.
     */
    private ArrayList<RosterItem> Items;

    public final java.util.ArrayList<RosterItem> getItems()
    {
        return Items;
    }

    public final void setItems(java.util.ArrayList<RosterItem> value)
    {
        Items = value;
    }

    /**
     * An array that contains all wristbands in the roster.
     */
    private ArrayList<Wristband> Wristbands;

    public final java.util.ArrayList<Wristband> getWristbands()
    {
        return Wristbands;
    }

    public final void setWristbands(java.util.ArrayList<Wristband> value)
    {
        Wristbands = value;
    }
}
