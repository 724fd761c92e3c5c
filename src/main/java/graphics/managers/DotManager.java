/*
 * Moves one player's counting dots between the choice screen, its carpet and the number board as a
 * sequence of animated steps. assignDotManager picks the dots for a turn and derives the counts;
 * start turns drawing on; the grab, subtract and click methods set a movement mode and give each
 * affected dot a destination and a 500 deadline. animate then drives the dots each frame and, once
 * they have all stopped, shows a carpet digit, waits for more clicks, or asks the game to move to
 * its next queued task. paint and update draw to whichever screen screenDrawingTo selects, and
 * reset clears the per-turn state.
 */
package graphics.managers;

import algorithms.GameTurn;

import graphics.Game;
import graphics.others.DotContainer;
import graphics.others.NumberBoard;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;
import graphics.sprites.DotSprite;
import graphics.sprites.PlayerPiece;

import java.awt.Graphics2D;
import java.awt.Point;

import util.Utilities;

public class DotManager extends AnimatedObject {

    private Game game;

    private ChoiceScreen choiceScreen;

    private BoardScreen boardScreen;

    private PlayerPiece player;

    public DotContainer dotContainer;

    /**
     * Dots this manager moves, in the order they are filled: an addition problem puts the left
     * group first and the right group after it; otherwise this is the main dot array itself.
     */
    private DotSprite[] dotList;

    /**
     * Values for screenDrawingTo; they share numbers with the drawDotsTo values below, so each
     * pair only has meaning on its own field.
     */
    static final byte CHOICE_SCREEN = 0;

    static final byte BOARD_SCREEN = 1;

    /**
     * Values for drawDotsTo; NOWHERE turns off painting and repaint requests.
     */
    static final byte NOWHERE = 0;

    static final byte WHOLE_SCREEN = 1;

    /**
     * Values for movementMode; animate and switchDotPointer branch on them to decide what happens
     * when the dots stop.
     */
    static final byte NOT_MOVING = 0;

    static final byte LINING_UP_ON_CARPET = 1;

    static final byte SUBTRACTING = 2;

    static final byte MOVING_TO_BOARD = 3;

    static final byte CLICKING_TO_BOARD = 4;

    public boolean responseHandled = false;

    private byte drawDotsTo = 0;

    private byte screenDrawingTo = 0;

    private Point dotHeapStartPt;

    private int numberClickedDots;

    private boolean allDotsClicked;

    private int numberDots;

    private int numberToSubtract;

    /**
     * Dots still on the choice screen: numberDots until grabAndSubtractDots removes
     * numberToSubtract from it.
     */
    private int numberRemaining;

    /**
     * How many dots can actually go to the board, limited by the squares left past the player's
     * piece.
     */
    private int numberWithSpace;

    private boolean addition;

    private boolean subtraction;

    /**
     * Index of the one dot animated when moveSeveralDotsAtOnce is false.
     */
    private int currentMovingDot;

    public byte movementMode = NOT_MOVING;

    /**
     * True animates all dots each frame and waits for every one to stop; false animates only
     * dotList[currentMovingDot].
     */
    private boolean moveSeveralDotsAtOnce = false;

    private boolean playedName = false;

    /**
     * Create a new Dot Manager.
     * 
     * @param game
     *            the main game object from which to access the state of the
     *            application
     * @param choiceScreen
     *            the screen on which the dots are chosen
     * @param boardScreen
     *            the screen showing the number board
     * @param playingPiece
     *            the player whose dots are managed
     */
    public DotManager(Game game, ChoiceScreen choiceScreen, BoardScreen boardScreen, PlayerPiece playingPiece) {
        setActive(false);
        this.game = game;
        this.choiceScreen = choiceScreen;
        this.boardScreen = boardScreen;
        player = playingPiece;
    }

    public void load() {
        setReady(true);
    }

    public void unload() {
        setReady(false);
    }

    /**
     * assignDotManager must have run first, because this reads dotContainer; the container's own
     * arrays stop drawing dots so only this manager paints them.
     */
    public boolean start() {
        if (isReady()) {
            setActive(true);
            playedName = false;
            drawDotsTo = WHOLE_SCREEN;
            dotContainer.mainDotArray.setDrawDotsToDotArray(false);
            dotContainer.subDotArrays[0].setDrawDotsToDotArray(false);
            dotContainer.subDotArrays[1].setDrawDotsToDotArray(false);
            dotContainer.update();
            return true;
        }
        return false;
    }

    public void setActive(boolean choice) {
        super.setActive(choice);
    }

    /**
     * facilitates movement of the dot actions
     * 
     * @param screen
     *            the screen being animated
     */

