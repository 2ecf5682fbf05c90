/*
 * JAXB root element Player_Old that bundles a list of Player_OLD objects with a type string and a
 * Point position; the list is written through its getter, the other two straight from their
 * annotated fields.
 */
package Common;

import java.awt.Point;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Player_Old")
public class Player_OLDWrapper
{
    private List<Player_OLD> players;
    @XmlElement(name = "Type")
    private String type;
    @XmlElement(name = "Position")
    private Point position;
    
    /**
     * Each list entry becomes its own Player element.
     */
    @XmlElement(name = "Player")
    public List<Player_OLD> getPlayer_OLD()
    {
        return players;
    }

    public void setPlayer_OLD(List<Player_OLD> player)
    {
        players = player;
    }
  
    public void setType(String t)
    {
        type = t;
    }
    
    public void setPoint(Point pos)
    {
        position = pos;
    }
}
