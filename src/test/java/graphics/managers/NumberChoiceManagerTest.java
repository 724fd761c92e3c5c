/*
 * Plays whole turns of the number race on the real game: a new student picks a character, the two
 * pieces are put on chosen squares, a GameTurn is handed to the number choice manager and player 0
 * takes the left side. Each board click then shows the next number word in the caption, and the
 * tests check the dot carpet's digits, where the dots stand, the squares reached and, at the last
 * square, the win or loss and what is saved.
 */
package graphics.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import algorithms.GameTurn;

import graphics.GameTestCase;
import graphics.others.DotCarpet;
import graphics.sprites.DotSprite;

import java.awt.Point;

import org.junit.Test;

public class NumberChoiceManagerTest extends GameTestCase {

    private static final byte PLAIN = GameTurn.PLAIN;

    /**
     * Starts a new student's race on the choice screen, with the pieces on their squares, and has
     * player 0 choose the left side of the turn.
     */
    private void race(int square0, int square1, byte kind0, int[] side0, int[] side1) throws Exception {
        start(0, "Ana");
        click(game.characChoiceScreen, 252, 230);
        waitFor("the choice screen", () -> game.currentScreen == game.choiceScreen);
        onEdt(() -> {
            game.choiceScreen.boardScreen.players[0].setBoardSquare(square0);
            game.choiceScreen.boardScreen.players[1].setBoardSquare(square1);
            // The turn gives each side's kind, here the chosen kind for the left and plain for the
            // right, and each side's pair of numbers.
            game.choiceScreen.ncm.newTurn(new GameTurn(new byte[] { kind0, PLAIN }, new int[][] { side0, side1 }));
            return null;
        });
        assertEquals("Choose the side you want", caption());
        click(game.choiceScreen, 190, 380);
    }

    private void waitForBoard() throws Exception {
        waitFor("the board", () -> game.currentScreen == game.choiceScreen.boardScreen);
        assertEquals("Move your character forward", caption());
    }

    /**
     * Clicks the board once the dot before has arrived, and gives back the caption of the click.
     */
    private String clickBoard() throws Exception {
        // A click while a dot still moves counts for nothing, as the last test checks, so each
        // click first waits for dot manager 0 to stop.
        waitFor("the dots to stop", () -> !game.choiceScreen.ncm.dotManagers[0].isActive());
        click(game.choiceScreen.boardScreen, 500, 650);
        return caption();
    }

    private void assertAt(DotSprite dot, Point point) {
        assertEquals(point.x, Math.round(dot.x));
        assertEquals(point.y, Math.round(dot.y));
    }

    private int square(int player) {
        return game.choiceScreen.boardScreen.players[player].getBoardSquare();
    }

    @Test
    public void aTurnLinesUpBothPlayersAndMovesThemByTheirNumbers() throws Exception {
        // Left side 3 and right side 2: the carpet shows 3 on top and 2 below. Three clicks move
        // player 0 to square 3; player 1's count then runs with no click, showing "two" and ending
        // on square 2, and the turn returns to the choice screen.
        race(0, 0, PLAIN, new int[] { 3, 0 }, new int[] { 2, 0 });
        waitForBoard();
        DotCarpet carpet = game.choiceScreen.dotCarpet;
        assertEquals(3, carpet.topDigit);
        assertEquals(2, carpet.bottomDigit);
        assertEquals("one", clickBoard());
        assertEquals("two", clickBoard());
        assertEquals("three", clickBoard());
        waitFor("player 0 on square 3", () -> square(0) == 3);
        waitForCaption("two");
        waitFor("player 1 on square 2", () -> square(1) == 2);
        waitForCaption("Choose the side you want");
        assertEquals(game.choiceScreen, game.currentScreen);
    }

    @Test
    public void anAdditionLinesUpAsOneRowOfItsSum() throws Exception {
        // 3 + 4 lines up as one top row of 7 dots, each on its own stack point of the carpet.
        race(0, 0, GameTurn.ADDITION, new int[] { 3, 4 }, new int[] { 1, 0 });
        waitForBoard();
        DotSprite[] dots = game.choiceScreen.ncm.dotManagers[0].dotContainer.mainDotArray.dotList;
        assertEquals(7, game.choiceScreen.dotCarpet.topDigit);
        for (int i = 0; i < 7; i++) {
            assertAt(dots[i], game.choiceScreen.dotCarpet.topDotStackPoints[i]);
        }
    }

