package graphics.managers;

import algorithms.GameTurn;

import graphics.Game;
import graphics.others.DotContainer;
import graphics.others.NumberBoard;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.PlayerPiece;

import java.awt.Graphics2D;
import java.util.Random;

/**
 * Runs the race: each turn both players take a side of the choice screen, their dots line up on
 * the carpet and then go onto the number board, and their pieces move forward by their number. The
 * first piece on the last square ends the game.
 */
public class NumberChoiceManager {

    private Game game;

    private ChoiceScreen choiceScreen;

    private BoardScreen boardScreen;

    // One per player, player 0 first
    public DotManager[] dotManagers = new DotManager[2];

    public GameTurn currentTurn;

    private Random random = new Random();

    public NumberChoiceManager(Game game, ChoiceScreen choiceScreen, BoardScreen boardScreen) {
        this.game = game;
        this.choiceScreen = choiceScreen;
        this.boardScreen = boardScreen;
        for (int p = 0; p < 2; p++) {
            dotManagers[p] = new DotManager(game, choiceScreen, boardScreen, boardScreen.players[p]);
        }
    }

    public void load() {
        dotManagers[0].load();
        dotManagers[1].load();
    }

    public void newTurn() {
        newTurn(new GameTurn(random));
    }

    /**
     * Shows the turn's sides on the choice screen and asks player 0 to choose one.
     */
    public void newTurn(GameTurn turn) {
        currentTurn = turn;
        dotManagers[0].reset();
        dotManagers[1].reset();
        choiceScreen.sides[0] = new DotContainer(choiceScreen, 0, turn);
        choiceScreen.sides[1] = new DotContainer(choiceScreen, 1, turn);
        choiceScreen.dotCarpet.setTopDigitVisible(false);
        choiceScreen.dotCarpet.setBottomDigitVisible(false);
        choiceScreen.setRendered(false);
        game.soundManager.play("chooseSide");
    }

    /**
     * Player 0 takes the side and player 1 the other one. The turn's steps are queued, and each
     * step runs the next one once it ends.
     */
    public void sideChosen(int side) {
        dotManagers[0].assignDotManager(choiceScreen.sides[side], currentTurn);
        dotManagers[1].assignDotManager(choiceScreen.sides[1 - side], currentTurn);
        for (int p = 0; p < 2; p++) {
            String manager = "ncm.dotManagers[" + p + "]";
            if (dotManagers[p].dotContainer.getSubtraction()) {
                queue(manager + ".grabAndSubtractDots(); " + manager + ".start();");
            }
            queue(manager + ".grabAndLineUpDotsOnCarpet(); " + manager + ".start();");
        }
        queue("ncm.showBoard();");
        queue("ncm.movePiece(0);");
        queue("ncm.dotManagers[1].nextClickResponse((byte) 1, " + currentTurn.getResult(1 - side) + ");");
        queue("ncm.movePiece(1);");
        queue("game.changeCurrentScreen(choiceScreen);");
        game.nextTaskInQueue("NumberChoiceManager.sideChosen");
    }

    private void queue(String statement) {
        game.taskManager.addTaskToQueue(0, statement, System.currentTimeMillis());
    }

    /**
     * Opens the board, where player 0 clicks its dots onto the squares.
     */
    public void showBoard() {
        dotManagers[0].switchDrawingScreen("BOARD_SCREEN");
        dotManagers[1].switchDrawingScreen("BOARD_SCREEN");
        dotManagers[0].setupClickDotsToBoard();
        game.changeCurrentScreen(boardScreen);
        game.soundManager.play("moveYourCharacter");
    }

    /**
     * A click on the board moves player 0's next dot, once the one before it has arrived.
     */
    public void boardClicked() {
        if (dotManagers[0].movementMode == DotManager.CLICKING_TO_BOARD) {
            dotManagers[0].nextClickResponse((byte) 0, 1);
        }
    }

    /**
     * Moves the player's piece forward by its number, to the last square at most, in place of its
     * dots. A piece on the last square ends the game.
     */
    public void movePiece(int playerID) {
        PlayerPiece piece = boardScreen.players[playerID];
        int number = currentTurn.getResult(dotManagers[playerID].dotContainer.getId());
        piece.setBoardSquare(Math.min(NumberBoard.SQUARES, piece.getBoardSquare() + number));
        dotManagers[playerID].switchDrawingScreen("NOWHERE");
        boardScreen.setRendered(false);
        if (piece.getBoardSquare() == NumberBoard.SQUARES) {
            gameOver(playerID == 0);
        } else {
            game.delay(1000, "game.nextTaskInQueue(\"NumberChoiceManager.movePiece\")");
        }
    }

    /**
     * Counts the student's win or loss in the world and saves it, then goes back to the character
     * screen.
     */
    private void gameOver(boolean won) {
        game.currentStudent.addGameResult(game.getTheme(), won);
        game.dataFileHandler.saveGame();
        game.soundManager.play(won ? "wellDone" : "badLuck");
        game.delay(3000, "ncm.endGame()");
    }

    /**
     * Ends the race: no step is left to run, both pieces go back to the start, and the character
     * screen is shown.
     */
    public void endGame() {
        game.taskManager.clearTaskList();
        game.taskManager.clearTaskQueue();
        for (int p = 0; p < 2; p++) {
            boardScreen.players[p].setBoardSquare(0);
            dotManagers[p].reset();
        }
        game.changeCurrentScreen(game.characChoiceScreen);
    }

    public void animate(Screen screen) {
        for (int p = 0; p < 2; p++) {
            dotManagers[p].animate(screen);
            dotManagers[p].update();
        }
    }

    public void paint(Graphics2D g) {
        dotManagers[0].paint(g);
        dotManagers[1].paint(g);
    }
}
