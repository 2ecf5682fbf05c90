package Common;

/**
 * The Class CommonSerializer.
 */
public class CommonSerializer {

    /**
     * Write playbook.
     *
     * @param playbook the playbook
     * @param filename the filename
     */
    public final void WritePlaybook(Playbook playbook, String filename) {
        // Reindex runs before the throw, so even this unsupported call leaves the playbook
        // reindexed.
        playbook.Reindex();
        
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Read playbook.
     *
     * @param filename the filename
     * @return the playbook
     */
    public final Playbook ReadPlaybook(String filename) {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Write roster.
     *
     * @param roster the roster
     * @param filename the filename
     */
    public final void WriteRoster(Roster roster, String filename) {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Read roster.
     *
     * @param filename the filename
     * @return the roster
     */
    public final Roster ReadRoster(String filename) {
        // TODO: To be done...
        throw new UnsupportedOperationException("Not supported yet."); 
    }
}
