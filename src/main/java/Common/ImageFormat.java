package Common;

/**
 * The Class ImageFormat.
 */
public class ImageFormat {
    
    /** The Png. */
    public int Png;

    /**
     * Gets the png.
     *
     * @return the png
     */
    public final int getPng() {
        // Png is also public, so it can be read and written without these accessors.
        return Png;
    }

    /**
     * Sets the png.
     *
     * @param value the png
     */
    public final void setPng(int value) {
        Png = value;
    }
}
