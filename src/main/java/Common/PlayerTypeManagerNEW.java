/*
 * Registers player types by abbreviation like PlayerTypeManager, but with its own nested
 * TypeOfPlayer enum and its own static storage, so the two registries never share entries. Each
 * type is also logged by its enum name in a list aligned index for index with the name list; the
 * list queries read that log, while getMapOfPlayerName reads only the abbreviation map.
 */
package Common;

import java.util.ArrayList;
import java.util.HashMap;

import javafx.scene.image.Image;
import javafx.scene.paint.Color;

/**
 * The same registry as PlayerTypeManager, with the type of each name kept beside it.
 */
public class PlayerTypeManagerNEW {

    public static PlayerTypeManagerNEW Instance;

    public enum TypeOfPlayer {
        OFFENSE, DEFENSE, SPECIAL_TEAM, GENERIC, TOTAL
    }
    /**
     * These ints start at 1, unlike the enum ordinals, which start at 0.
     */
    public int OFFENSE = 1;
    public int DEFENSE = 2;
    public int SPECIAL_TEAM = 3;
    public int GENERIC = 4;
    public int TOTAL = 5;

    static ArrayList<String> listofPlayerType = new ArrayList<String>();
    static ArrayList<String> listofPlayerName = new ArrayList<String>();
    static HashMap<String, TypeOfPlayer> mapofPlayerType = new HashMap<String, TypeOfPlayer>();
    static HashMap<String, Color> mapofPlayerColor = new HashMap<String, Color>();
    static HashMap<String, Image> mapofPlayerImage = new HashMap<String, Image>();

    /**
     * This is a method, not a constructor. Each call replaces every static collection, which
     * empties the registry for all instances.
     */
    public void PlayerTypeManager() {
        listofPlayerType = new ArrayList<String>();
        listofPlayerName = new ArrayList<String>();
        mapofPlayerType = new HashMap<String, TypeOfPlayer>();
        mapofPlayerColor = new HashMap<String, Color>();
        mapofPlayerImage = new HashMap<String, Image>();

    }

    /**
     * Appending to both lists in one call keeps them the same length, which getListOfPlayerName
     * relies on to pair index i of each.
     */
    public void AddPlayerType(TypeOfPlayer type, String PlayerName, String PlayerAbbrev, Color color, Image im) {
        listofPlayerType.add(type.toString());
        listofPlayerName.add(PlayerName);
        mapofPlayerType.put(PlayerAbbrev, type);
        mapofPlayerColor.put(PlayerAbbrev, color);
        mapofPlayerImage.put(PlayerAbbrev, im);
    }

    public Color getPlayerColor(String PlayerAbbrev) {
        return mapofPlayerColor.get(PlayerAbbrev);
    }

    public Image getPlayerImage(String PlayerAbbrev) {
        return mapofPlayerImage.get(PlayerAbbrev);
    }

    /**
     * The abbreviations registered with the type.
     */
    public ArrayList<String> getListOfPlayerType(TypeOfPlayer type) {
        ArrayList<String> temp = new ArrayList<String>();

        // Presence is checked in the logged type names, but abbreviations come from the map, so
        // the two can disagree: after adding abbreviation X as OFFENSE and then as DEFENSE, this
        // returns an empty list for OFFENSE where getMapOfPlayerName returns null.
        if (listofPlayerType.contains(type.toString())) {
            for (String abbrev : mapofPlayerType.keySet()) {
                if (mapofPlayerType.get(abbrev) == type) {
                    temp.add(abbrev);
                }
            }
        } else {
            temp = null;
        }

        return temp;
    }

    public ArrayList<String> getListOfPlayerName(TypeOfPlayer type) {
        ArrayList<String> temp = new ArrayList<String>();

        if (listofPlayerType.contains(type.toString())) {
            for (int i = 0; i < listofPlayerType.size(); i++) {
                if (listofPlayerType.get(i).equals(type.toString())) {
                    temp.add(listofPlayerName.get(i));
                }
            }
        } else {
            temp = null;
        }

        return temp;
    }

    /**
     * Same result as getListOfPlayerType except that the null case is decided by the map alone.
     */
    public ArrayList<String> getMapOfPlayerName(TypeOfPlayer type) {
        ArrayList<String> temp = new ArrayList<String>();

        if (mapofPlayerType.containsValue(type)) {
            for (String abbrev : mapofPlayerType.keySet()) {
                if (mapofPlayerType.get(abbrev) == type) {
                    temp.add(abbrev);
                }
            }
        } else {
            temp = null;
        }

        return temp;
    }

    /**
     * Adds or replaces only the image, so an abbreviation can end up with an image but no type or
     * colour.
     */
    public void setImage(String PlayerAbbrev, Image im) {

        mapofPlayerImage.put(PlayerAbbrev, im);
    }

}
