/*
 * Tests for the character choice screen: asking for a student's name at startup, choosing a
 * character by clicking, the locked-character message, and unlocks that are saved per student and
 * per world. Each test writes or leaves absent the student file, starts the game with a world
 * number and dialog answers, and then checks dialog messages, captions, the current screen and the
 * student's access flags. The student file is read back to check what was saved.
 */
package graphics.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import graphics.GameTestCase;

import lang.LangVars;

import org.junit.Test;

public class CharacChoiceScreenTest extends GameTestCase {

    @Test
    public void aNewStudentIsAskedForAndAnEmptyNameIsRefused() throws Exception {
        // The answers go to the dialogs in order; the expected messages show that the empty name
        // brings the need-to-select notice before the name prompt repeats.
        start(0, "", null, "Ana");
        assertArrayEquals(new String[] { LangVars.REG_SELECTASTUDENT, LangVars.REG_NEEDTOSELECTTOSTART,
                LangVars.REG_SELECTASTUDENT }, dialogMessages.toArray());
        assertEquals("Ana", game.currentStudent.name);
        assertEquals("Roque", game.themeVars.charac1Label);
        // A new student can use only character 0 in world 0; every other index up to
        // NUMBER_CHARACTERS is locked.
        assertTrue(game.currentStudent.getCharacAccess(0, 0));
        for (int charac = 1; charac < CharacChoiceScreen.NUMBER_CHARACTERS; charac++) {
            assertFalse(game.currentStudent.getCharacAccess(charac, 0));
        }
        assertEquals("Choose your character", caption());
    }

    @Test
    public void clickingAnUnlockedCharacterGivesItToPlayerZero() throws Exception {
        writeStudents("Ana=110000,1,1;100000,0,0\n");
        start(0, "Ana");
        // With this record, the clicked point maps to character 1, which is unlocked, so the click
        // leads on to the choice screen.
        click(game.characChoiceScreen, 512, 230);
        // The switch is not immediate, so the screen is checked once right after the click and
        // then waited for.
        assertSame(game.characChoiceScreen, game.currentScreen);
        waitFor("the choice screen", () -> game.currentScreen == game.choiceScreen);
        assertEquals(1, game.choiceScreen.playerIcons[0].character);
        assertEquals(1, game.choiceScreen.boardScreen.players[0].character);
    }

    @Test
    public void clickingALockedCharacterSaysItIsLocked() throws Exception {
        start(0, "Ana");
        // The same point as in the unlocked test, but with no student file, so character 1 is
        // still locked.
        click(game.characChoiceScreen, 512, 230);
        assertEquals("This character is locked", caption());
        long clicked = System.currentTimeMillis();
        waitForCaption("You have to win more games to unlock it");
        // The second caption must follow the first by at least 1300 ms, and the screen must stay
        // on the character choice.
        assertTrue(System.currentTimeMillis() - clicked >= 1300);
        assertSame(game.characChoiceScreen, game.currentScreen);
    }

    @Test
    public void aWonGameUnlocksOneCharacterAndTheUnlockIsSaved() throws Exception {
        writeStudents("Ana=100000,1,1;100000,0,0\n");
        start(0, "Ana");
        assertTrue(game.currentStudent.getCharacAccess(1, 0));
        // Right after start the caption is still blank, so the prompt has to be waited for instead
        // of checked at once.
        assertEquals("", caption());
        waitForCaption("Choose your character");
        // The expected saved record changes from 100000 to 110000 in its first group, which the
        // restart below reads back as access to character 1.
        assertTrue(readStudents().contains("Ana=110000,1,1;100000,0,0"));

        stopGame();
        start(0, "Ana");
        assertTrue(game.currentStudent.getCharacAccess(1, 0));
        assertFalse(game.currentStudent.getCharacAccess(2, 0));
        assertEquals("Choose your character", caption());
    }

    @Test
    public void worldOneHasItsOwnNamesAndUnlocks() throws Exception {
        writeStudents("Ana=100000,0,0;100000,1,1\n");
        start(1, "Ana");
        assertEquals(1, game.getTheme());
        assertEquals("Jorge", game.themeVars.charac1Label);
        assertTrue(game.currentStudent.getCharacAccess(1, 1));
        // Access is kept per world, so an unlock in world 1 leaves character 1 locked in world 0.
        assertFalse(game.currentStudent.getCharacAccess(1, 0));
    }
}
