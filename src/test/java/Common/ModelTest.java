/*
 * Unit tests for the playbook model: free-name search and lookup in nested PlaybookCategory trees,
 * rebuilding parent and playbook links, the two player-type registries, and copies made through
 * Clone. Each test builds its own objects, so none depends on another.
 */
package Common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The playbook tree, the player type registries and the copies of texts and players.
 */
class ModelTest {

    @Test
    @Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void newCategoryAndPlayNamesSkipTheNamesInUse() {
        PlaybookCategory offense = new PlaybookCategory("Offense");
        PlaybookCategory runs = new PlaybookCategory("Cat1");
        offense.AddCategory(runs);
        runs.AddCategory(new PlaybookCategory("Cat2"));
        runs.AddPlay(new PlayDesign("Play1"));
        offense.AddPlay(new PlayDesign("Play2"));

        // "Cat1" and "Cat2" are taken at two levels below offense, so the first free name expected
        // is "Cat3"; likewise "Play1" (nested) and "Play2" make "Play3" the next play name.
        assertEquals("Cat3", offense.GetNewCategoryName("Cat"));
        assertEquals("Play3", offense.GetNewPlayName());
        assertSame(runs, offense.FindCategory("Cat1"));
        // The play is found although it sits one category down.
        assertEquals("Play1", offense.FindPlay("Play1").getName());
        assertNull(offense.FindCategory("Cat3"));
    }

    @Test
    void recoverRelationshipRelinksThePlaysAtEveryLevel() {
        Playbook book = new Playbook("Book");
        // The test relies on a new Playbook already holding at least one category.
        PlaybookCategory offense = book.getCategories().get(0);
        PlaybookCategory runs = new PlaybookCategory("Runs");
        // Adding straight to the lists, not through AddCategory or AddPlay, means the links
        // checked below can only come from RecoverRelationship.
        offense.getCategories().add(runs);
        PlayDesign top = new PlayDesign("Top");
        PlayDesign nested = new PlayDesign("Nested");
        offense.getPlays().add(top);
        runs.getPlays().add(nested);

        book.RecoverRelationship();
        assertSame(offense, top.getParent());
        assertSame(book, top.getPlaybook());
        assertSame(runs, nested.getParent());
        assertSame(book, nested.getPlaybook());
    }

    @Test
    void playerTypeRegistriesListAbbreviationsAndNamesByType() {
        PlayerTypeManager ptm = new PlayerTypeManager();
        ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM, "Kicker", "K", null, null);
        ptm.AddPlayerType(PlayerTypeManager.TypeOfPlayer.OFFENSE, "Quarterback", "QB", null, null);
        assertTrue(ptm.getListOfPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM).contains("K"));
        // An abbreviation registered under one type is not listed under another.
        assertTrue(!ptm.getListOfPlayerType(PlayerTypeManager.TypeOfPlayer.SPECIAL_TEAM).contains("QB"));
        List<String> names = ptm.getListOfPlayerName(PlayerTypeManager.TypeOfPlayer.OFFENSE);
        assertTrue(names.contains("Quarterback") && !names.contains("Kicker"));
        // TOTAL is expected to give null rather than a list.
        assertNull(ptm.getListOfPlayerName(PlayerTypeManager.TypeOfPlayer.TOTAL));

        PlayerTypeManagerNEW registry = new PlayerTypeManagerNEW();
        registry.AddPlayerType(PlayerTypeManagerNEW.TypeOfPlayer.DEFENSE, "Linebacker", "LB", null, null);
        registry.AddPlayerType(PlayerTypeManagerNEW.TypeOfPlayer.GENERIC, "DQ", "DQ", null, null);
        assertEquals(List.of("LB"), registry.getListOfPlayerType(PlayerTypeManagerNEW.TypeOfPlayer.DEFENSE));
        assertEquals(List.of("Linebacker"), registry.getListOfPlayerName(PlayerTypeManagerNEW.TypeOfPlayer.DEFENSE));
        // Name and abbreviation are both "DQ" here, so this only checks that the single GENERIC
        // entry is returned.
        assertEquals(List.of("DQ"), registry.getMapOfPlayerName(PlayerTypeManagerNEW.TypeOfPlayer.GENERIC));
        assertNull(registry.getListOfPlayerName(PlayerTypeManagerNEW.TypeOfPlayer.TOTAL));
    }

    @Test
    void copiesKeepFontStyleAndImageFileAndColourDataDecodes() throws Exception {
        Text text = new Text();
        text.setFontStyle(3);
        // The copy keeps the font style set on the original.
        assertEquals(3, ((Text) text.Clone()).getFontStyle());

        Player_OLD player = galmerex.FxTestSupport.fx(() -> new Player_OLD("QB", new java.awt.Point(1, 2), "0x7F00FF00", "QB.bmp", 7));
        assertEquals("QB.bmp", ((Player_OLD) player.Clone()).getImageFile());
        // The colour text given to the constructor is expected to decode to this AWT colour, alpha
        // 127.
        assertEquals(new Color(0, 255, 0, 127), player.getColor());
    }
}