    @Test
    public void aSubtractionTakesItsDotsAwayBeforeTheRestLineUpAndMove() throws Exception {
        // 7 - 3 leaves 4: dots 0 to 3 stand on the carpet's top row and dots 4 to 6 sit on the
        // manager's first three stack points, so four clicks reach "four" and square 4.
        race(0, 0, GameTurn.SUBTRACTION, new int[] { 7, 3 }, new int[] { 1, 0 });
        waitForBoard();
        DotSprite[] dots = game.choiceScreen.ncm.dotManagers[0].dotContainer.mainDotArray.dotList;
        Point[] stack = game.choiceScreen.ncm.dotManagers[0].dotContainer.dotStackPoints;
        assertEquals(4, game.choiceScreen.dotCarpet.topDigit);
        for (int i = 0; i < 4; i++) {
            assertAt(dots[i], game.choiceScreen.dotCarpet.topDotStackPoints[i]);
        }
        for (int i = 4; i < 7; i++) {
            assertAt(dots[i], stack[i - 4]);
        }
        clickBoard();
        clickBoard();
        clickBoard();
        assertEquals("four", clickBoard());
        waitFor("player 0 on square 4", () -> square(0) == 4);
    }

    @Test
    public void noDotPassesTheLastSquareAndTheFirstPieceThereWins() throws Exception {
        // From square 37 a 6 can move only 3 squares, to the last one, 40, so the fourth click
        // still shows "three". Reaching 40 first wins: the win is counted and saved in the data
        // file, character access (1, 0) opens, and player 0's piece is back on square 0.
        race(37, 0, PLAIN, new int[] { 6, 0 }, new int[] { 1, 0 });
        waitForBoard();
        assertEquals("one", clickBoard());
        assertEquals("two", clickBoard());
        assertEquals("three", clickBoard());
        assertEquals("three", clickBoard());
        waitForCaption("Nice work, you won!");
        assertEquals(40, square(0));
        assertEquals(0, square(1));
        assertEquals(1, game.currentStudent.gamesWon[0]);
        assertTrue(readStudents().contains("Ana=100000,1,1;100000,0,0"));
        waitForCaption("Choose your character");
        assertEquals(game.characChoiceScreen, game.currentScreen);
        assertTrue(game.currentStudent.getCharacAccess(1, 0));
        assertEquals(0, square(0));
    }

    @Test
    public void theOpponentOnTheLastSquareIsALoss() throws Exception {
        // Player 1 on 38 with 5 reaches 40 after player 0's single step; the loss is saved and
        // access (1, 0) stays closed.
        race(0, 38, PLAIN, new int[] { 1, 0 }, new int[] { 5, 0 });
        waitForBoard();
        assertEquals("one", clickBoard());
        waitForCaption("Bad luck, you lost this time");
        assertEquals(40, square(1));
        assertTrue(readStudents().contains("Ana=100000,0,1;100000,0,0"));
        waitForCaption("Choose your character");
        assertEquals(false, game.currentStudent.getCharacAccess(1, 0));
    }

    @Test
    public void clicksOnTheBoardMoveNothingBeforeItIsReadyOrWhileADotMoves() throws Exception {
        race(0, 0, PLAIN, new int[] { 2, 0 }, new int[] { 1, 0 });
        // This click comes before the board shows and must change nothing; of the two quick clicks
        // after it, only the first counts, since the dot is still moving.
        click(game.choiceScreen.boardScreen, 500, 650);
        waitForBoard();
        click(game.choiceScreen.boardScreen, 500, 650);
        click(game.choiceScreen.boardScreen, 500, 650);
        assertEquals("one", caption());
        assertEquals("two", clickBoard());
        waitFor("player 0 on square 2", () -> square(0) == 2);
    }
}
