/*
 * Starts the real game through GameTestCase, answering its one start-up dialog with "Ana", and
 * checks what the caption line shows: the first screen's caption, a delayed statement against the
 * clock, queued statements run one per call, and the text for a known and an unknown key.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GameTest extends GameTestCase {

    @Test
    public void startShowsTheCharacterScreenWithItsCaption() throws Exception {
        // System.out is swapped for a buffer so the printed "key: text" line can be checked, and
        // it is restored in finally even when start fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            start(0, "Ana");
        } finally {
            System.setOut(out);
        }
        assertTrue(game.frame.isShowing());
        assertSame(game.characChoiceScreen, game.currentScreen);
        assertEquals("Choose your character", caption());
        assertTrue(printed.toString().contains("chooseCharacter: Choose your character"));
    }

    @Test
    public void delayedStatementsWaitAndQueuedOnesRunOnePerCallInOrder() throws Exception {
        start(0, "Ana");
        long begin = System.currentTimeMillis();
        onEdt(() -> {
            game.delay(400, "game.soundManager.play(\"wellDone\")");
            game.taskManager.addTaskToQueue(0, "game.soundManager.play(\"gameOver\")", begin);
            game.taskManager.addTaskToQueue(0, "game.soundManager.play(\"badLuck\")", begin);
            return null;
        });
        waitForCaption("Nice work, you won!");
        // The caption appears only after at least 400 ms, so the delayed statement did not run
        // early.
        assertTrue(System.currentTimeMillis() - begin >= 400);

        // Each nextTaskInQueue call runs the next queued statement, in the order they were added:
        // gameOver first, then badLuck.
        onEdt(() -> {
            game.nextTaskInQueue("GameTest");
            return null;
        });
        assertEquals("The game is over", caption());
        onEdt(() -> {
            game.nextTaskInQueue("GameTest");
            return null;
        });
        assertEquals("Bad luck, you lost this time", caption());
    }

    @Test
    public void captionsShowTheTextOfAKnownKeyAndNothingForAnUnknownOne() throws Exception {
        start(0, "Ana");
        onEdt(() -> {
            game.soundManager.play("moveYourCharacter");
            return null;
        });
        assertEquals("Move your character forward", caption());
        onEdt(() -> {
            game.soundManager.play("noSuchKey");
            return null;
        });
        // A key with no translation leaves the caption empty.
        assertEquals("", caption());
    }
}
