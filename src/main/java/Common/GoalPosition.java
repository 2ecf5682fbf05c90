package Common;

/**
 * The Enum GoalPosition.
 */
public enum GoalPosition {

    /**
     * The None.
     */
    None,
    /**
     * The Top.
     */
    Top,
    /**
     * The Bottom.
     */
    Bottom;

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        // The value is the ordinal (None 0, Top 1, Bottom 2), so reordering the constants changes
        // the numbers.
        return this.ordinal();
    }

    /**
     * For value.
     *
     * @param value the value
     * @return the goal position
     */
    public static GoalPosition forValue(int value) {
        // Accepts 0 to 2 only. Any other value throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }
}