    public void animate(Screen screen) {
        // Each frame animates the moving dots on the screen being drawn to, then checks whether
        // the step is finished.
        if (isActive()) {
            if (moveSeveralDotsAtOnce) {
                if (screenDrawingTo == CHOICE_SCREEN) {
                    for (int i = 0; i < numberDots; i++) {
                        dotList[i].animate(choiceScreen);
                    }
                } else if (screenDrawingTo == BOARD_SCREEN) {
                    for (int i = 0; i < numberDots; i++) {
                        dotList[i].animate(boardScreen);
                    }
                }

                if ((movementMode == MOVING_TO_BOARD) || (movementMode == LINING_UP_ON_CARPET)
                        || (movementMode == SUBTRACTING)) {
                    boolean allDotsDone = true;
                    // The finish check scans the whole dotList, so any dot still active keeps the
                    // step open.
                    for (int i = 0; i < dotList.length; i++) {
                        if (dotList[i].isActive())
                            allDotsDone = false;
                    }
                    if (allDotsDone) {
                        if (movementMode == LINING_UP_ON_CARPET) {
                            if (player.playerID == 0) {
                                choiceScreen.dotCarpet.setTopDigitVisible(true);
                            } else if (player.playerID == 1) {
                                choiceScreen.dotCarpet.setBottomDigitVisible(true);
                            }
                        }
                        // On the board, a finished move either ends the step, when every dot has
                        // been clicked, or falls back to CLICKING_TO_BOARD to wait for the next
                        // click.
                        if (movementMode == MOVING_TO_BOARD) {
                            if (allDotsClicked) {
                                game.delay(500,
                                        "game.nextTaskInQueue(\"DotManager.animate\")");
                                setActive(false);
                            } else
                                movementMode = CLICKING_TO_BOARD;
                            setActive(false);
                        } else {
                            // Lining up and subtracting end by handing game.delay a 500 wait and a
                            // statement that calls game.nextTaskInQueue.
                            game.delay(500,
                                    "game.nextTaskInQueue(\"DotManager.animate\")");
                            setActive(false);
                        }
                    }
                }
            } else if (!moveSeveralDotsAtOnce) {
                if (screenDrawingTo == CHOICE_SCREEN) {
                    dotList[currentMovingDot].animate(choiceScreen);
                } else if (screenDrawingTo == BOARD_SCREEN) {
                    dotList[currentMovingDot].animate(boardScreen);
                }
                // When the current dot stops, switchDotPointer either starts the next dot or ends
                // the step.
                if (!dotList[currentMovingDot].isActive()) {
                    switchDotPointer();
                }
            }
        }
    }

    protected void render() {
        if (!isRendered()) {
            setRendered(true);
        }
    }

    public void paint(Graphics2D g) {
        if (isReady() && drawDotsTo != NOWHERE && dotContainer.mainDotArray.getDotsVisible()) {
            if (screenDrawingTo == CHOICE_SCREEN) {
                for (int i = 0; i < dotList.length; i++) {
                    dotList[i].paint(g, "ChoiceScreen");
                }
            } else if (screenDrawingTo == BOARD_SCREEN) {
                // Subtracted dots sit at the tail of dotList, so on the board only the first
                // numberDots - numberToSubtract are painted; with 7 dots and 2 subtracted, indices
                // 0 to 4.
                if (!dotContainer.getSubtraction()) {
                    for (int i = 0; i < dotList.length; i++) {
                        dotList[i].paint(g, "BoardScreen");
                    }
                } else { // for subtraction
                    for (int i = 0; i < (numberDots - numberToSubtract); i++) {
                        dotList[i].paint(g, "BoardScreen");
                    }
                }
            }
        }
    }

    public void update() {
        // Marks the screen being drawn to as not rendered so it repaints with the dots' new
        // positions.
        if (drawDotsTo == (WHOLE_SCREEN)) {
            if (screenDrawingTo == CHOICE_SCREEN) {
                choiceScreen.setRendered(false);
            }
            if (screenDrawingTo == BOARD_SCREEN) {
                boardScreen.setRendered(false);
            }
        }
    }

    public void updateDotList() {
        for (int i = 0; i < dotList.length; i++) {
            dotList[i].update();
        }
    }

