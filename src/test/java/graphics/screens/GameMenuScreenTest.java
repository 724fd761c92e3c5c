/*
 * Tests for the in-game menu opened with Escape: pausing and resuming a race, quitting with a
 * save, and changing to another student. The tests drive Swing through helper methods, and
 * pressMenuButton queues each button click on the event thread so that a dialog the click opens
 * does not block the test thread. Timing checks use sleeps and waits to show that the pause stops
 * both sprite movement and a pending delayed action.
 */
package graphics.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import algorithms.GameTurn;

import graphics.GameTestCase;
import graphics.sprites.DotSprite;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import lang.LangVars;

import org.junit.Test;

public class GameMenuScreenTest extends GameTestCase {

    private void pressMenuButton(String text) throws Exception {
        AbstractButton button = find(game.gameMenuScreen, AbstractButton.class, text);
        // invokeLater returns at once, so a modal dialog opened by the click can still be answered
        // from the test thread afterwards.
        SwingUtilities.invokeLater(button::doClick);
    }

    @Test
    public void escapePausesTheRaceAndReturningGoesOnLaterByThePause() throws Exception {
        start(0, "Ana");
        click(game.characChoiceScreen, 252, 230);
        waitFor("the choice screen", () -> game.currentScreen == game.choiceScreen);
        onEdt(() -> {
            game.choiceScreen.ncm.newTurn(new GameTurn(new byte[2], new int[][] { { 3, 0 }, { 2, 0 } }));
            return null;
        });
        click(game.choiceScreen, 190, 380);
        onEdt(() -> {
            // Schedules the game-over action 500 ms ahead, so that the pause can be shown to hold
            // it back.
            game.delay(500, "game.soundManager.play(\"gameOver\")");
            return null;
        });
        pressEscape();
        assertSame(game.gameMenuScreen, game.currentScreen);
        assertNotNull(find(game.gameMenuScreen, JLabel.class, LangVars.MENU_TITLE));
        assertNotNull(find(game.gameMenuScreen, JLabel.class, LangVars.MENU_SELECT_OPTION));
        for (String text : new String[] { LangVars.MENU_CHANGE_STUDENT, LangVars.MENU_QUIT, LangVars.MENU_RETURN }) {
            assertNotNull(find(game.gameMenuScreen, AbstractButton.class, text));
        }
        // The first dot of player 0; while the menu is open its x must stay the same for a full
        // second.
        DotSprite dot = game.choiceScreen.ncm.dotManagers[0].dotContainer.mainDotArray.dotList[0];
        float x = dot.x;
        Thread.sleep(1000);
        assertEquals(x, dot.x, 0);

        pressMenuButton(LangVars.MENU_RETURN);
        waitFor("the choice screen", () -> game.currentScreen == game.choiceScreen);
        long returned = System.currentTimeMillis();
        Thread.sleep(200);
        // The delayed action must not fire during the pause, so it is still pending 200 ms after
        // returning and arrives at least 300 ms after the return.
        assertNotEquals("The game is over", caption());
        waitForCaption("The game is over");
        assertTrue(System.currentTimeMillis() - returned >= 300);
        waitFor("the race to go on", () -> dot.x != x);
    }

    @Test
    public void quitSavesTheStudentAndEndsTheProgram() throws Exception {
        start(0, "Ana");
        pressEscape();
        // No data file exists before quitting, so the record checked afterwards can only come from
        // the quit.
        assertFalse(dataFile().exists());
        pressMenuButton(LangVars.MENU_QUIT);
        waitFor("the window to close", () -> !game.frame.isDisplayable());
        assertTrue(readStudents().contains("Ana=100000,0,0;100000,0,0"));
    }

    @Test
    public void changingStudentShowsTheNextStudentsOwnCharacters() throws Exception {
        writeStudents("Ana=110000,1,1;100000,0,0\n");
        start(0, "Ana");
        pressEscape();
        pressMenuButton(LangVars.MENU_CHANGE_STUDENT);
        // Changing student asks for a new name; the dialog is answered with a student who has no
        // saved record.
        assertEquals(LangVars.REG_SELECTASTUDENT, answerDialog("Bea"));
        waitFor("Bea's character screen",
                () -> game.currentScreen == game.characChoiceScreen && "Bea".equals(game.currentStudent.name));
        assertFalse(game.currentStudent.getCharacAccess(1, 0));
        assertEquals("Choose your character", caption());
        // Ana's unlock is still in the saved file after switching to Bea.
        assertTrue(readStudents().contains("Ana=110000,1,1;100000,0,0"));
    }
}
