package Common;

/**
 * Every constructor throws UnsupportedOperationException, so no instance can be created and
 * ToArray cannot be reached.
 */
public class MemoryStream {

    /**
     * Constructor for the MemoryStream object
     */
    public MemoryStream(byte[] imageData) {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Constructor for the MemoryStream object
     */
    public MemoryStream(Object object) {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Constructor for the MemoryStream object
     */
    public MemoryStream() {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Returns a byte array that was contained in this object
     *
     * @return The byteArray value
     */
    public byte[] ToArray() {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet.");
    }   
}
