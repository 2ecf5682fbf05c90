package Common;

public enum PlayerPathType {

    None,
    Straight,
    Curve,
    FreeFlow;

    /**
     * Get the integer value of the enum
     *
     * @return the ordinal of this value
     */
    public int getValue() {
        // The value is the declaration position, so reordering the constants changes every stored
        // number.
        return this.ordinal();
    }

    /**
     * Get the enum instance from integer value
     *
     * @param value the ordinal
     * @return the matching enum value
     */
    public static PlayerPathType forValue(int value) {
        // Accepts only 0 to 3. Any other value throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

}