    public void assignDotManager(DotContainer dotContainer, GameTurn currentTurn) {
        this.dotContainer = dotContainer;
        numberDots = dotContainer.mainDotArray.getNumber();
        // For addition, the two groups are joined: with 3 left and 2 right dots, indices 0 to 2
        // come from the left array and 3 to 4 from the right; the groups' own dots are hidden so
        // they are drawn only through this manager.
        if (dotContainer.getAddition()) {
            addition = true;
            int leftNum = dotContainer.subDotArrays[0].getNumber();
            int rightNum = dotContainer.subDotArrays[1].getNumber();
            dotList = new DotSprite[leftNum + rightNum];
            for (int i = 0; i < leftNum; i++) {
                dotList[i] = dotContainer.subDotArrays[0].dotList[i];
            }
            for (int i = 0; i < rightNum; i++) {
                dotList[i + leftNum] = dotContainer.subDotArrays[1].dotList[i];
            }
            dotContainer.subDotArrays[0].setDotsVisible(false);
            dotContainer.subDotArrays[1].setDotsVisible(false);
            numberToSubtract = 0; // no subtraction on an addition problem
        } else if (dotContainer.getSubtraction()) {
            subtraction = true;
            // The number to take away comes from the current turn for this container's id.
            numberToSubtract = currentTurn.getSubNumber(dotContainer.getId(), 1);
            dotList = dotContainer.mainDotArray.dotList;
        } else {
            dotList = dotContainer.mainDotArray.dotList;
            numberToSubtract = 0;
        }
        numberRemaining = numberDots;
        // Example: 7 dots minus 2 leaves 5, but if only 3 squares remain past the piece,
        // numberWithSpace is 3.
        numberWithSpace = Math.min(numberDots - numberToSubtract, (NumberBoard.SQUARES - player.getBoardSquare()));
    }

    /**
     * Sends the dots to player 0's top stack or player 1's bottom stack on the carpet; the digit
     * is shown only later, when animate sees all dots stopped.
     */
    public void grabAndLineUpDotsOnCarpet() {
        movementMode = LINING_UP_ON_CARPET;
        moveSeveralDotsAtOnce = true;
        if (!dotContainer.getSubtraction()) {
            for (int i = 0; i < numberDots; i++) {
                if (player.playerID == 0) {
                    dotList[i].setDestination(choiceScreen.dotCarpet.topDotStackPoints[i]);
                } else if (player.playerID == 1) {
                    dotList[i].setDestination(choiceScreen.dotCarpet.bottomDotStackPoints[i]);
                }
                dotList[i].setDeadline(500);
                dotList[i].setDotMover(this);
                dotList[i].setActive(true);
                // keep track of the number of dots above the carpet
                if (player.playerID == 0) {
                    choiceScreen.dotCarpet.setTopDigit(numberDots);
                } else if (player.playerID == 1) {
                    choiceScreen.dotCarpet.setBottomDigit(numberDots);
                }
            }
        } else { // for subtraction
            // After grabAndSubtractDots has run, only the numberRemaining dots left in the front
            // of dotList are lined up.
            for (int i = 0; i < numberRemaining; i++) { // putting up only
                                                        // remaining dots
                if (player.playerID == 0) {
                    dotList[i].setDestination(choiceScreen.dotCarpet.topDotStackPoints[i]);
                } else if (player.playerID == 1) {
                    dotList[i].setDestination(choiceScreen.dotCarpet.bottomDotStackPoints[i]);
                }
                dotList[i].setDeadline(500);
                dotList[i].setDotMover(this);
                dotList[i].setActive(true);
                // keep track of the number of dots above the carpet
                if (player.playerID == 0) {
                    choiceScreen.dotCarpet.setTopDigit(numberRemaining);
                } else if (player.playerID == 1) {
                    choiceScreen.dotCarpet.setBottomDigit(numberRemaining);
                }
            }
        }
        setReady(true);
    }

    /**
     * Must run after assignDotManager; the last numberToSubtract dots move to the container's
     * stack points, so with 7 dots and 2 to subtract, dots 5 and 6 go to stack points 0 and 1.
     */
    public void grabAndSubtractDots() {
        movementMode = SUBTRACTING;
        numberRemaining = numberDots - numberToSubtract;
        for (int i = numberRemaining; i < numberDots; i++) {
            dotList[i].setDestination(dotContainer.dotStackPoints[i - numberRemaining]);
            dotList[i].setDeadline(500);
            dotList[i].setDotMover(this);
            dotList[i].setActive(true);
        }
        moveSeveralDotsAtOnce = true;
        setReady(true);
        dotContainer.update();
    }

    /**
     * counts the clicked dots, moves them to the board and plays the matching
     * counting sound
     * 
     * @param playerID
     *            the player who clicked
     * @param movingDots
     *            the number of dots moved to the board
     */
    public void nextClickResponse(byte playerID, int movingDots) {
        // The count is raised before moveMultipleDotsToBoard, which uses it to find the range of
        // newly clicked dots.
        numberClickedDots = numberClickedDots + movingDots;
        moveMultipleDotsToBoard(playerID, movingDots);
        // Clicking ends once the count reaches all dots, the dots left after subtraction, or the
        // board space; the final count plays without the counting_ prefix. Example: 5 dots clicked
        // as 2 then 3 plays a counting_ sound for 2 and the final sound for 5.
        if (((!subtraction) && (numberClickedDots == numberDots)) || (subtraction && (numberClickedDots == numberRemaining))
                || (numberClickedDots == numberWithSpace)) {
            allDotsClicked = true;
            game.soundManager.play(Utilities.charac4id(playerID) + Utilities.getVerbalForArabic(numberClickedDots));
        } else {
            game.soundManager.play(Utilities.charac4id(playerID) + "counting_" + Utilities.getVerbalForArabic(numberClickedDots));
        }
    }

