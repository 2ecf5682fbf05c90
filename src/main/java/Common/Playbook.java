package Common;

import java.util.ArrayList;

/**
 * Root of the playbook tree: a list of top-level categories, each of which holds sub-categories
 * and plays.
 */
public class Playbook {

    private String Name;
    private PlaybookCategoryList Categories;
    private boolean Modified;

    /**
     * @param name the Name to set
     */
    public Playbook(String name) {
        // A named playbook starts with two top-level categories. The no-argument constructor
        // leaves the name null and the category list empty.
        setName(name);
        setCategories(new PlaybookCategoryList());
        getCategories().add(new PlaybookCategory("Offense"));
        getCategories().add(new PlaybookCategory("Defense"));
    }

    public Playbook() {
        setCategories(new PlaybookCategoryList());
    }

    /**
     * @return the Name
     */
    public final String getName() {
        return Name;
    }

    /**
     * @param value the Name to set
     */
    public final void setName(String value) {
        Name = value;
    }

    /**
     * @return the Categories
     */
    public final PlaybookCategoryList getCategories() {
        return Categories;
    }

    /**
     * @param value the Categories to set
     */
    public final void setCategories(PlaybookCategoryList value) {
        Categories = value;
    }

    /**
     * @return the Modified
     */
    public final boolean getModified() {
        return Modified;
    }

    /**
     * @param value the Modified to set
     */
    public final void setModified(boolean value) {
        Modified = value;
    }

    /**
     * @param pbook the playbook whose categories are merged into this one
     */
    public final void AddPlayBook(Playbook pbook) {
        // Categories are paired by position: category i here takes in category i of pbook. pbook
        // needs at least as many categories as this playbook, or get throws
        // IndexOutOfBoundsException. Extra categories in pbook are ignored.
        for (int categoryindex = 0; categoryindex < getCategories().size(); categoryindex++) {
            getCategories().get(categoryindex).AddCategoryToPlayBook(pbook.getCategories().get(categoryindex));
        }
    }

    /**
     * @return all plays of all categories
     */
    public final ArrayList<PlayDesign> GetPlays() {
        // Plays come in category order, and within a category those of its sub-categories come
        // before its own.
        ArrayList<PlayDesign> result = new ArrayList<>();
        getCategories().stream().forEach((PlaybookCategory category) -> {
            result.addAll(category.GetPlays());
        });
        return result;
    }

    /**
     * @param Set the name of the categories to collect plays from
     * @return the plays of the matching categories
     */
    public final ArrayList<PlayDesign> GetPlays(String Set) {
        ArrayList<PlayDesign> result = new ArrayList<>();
        getCategories().stream().forEach((PlaybookCategory category) -> {
            // Exact, case-sensitive match against top-level category names. A null Set matches
            // nothing.
            if (category.getName().equals(Set)) {
                result.addAll(category.GetPlays());
            }
        });
        return result;
    }

    /**
     * @return all plays, numbered from 1
     */
    public final ArrayList<PlayDesign> Reindex() {
        // Numbers follow GetPlays order, so three plays become 1, 2 and 3.
        ArrayList<PlayDesign> plays = GetPlays();
        for (int i = 0; i < plays.size(); i++) {
            plays.get(i).setIndex((i + 1));
        }
        return plays;
    }

    public final void RecoverRelationship() {
        // Top-level categories get no parent and this playbook, and so do their own plays. Their
        // children pick the playbook up from them in the recursive overload.
        getCategories().stream().map((cat) -> {
            cat.setParent(null);
            return cat;
        }).map((c) -> {
            c.setPlaybook(this);
            return c;
        }).forEach((c) -> {
            c.getPlays().forEach((p) -> {
                p.setParent(c);
                p.setPlaybook(this);
            });
            RecoverRelationship(c);
        });
    }

    /**
     * Each child's playbook is set before the recursion into it, so grandchildren read an
     * already-set value from their parent.
     */
    private void RecoverRelationship(PlaybookCategory category) {

        category.getCategories().stream().map((c) -> {
            c.setParent(category);
            return c;
        }).map((c) -> {
            c.setPlaybook(category.getPlaybook());
            return c;
        }).forEach((c) -> {
            c.getPlays().stream().map((p) -> {
                p.setParent(c);
                return p;
            }).forEach((p) -> {
                p.setPlaybook(category.getPlaybook());
            });
            RecoverRelationship(c);
        });

    }

    /**
     * @param category the category to clone
     * @return a new empty category
     */
    public final PlaybookCategory CloneCategory(PlaybookCategory category) {
        PlaybookCategory cat = new PlaybookCategory();
        /// TODO Fix this
        return cat;
    }
}
