/*
 * Holds playbook categories as a plain ArrayList, adding nothing further.
 */
package Common;

import java.util.ArrayList;

public class PlaybookCategoryList extends ArrayList<PlaybookCategory> {

    public PlaybookCategoryList() {
    }
}
