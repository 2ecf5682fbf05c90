package Common;

import java.awt.Point;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XML root for a list of Player_OLD objects. type and position can be set here but have no getter.
 */
@XmlRootElement(name = "Player_Old")
public class Player_OLDWrapper
{
    private List<Player_OLD> players;
    private String type;
    private Point position;
    
    @XmlElement(name = "Players")
    public List<Player_OLD> getPlayer_OLD()
    {
        return players;
    }

    @XmlElement(name = "Player")
    public void setPlayer_OLD(List<Player_OLD> player)
    {
        players = player;
    }
  
    @XmlElement(name = "Type") public void setType(String t)
    {
        type = t;
    }
    
    @XmlElement(name = "Position") public void setPoint(Point pos)
    {
        position = pos;
    }
}