    /**
     * moves the number of dots corresponding to the player's input
     * 
     * @param playerID
     *            the player to which those dots belong
     * @param numberOfDots
     *            the number of dots that need to move
     */
    public void moveMultipleDotsToBoard(byte playerID, int numberOfDots) {
        movementMode = MOVING_TO_BOARD;
        Point newDestination = new Point(0, 0);
        // Moves dots numberClickedDots - numberOfDots up to numberClickedDots - 1; with the piece
        // on square 4 and the first 2 clicked, dots 0 and 1 go to squares 5 and 6.
        for (int i = numberClickedDots - numberOfDots; i < numberClickedDots; i++) {
            // Dots that would land past the last square stay where they are.
            if (player.getBoardSquare() + i + 1 <= NumberBoard.SQUARES) {
                boardScreen.numberBoard.getScreenPointforSquare(player.getBoardSquare() + i + 1,
                        newDestination);
                dotList[i].setDestination(newDestination);
                dotList[i].setSquare(player.getBoardSquare() + i + 1);
                dotList[i].setDeadline(500);
                dotList[i].setActive(true);
                moveSeveralDotsAtOnce = true;
            }
        }
        setActive(true);
        setReady(true);
    }

    /**
     * sets up the dot manager to know that the board is ready for a whole stack
     * of dots
     */
    public void setupClickDotsToBoard() {
        // numberClickedDots is not cleared here, only in reset, so counts carry across calls
        // within one turn.
        movementMode = CLICKING_TO_BOARD;
        allDotsClicked = false;
    }

    /**
     * advances to the next dot when moving one dot at a time, or finishes
     * when no dots are left to move
     */
    public void switchDotPointer() {
        // The pointer stops at whichever is smaller of the dots remaining and the board space;
        // with 5 remaining and 3 spaces it steps 0, 1, 2 and then ends.
        if (currentMovingDot < numberRemaining - 1 && currentMovingDot < numberWithSpace - 1) {
            currentMovingDot++;
            playedName = false;
            // While moving to the board the next dot starts at once; while clicking, the manager
            // pauses until the next click.
            if (movementMode == MOVING_TO_BOARD)
                dotList[currentMovingDot].setActive(true);
            else if (movementMode == CLICKING_TO_BOARD)
                setActive(false);
        } else {
            setActive(false);
            // Nothing is left to move, so control passes to the game's next queued task.
            game.nextTaskInQueue("DotManager.switchDotPointer");
        }
    }

    public void setDotsVisible(boolean choice) {
        // Visibility only changes while dots are headed for, or on, the board.
        if ((this.movementMode == MOVING_TO_BOARD) || (this.movementMode == CLICKING_TO_BOARD)) {
            for (int i = 0; i < numberDots; i++) {
                dotList[i].setVisible(choice);
            }
            update();
        }
    }

    /**
     * tells the dot manager which screen to draw dots to
     * 
     * @param whichScreen
     *            which screen to draw the dots to
     */
    public void switchDrawingScreen(String whichScreen) {
        // Compared with ==, so these branches match only the same string instance, such as the
        // same literal; any other string leaves the state unchanged.
        if (whichScreen == "GAME_SCREEN") {
            screenDrawingTo = CHOICE_SCREEN;
        } else if (whichScreen == "BOARD_SCREEN") {
            // Choosing a screen does not turn drawing back on after NOWHERE; start sets drawDotsTo
            // to WHOLE_SCREEN.
            screenDrawingTo = BOARD_SCREEN;
        } else if (whichScreen == "NOWHERE") {
            drawDotsTo = NOWHERE;
            screenDrawingTo = CHOICE_SCREEN;
        }
    }

    /**
     * readies the dot manager for action
     */
    public void reset() {
        // Clears counts, modes and flags for a new turn; dotList and dotContainer stay until the
        // next assignDotManager.
        drawDotsTo = NOWHERE;
        screenDrawingTo = CHOICE_SCREEN;
        numberDots = 0;
        allDotsClicked = false;
        numberToSubtract = 0;
        numberRemaining = 0;
        movementMode = NOT_MOVING;
        currentMovingDot = 0;
        numberClickedDots = 0;
        playedName = false;
        setActive(false);
        moveSeveralDotsAtOnce = false;
        addition = false;
        subtraction = false;
        this.update();
    }

    /**
     * Ignored; dots are placed through their own destinations.
     */
    public void setPosition(float x, float y) {

    }

    /**
     * Ignored; dots move through their own destinations and deadlines.
     */
    public void setVelocity(float x, float y) {

    }

}
