/*
 * Registers player types by abbreviation: each AddPlayerType call stores the type, colour and
 * image in maps keyed by abbreviation and appends the full name to a list, with its type at the
 * same position in a second list. All storage is static, so every instance reads and writes one
 * shared registry. Lookups by an unknown abbreviation return null, and the list queries return
 * null, not an empty list, when no entry has the type.
 */
package Common;

import java.util.ArrayList;
import java.util.HashMap;

import javafx.scene.image.Image;
import javafx.scene.paint.Color;

public class PlayerTypeManager {

    public static PlayerTypeManager Instance;

    public enum TypeOfPlayer {
        OFFENSE, DEFENSE, SPECIAL_TEAM, GENERIC, TOTAL
    }
    /**
     * These ints start at 1, while TypeOfPlayer ordinals start at 0, so OFFENSE here is 1 but
     * TypeOfPlayer.OFFENSE.ordinal() is 0.
     */
    public int OFFENSE = 1;
    public int DEFENSE = 2;
    public int SPECIAL_TEAM = 3;
    public int GENERIC = 4;
    public int TOTAL = 5;

    static ArrayList<String> listofPlayerName = new ArrayList<String>();
    // The type of each name, at the same position as the name
    static ArrayList<TypeOfPlayer> listofPlayerNameType = new ArrayList<TypeOfPlayer>();
    static HashMap<String, TypeOfPlayer> mapofPlayerType = new HashMap<String, TypeOfPlayer>();
    static HashMap<String, Color> mapofPlayerColor = new HashMap<String, Color>();
    static HashMap<String, Image> mapofPlayerImage = new HashMap<String, Image>();

    /**
     * Re-adding an abbreviation replaces its type, colour and image but appends the name again, so
     * both names are then listed.
     */
    public void AddPlayerType(TypeOfPlayer type, String PlayerName, String PlayerAbbrev, Color color, Image im) {
        listofPlayerName.add(PlayerName);
        listofPlayerNameType.add(type);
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

    public TypeOfPlayer getPlayerType(String PlayerAbbrev) {
        return mapofPlayerType.get(PlayerAbbrev);
    }

    /**
     * The abbreviations registered with the type.
     */
    public ArrayList<String> getListOfPlayerType(TypeOfPlayer type) {
        ArrayList<String> temp = new ArrayList<String>();

        if (mapofPlayerType.containsValue(type)) {
            // Order follows HashMap iteration, which is unspecified.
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

        if (listofPlayerNameType.contains(type)) {
            for (int i = 0; i < listofPlayerName.size(); i++) {
                if (listofPlayerNameType.get(i) == type) {
                    temp.add(listofPlayerName.get(i));
                }
            }
        } else {
            temp = null;
        }

        return temp;
    }

    public void setImage(String PlayerAbbrev, Image im) {

        mapofPlayerImage.put(PlayerAbbrev, im);
    }

}
