package Common;

/**
 * Information about an individual team.
 */
public class Team implements Comparable
{

    public Team(int id, String name)
    {
        setId(id);
        setName(name);
    }

    /**
     * Leaves Id at 0 and Name null.
     */
    public Team()
    {
    }

    /**
     * Numeric ID for this team.
     */
    private int Id;

    public final int getId()
    {
        return Id;
    }

    public final void setId(int value)
    {
        Id = value;
    }

    /**
     * Name of this team.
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
     * Comparison method, ordering teams by ID.
     *
     * @param obj Reference object.
     */
    @Override
    public final int compareTo(Object obj)
    {
        // Sorts by ascending id. A non-Team argument throws ClassCastException and null throws
        // NullPointerException.
        return Integer.compare(getId(), ((Team) obj).getId());
        
    }
}
