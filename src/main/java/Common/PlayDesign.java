package Common;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

/**
 * One play in a playbook: the players, opponents, special lines and texts drawn for it, plus
 * back-links to the category and playbook that hold it. Plays sort by name.
 */
public class PlayDesign extends DefaultHandler implements Cloneable, Comparable {

    //Members
    private PlaybookCategory Parent;
    private Playbook Playbook;
    private String Name;
    private String goalPosition;
    /**
     * Boxed, but the constructor sets it to 0, so getIndex does not unbox null for plays built
     * here.
     */
    private Integer Index;
    private Object image;
    private byte[] ImageData;
    private String ImgDataString;
    private byte[] NetworkImageData;
    private int ZoomLevel;
    private ArrayList<Player_OLD> Players;
    private ArrayList<Player_OLD> Opponents;
    private ArrayList<SpecialLine> SpecialLines;
    private ArrayList<Text> Texts;

    /**
     * Delegates so that a nameless play still gets all four lists created.
     */
    public PlayDesign() {
        this("");
    }

    /**
     * @param name the Name to set
     */
    public PlayDesign(String name) {
        // All four lists are created here, so Clone and callers can iterate them without null
        // checks.
        setName(name);
        setIndex(0);
        setZoomLevel(0);
        setPlayers(new ArrayList<>());
        setOpponents(new ArrayList<>());
        setSpecialLines(new ArrayList<>());
        setTexts(new ArrayList<>());
    }

    /**
     * @return the Parent
     */
    public PlaybookCategory getParent() {
        return Parent;
    }

    /**
     * @return the Playbook
     */
    public Playbook getPlaybook() {
        return Playbook;
    }

    /**
     * @return the Name
     */
    public final String getName() {
        return Name;
    }

    /**
     * @return the Index
     */
    public final int getIndex() {
        return Index;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this play's data.
     */
    public byte[] getImageData() {
        return ImageData;
    }

    public String getImgDataString() {
        return ImgDataString;
    }

    /**
     * @return the image
     */
    public Object getImage() {
        if (image == null && getImageData() != null) {
            // The stream is created but no image is decoded from it
            MemoryStream ms = new MemoryStream(getImageData());
        }
        return image;
    }

    /**
     * @return the NetworkImageData
     */
    public byte[] getNetworkImageData() {
        return NetworkImageData;
    }

    /**
     * @return the ZoomLevel
     */
    public int getZoomLevel() {
        return ZoomLevel;
    }

    /**
     * @return the goalPosition
     */
    public String getGoalPosition() {
        return goalPosition;
    }

    /**
     * @return the Players
     */
    public ArrayList<Player_OLD> getPlayers() {
        return Players;
    }

    /**
     * @return the Opponents
     */
    public ArrayList<Player_OLD> getOpponents() {
        return Opponents;
    }

    /**
     * @return the SpecialLines
     */
    public ArrayList<SpecialLine> getSpecialLines() {
        return SpecialLines;
    }

    /**
     * @return the Texts
     */
    public ArrayList<Text> getTexts() {
        return Texts;
    }

    /**
     * @param value the Parent to set
     */
    public final void setParent(PlaybookCategory value) {
        Parent = value;
    }

    /**
     * @param value the Playbook to set
     */
    public final void setPlaybook(Playbook value) {
        Playbook = value;
    }

    /**
     * @param value the Name to set
     */
    public final void setName(String value) {
        Name = value;
    }

    /**
     * @param value the Index to set
     */
    public final void setIndex(int value) {
        Index = value;
    }

    /**
     * @param value the image to set
     */
    public final void setImage(Object value) {
        image = value;
        MemoryStream ms = new MemoryStream();
        setImageData(ms.ToArray());
    }

    /**
     * @param value the NetworkImageData to set
     */
    public final void setNetworkImageData(byte[] value) {
        NetworkImageData = value;
    }

    /**
     * @param value the ImageData to set
     */
    public final void setImageData(byte[] value) {
        ImageData = value;
    }

    public final void setImgDataString(String value) {
        ImgDataString = value;

    }

    /**
     * @param value the goalPosition to set
     */
    public final void setGoalPosition(String value) {
        goalPosition = value;
    }

    /**
     * @param value the ZoomLevel to set
     */
    public final void setZoomLevel(int value) {
        ZoomLevel = value;
    }

    /**
     * @param value the Players to set
     */
    public final void setPlayers(ArrayList<Player_OLD> value) {
        Players = value;
    }

    /**
     * @param value the Opponents to set
     */
    public final void setOpponents(ArrayList<Player_OLD> value) {
        Opponents = value;
    }

    /**
     * @param value the SpecialLines to set
     */
    public final void setSpecialLines(ArrayList<SpecialLine> value) {
        SpecialLines = value;
    }

    /**
     * @param value the Texts to set
     */
    public final void setTexts(ArrayList<Text> value) {
        Texts = value;
    }

    /**
     * @return a copy of this play, added to the same parent category
     */
    public final Object Clone() {
        // Player, opponent, line and text lists are copied element by element, so editing the
        // copy's players leaves the original alone. The image byte arrays and the image object are
        // shared with the original.
        PlayDesign play = new PlayDesign();
        play.setName(getName());
        // getIndex unboxes Index, which the constructor has already set.
        play.setIndex(getIndex());
        play.setImageData(getImageData());
        play.setNetworkImageData(getNetworkImageData());
        play.setGoalPosition(getGoalPosition());
        play.setZoomLevel(getZoomLevel());
        play.setPlayers(new ArrayList<>());
        getPlayers().stream().forEach((Player_OLD f) -> {
            play.getPlayers().add((Player_OLD) f.Clone());
        });
        play.setOpponents(new ArrayList<>());
        getOpponents().stream().forEach((Player_OLD f) -> {
            play.getOpponents().add((Player_OLD) f.Clone());
        });
        play.setSpecialLines(new ArrayList<>());
        getSpecialLines().stream().forEach((SpecialLine l) -> {
            play.getSpecialLines().add((SpecialLine) l.Clone());
        });
        play.setTexts(new ArrayList<>());
        getTexts().stream().forEach((Text text) -> {
            play.getTexts().add((Text) text.Clone());
        });
        // Assigned directly rather than through setImage, because setImage also replaces ImageData
        // and would overwrite the bytes copied above.
        play.image = image;
        play.setParent(getParent());
        play.setPlaybook(getPlaybook());
        // Cloning changes the parent: the copy is added to the same category under the same name.
        // A play without a parent stays detached.
        if (play.getParent() != null) {
            play.getParent().AddPlay(play);
        }
        return play;
    }

    /**
     * Throws ClassCastException for a non-PlayDesign argument and NullPointerException when either
     * name is null. The order is String.compareTo, so it is case-sensitive.
     */
    public final int compareTo(Object obj) {
        return getName().compareTo(((PlayDesign) obj).getName());
    }
}
