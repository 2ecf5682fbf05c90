package Common;

/**
 * The Enum PathEndType.
 */
public enum PathEndType {

    /**
     * The None.
     */
    None,
    /**
     * The Arrow.
     */
    Arrow,
    /**
     * The T shape.
     */
    TShape,
    /**
     * The Ellipse small.
     */
    EllipseSmall,
    /**
     * The Ellipse medium.
     */
    EllipseMedium,
    /**
     * The Ellipse large.
     */
    EllipseLarge;

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        // The value is the ordinal, from None 0 to EllipseLarge 5. The order of the constants is
        // the numeric encoding.
        return this.ordinal();
    }

    /**
     * For value.
     *
     * @param value the value
     * @return the path end type
     */
    public static PathEndType forValue(int value) {
        // Accepts 0 to 5 only. Any other value throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }
}
