/*
 * Keeps a player's first and last name, number, wristband ID, team flag and one attached object as
 * JavaFX properties on an ImageView, so each can be bound to or listened to. Every getter and
 * setter goes through the matching property accessor, which builds the property on first use, so
 * no value is ever read through a null field. Each constructor sets only the values it takes; the
 * rest keep the property defaults.
 */
package Common;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.image.ImageView;

/**
 * Game object that represents a player.
 */
public class Player extends ImageView {

    //Members
    private StringProperty firstName;

    public String getFirstName() {
        return firstNameProperty().get();
    }

    public final void setFirstName(String value) {
        firstNameProperty().set(value);
    }

    /**
     * Builds the property once, with this player as its bean and the field name as its name, and
     * returns that same instance on every later call; until a value is set, getFirstName returns
     * null.
     */
    public StringProperty firstNameProperty() {
        if (firstName == null) {
            firstName = new SimpleStringProperty(this, "firstName");
        }
        return firstName;
    }
    private StringProperty lastName;

    public String getLastName() {
        return lastNameProperty().get();
    }

    public final void setLastName(String value) {
        lastNameProperty().set(value);
    }

    public StringProperty lastNameProperty() {
        if (lastName == null) {
            lastName = new SimpleStringProperty(this, "lastName");
        }
        return lastName;
    }
    private IntegerProperty number;

    /**
     * Unboxes from an IntegerProperty, which starts at 0, so a player built without a number
     * reports 0 rather than null.
     */
    public Integer getNumber() {
        return numberProperty().get();
    }

    /**
     * The value is unboxed into the int property, so it must not be null or the call throws
     * NullPointerException.
     */
    public final void setNumber(Integer value) {
        numberProperty().set(value);
    }

    public IntegerProperty numberProperty() {
        if (number == null) {
            number = new SimpleIntegerProperty(this, "number");
        }
        return number;
    }
    private StringProperty wristbandID;

    public String getWristbandID() {
        return wristbandIDProperty().get();
    }

    public final void setWristbandID(String value) {
        wristbandIDProperty().set(value);
    }

    public StringProperty wristbandIDProperty() {
        if (wristbandID == null) {
            wristbandID = new SimpleStringProperty(this, "wristbandID");
        }
        return wristbandID;
    }
    private BooleanProperty team;

    /**
     * Returns false until set, since a BooleanProperty starts false; setTeam likewise needs a
     * non-null value.
     */
    public Boolean getTeam() {
        return teamProperty().get();
    }

    public final void setTeam(Boolean value) {
        teamProperty().set(value);
    }

    public BooleanProperty teamProperty() {
        if (team == null) {
            team = new SimpleBooleanProperty(this, "team");
        }
        return team;
    }
    private ObjectProperty object;

    public Object getObject() {
        return objectProperty().get();
    }

    public final void setObject(Object value) {
        objectProperty().set(value);
    }

    /**
     * Raw ObjectProperty: any object can be stored, and getObject hands it back as Object, so
     * callers must cast it themselves.
     */
    public ObjectProperty objectProperty() {
        if (object == null) {
            object = new SimpleObjectProperty(this, "object");
        }
        return object;
    }

    //Constructors
    public Player(Object object) {
        setObject(object);
    }

    public Player(String firstName, String lastName) {
        setFirstName(firstName);
        setLastName(lastName);

    }

    public Player(String firstName, String lastName, Object object) {
        setFirstName(firstName);
        setLastName(lastName);
        setObject(object);
    }

    /**
     * The int number is autoboxed to pass through setNumber.
     */
    public Player(String firstName, String lastName, int number) {
        setFirstName(firstName);
        setLastName(lastName);
        setNumber(number);
    }

    public Player(String firstName, String lastName, int number, String wristbandID) {
        setFirstName(firstName);
        setLastName(lastName);
        setNumber(number);
        setWristbandID(wristbandID);
    }

    public Player(String firstName, String lastName, int number, String wristbandID, boolean team) {
        setFirstName(firstName);
        setLastName(lastName);
        setNumber(number);
        setWristbandID(wristbandID);
        setTeam(team);
    }

}
