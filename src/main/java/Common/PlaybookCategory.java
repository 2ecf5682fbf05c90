package Common;

import java.util.ArrayList;

/**
 * A node in the playbook tree that owns sub-categories and plays. Parent is null for top-level
 * categories.
 */
public class PlaybookCategory {

    //Members
    private String Name;
    private PlaybookCategoryList Categories;
    private ArrayList<PlayDesign> Plays;
    private int ListImageIndex;
    private PlaybookCategory Parent;
    private Playbook Playbook;

    /**
     * @param name the Name to set
     */
    public PlaybookCategory(String name) {
        // Both lists are created here, so GetPlays and the Add methods never meet a null list.
        setName(name);
        setCategories(new PlaybookCategoryList());
        setPlays(new ArrayList<>());
    }

    public PlaybookCategory() {
        this("");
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
     * @return the Plays
     */
    public final ArrayList<PlayDesign> getPlays() {
        return Plays;
    }

    /**
     * @param value the Plays to set
     */
    public final void setPlays(ArrayList<PlayDesign> value) {
        Plays = value;
    }

    /**
     * @return the ListImageIndex
     */
    public final int getListImageIndex() {
        return ListImageIndex;
    }

    /**
     * @param value the ListImageIndex to set
     */
    public final void setListImageIndex(int value) {
        ListImageIndex = value;
    }

    /**
     * @return the Parent
     */
    public final PlaybookCategory getParent() {
        return Parent;
    }

    /**
     * @param value the Parent to set
     */
    public final void setParent(PlaybookCategory value) {
        Parent = value;
    }

    /**
     * @return the Playbook
     */
    public final Playbook getPlaybook() {
        return Playbook;
    }

    /**
     * @param value the Playbook to set
     */
    public final void setPlaybook(Playbook value) {
        Playbook = value;
    }

    /**
     * @return the plays of all sub-categories followed by this category's plays
     */
    public final ArrayList<PlayDesign> GetPlays() {
        // Depth-first: a category with sub-category A holding p1 and its own play p2 returns [p1,
        // p2].
        ArrayList<PlayDesign> result = new ArrayList<>();
        getCategories().stream().forEach((PlaybookCategory category) -> {
            result.addAll(category.GetPlays());
        });
        result.addAll(getPlays());
        return result;
    }

    /**
     * @param name the category name to look for
     * @return the first sub-category at any depth with that name, or null
     */
    public final PlaybookCategory FindCategory(String name) {
        System.out.println("Find Category");
        for (PlaybookCategory category : getCategories()) {
            PlaybookCategory found = category.getName().equals(name) ? category : category.FindCategory(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * @param name the play name to look for
     * @return the first play of this category or its sub-categories with that name, or null
     */
    public final PlayDesign FindPlay(String name) {
        System.out.println("Find Play");
        for (PlayDesign play : GetPlays()) {
            if (play.getName().equals(name)) {
                return play;
            }
        }
        return null;
    }

    //Methods
    /**
     * @param prefix the prefix of the new name
     * @return the first name of the form prefix + number not yet in use
     */
    public final String GetNewCategoryName(String prefix) {
        // The pre-increment makes numbering start at 1: prefix "Cat" tries "Cat1", then "Cat2",
        // and stops at the first name for which FindCategory returns null.
        int i = 0;
        String newName = "";
        do {
            newName = prefix + (++i);
        } while (FindCategory(newName) != null);
        return newName;
    }

    /**
     * @return the first name of the form "Play" + number not yet in use
     */
    public final String GetNewPlayName() {
        // Same scheme as GetNewCategoryName with the prefix "Play": "Play1", "Play2", and so on.
        int i = 0;
        String newName = "";
        do {
            newName = "Play" + (++i);
        } while (FindPlay(newName) != null);
        return newName;
    }

    /**
     * @param category the category to add
     */
    public final void AddCategory(PlaybookCategory category) {
        // An instance already in the list is ignored. Parent and playbook are set before adding,
        // so a category from another tree is re-linked here but stays in its old parent's list.
        if (!getCategories().contains(category)) {
            category.setParent(this);
            category.setPlaybook(getPlaybook());
            getCategories().add(category);
        }
    }

    /**
     * @param play the play to add
     */
    public final void AddPlay(PlayDesign play) {
        // Same rule as AddCategory: a play already present is skipped, and a play taken from
        // another category is re-linked here without being removed from the old list.
        if (!getPlays().contains(play)) {
            play.setParent(this);
            play.setPlaybook(getPlaybook());
            getPlays().add(play);
        }
    }

    /**
     * @param pbookcategory the category whose sub-categories and plays are added
     */
    public final void AddCategoryToPlayBook(PlaybookCategory pbookcategory) {
        // Every category at any depth under pbookcategory becomes a direct child of this one, and
        // its plays join this category's own plays. The plays held directly by pbookcategory are
        // not added.
        pbookcategory.getCategories().stream().forEach((category) -> {
            AddCategory(category);
            category.getPlays().stream().forEach((pdesign) -> {
                AddPlay(pdesign);
            });

            AddCategoryToPlayBook(category);

        });
    }
}
