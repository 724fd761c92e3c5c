/*
 * Shows the character selection screen: six animated buttons, each with a label that reads either
 * the character's name or a locked notice, depending on what the current student may use under the
 * active theme. The screen's lifecycle runs through load, start, render, themeChanged and unload,
 * and each step also loads, paints, rebuilds or unloads the six buttons. A press on an allowed
 * button records that character index for player 0 and returns to the choice screen after a delay.
 * A press on a locked button plays a warning and then a hint sound.
 */
package graphics.screens;

import graphics.Game;
import graphics.others.GifButton;
import graphics.vars.GraphicsVariables;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import lang.LangVars;

import util.Utilities;

/*
 * Procede despues de elegir el personaje.
 */
public class CharacChoiceScreen extends Screen
{
    /**
     * Cyan, applied as the panel background in the constructor.
     */
    public final Color DEFAULT_SCREEN_COLOR = new Color(0,255,255);
    
    public boolean timeToSwitchImage = false;
    public boolean responseMade = false;

    /**
     * Reused by every mouse press to hold the click position, so no new Point is created per
     * event.
     */
    private Point mousePoint = new Point();

    public boolean responseHandled = false;

    public static final int NUMBER_CHARACTERS = 6;
    /**
     * One entry per character, with only index 0 true; keep its length equal to NUMBER_CHARACTERS.
     */
    public static final boolean[] DEFAULT_ACCESS_PARAMS = { true, false, false, false, false, false }; //NUMBER_CHARACTERS

    public GifButton charac1Button;
    public GifButton charac2Button;
    public GifButton charac3Button;
    public GifButton charac4Button;
    public GifButton charac5Button;
    public GifButton charac6Button;

    /**
     * Sets up the single click sound and the single background image, then builds all six buttons
     * from the current theme's file lists and fixed locations.
     */
    public CharacChoiceScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);

        setBackground(DEFAULT_SCREEN_COLOR);

        hasSounds = true;

        screenSoundKeys = new String[1];
        screenSoundKeys[0] = "iconClick";

        hasBackgroundImages = true;

        backgroundImageFiles = new String[1];
        backgroundImageFiles[0] = game.themeVars.characChoiceBackground;

        charac1Button = new GifButton(this, GraphicsVariables.CHARAC_1_BUTTON_LOC, game.themeVars.charac_1_files);
        charac2Button = new GifButton(this, GraphicsVariables.CHARAC_2_BUTTON_LOC, game.themeVars.charac_2_files);
        charac3Button = new GifButton(this, GraphicsVariables.CHARAC_3_BUTTON_LOC, game.themeVars.charac_3_files);
        charac4Button = new GifButton(this, GraphicsVariables.CHARAC_4_BUTTON_LOC, game.themeVars.charac_4_files);
        charac5Button = new GifButton(this, GraphicsVariables.CHARAC_5_BUTTON_LOC, game.themeVars.charac_5_files);
        charac6Button = new GifButton(this, GraphicsVariables.CHARAC_6_BUTTON_LOC, game.themeVars.charac_6_files);
    }

    @Override
    public void load() {
        super.load();

        // The buttons load before loadingEnd so that render, which shows the loading message while
        // loading is set, never paints buttons that are still loading.
        charac1Button.load();
        charac2Button.load();
        charac3Button.load();
        charac4Button.load();
        charac5Button.load();
        charac6Button.load();

        loadingEnd();
    }

    /**
     * Checks whether the student has earned a new character before the screen starts, so the
     * unlock is granted and announced on entry.
     */
    public void start() {
        game.soundManager.stopAllSounds();
        boolean characterUnlocked = game.currentStudent.checkForCharacterUnlock(game.getTheme());
        if (characterUnlocked) {
            // Granting the unlock changes what getCharacAccess returns, so setRendered(false)
            // makes the next render redraw the labels.
            game.currentStudent.unlockNextCharacter(this, game.getTheme());
            setRendered(false);
            game.soundManager.play("unlockedCharacter");

            // Waits 3500 ms so the unlock sound can finish before the selection prompt plays.
            game.delay(3500, "game.soundManager.play(\"chooseCharacter\")");
        }
        else {
            game.soundManager.play("chooseCharacter");
        }

        // Runs after the sounds are chosen.
        super.start();
    }

    public void process() {
    }

    /**
     * Redraws only while rendered is false, which start and themeChanged reset.
     */
    protected void render(Graphics g) {

        if (!rendered) {

            Graphics2D g2D = (Graphics2D)g;

            super.render(g);

            if (!loading) {

                // Paint order sets which button is drawn on top where they overlap: each later
                // button covers the earlier ones, and button 2 is drawn first.
                charac2Button.paint(g2D);
                charac1Button.paint(g2D);
                charac3Button.paint(g2D);
                charac4Button.paint(g2D);
                charac5Button.paint(g2D);
                charac6Button.paint(g2D);

                g2D.setColor(game.themeVars.textColor);
                g2D.setFont(game.themeVars.characChoiceTitleFont);

                Utilities.drawFromPoint(
                    LangVars.CHARAC_CHOICE_TITLE,
                    GraphicsVariables.CHARAC_CHOICE_TITLE_LOC,
                    0, -1, g2D
                );

                g2D.setFont(game.themeVars.characChoiceLabelFont);

                // Each label block tests access for index i (0 to 5) and draws either that
                // character's theme label or the locked text at the same location. For example, a
                // student with only index 0 allowed sees one name and five locked labels.
                if (game.currentStudent.getCharacAccess(0, game.getTheme())) {
                    Utilities.drawFromPoint(
                        game.themeVars.charac1Label,
                        GraphicsVariables.CHARAC_1_TITLE_LOC,
                        -1, -1, g2D
                   );
                }
                else {
                    Utilities.drawFromPoint(
                        LangVars.LOCKED,
                        GraphicsVariables.CHARAC_1_TITLE_LOC,
                        -1, -1, g2D
                   );
                }

                if (game.currentStudent.getCharacAccess(1, game.getTheme())) {
                    Utilities.drawFromPoint(
                        game.themeVars.charac2Label,
                        GraphicsVariables.CHARAC_2_TITLE_LOC,
                        -1, -1, g2D
                   );
                }
                else {
                    Utilities.drawFromPoint(
                        LangVars.LOCKED,
                        GraphicsVariables.CHARAC_2_TITLE_LOC,
                        -1, -1, g2D
                   );
                }

                if (game.currentStudent.getCharacAccess(2, game.getTheme())) {
                    Utilities.drawFromPoint(
                        game.themeVars.charac3Label,
                        GraphicsVariables.CHARAC_3_TITLE_LOC,
                        -1, -1, g2D
                   );
                }
                else {
                    Utilities.drawFromPoint(
                        LangVars.LOCKED,
                        GraphicsVariables.CHARAC_3_TITLE_LOC,
                        -1, -1, g2D
                   );
                }

                if (game.currentStudent.getCharacAccess(3, game.getTheme())) {
                    Utilities.drawFromPoint(
                        game.themeVars.charac4Label,
                        GraphicsVariables.CHARAC_4_TITLE_LOC,
                        -1, -1, g2D
                   );
                }
                else {
                    Utilities.drawFromPoint(
                        LangVars.LOCKED,
                        GraphicsVariables.CHARAC_4_TITLE_LOC,
                        -1, -1, g2D
                   );
                }

                if (game.currentStudent.getCharacAccess(4, game.getTheme())) {
                    Utilities.drawFromPoint(
                        game.themeVars.charac5Label,
                        GraphicsVariables.CHARAC_5_TITLE_LOC,
                        -1, -1, g2D
                   );
                }
                else {
                    Utilities.drawFromPoint(
                        LangVars.LOCKED,
                        GraphicsVariables.CHARAC_5_TITLE_LOC,
                        -1, -1, g2D
                   );
                }

                if (game.currentStudent.getCharacAccess(5, game.getTheme())) {
                    Utilities.drawFromPoint(
                        game.themeVars.charac6Label,
                        GraphicsVariables.CHARAC_6_TITLE_LOC,
                        -1, -1, g2D
                   );
                }
                else {
                    Utilities.drawFromPoint(
                        LangVars.LOCKED,
                        GraphicsVariables.CHARAC_6_TITLE_LOC,
                        -1, -1, g2D
                   );
                }

                // Marks the panel as needing a repaint so the freshly drawn frame is shown.
                setPainted(false);
            }
            else if (loading) {

                displayLoadingMsg(g2D);
            }
        }
    }

    /**
     * Points the background at the new theme's image and replaces all six buttons with ones built
     * from the new theme's files, then forces a redraw.
     */
    @Override
    public void themeChanged() {
        backgroundImageFiles[0] = game.themeVars.characChoiceBackground;

        charac1Button = new GifButton(this, GraphicsVariables.CHARAC_1_BUTTON_LOC, game.themeVars.charac_1_files);
        charac2Button = new GifButton(this, GraphicsVariables.CHARAC_2_BUTTON_LOC, game.themeVars.charac_2_files);
        charac3Button = new GifButton(this, GraphicsVariables.CHARAC_3_BUTTON_LOC, game.themeVars.charac_3_files);
        charac4Button = new GifButton(this, GraphicsVariables.CHARAC_4_BUTTON_LOC, game.themeVars.charac_4_files);
        charac5Button = new GifButton(this, GraphicsVariables.CHARAC_5_BUTTON_LOC, game.themeVars.charac_5_files);
        charac6Button = new GifButton(this, GraphicsVariables.CHARAC_6_BUTTON_LOC, game.themeVars.charac_6_files);

        setRendered(false);
    }

    @Override
    public void unload() {
        super.unload();

        charac1Button.unload();
        charac2Button.unload();
        charac3Button.unload();
        charac4Button.unload();
        charac5Button.unload();
        charac6Button.unload();
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // respondOnEvent is cleared after a valid pick, so later clicks are ignored until
        // something sets it again.
        if (respondOnEvent) {
            int mouseButton = e.getButton();

            mousePoint.setLocation(e.getX(), e.getY());

            // 9 is only a placeholder: it is passed on only when validCharacSelected is true, and
            // every such branch overwrites it with 0 to 5.
            int characterSelected = 9;

            // wasCharacSelected records a hit on any button, locked or not. validCharacSelected
            // records a hit on an allowed one.
            boolean wasCharacSelected = false;
            boolean validCharacSelected = false;

            // The else-if chain stops at the first button containing the point, so where bounds
            // overlap the lower-numbered button wins. For example, a click on button 3 with access
            // yields characterSelected 2.
            if (charac1Button.isPointInBounds(mousePoint)) {
                wasCharacSelected = true;

                if (game.currentStudent.getCharacAccess(0, game.getTheme())) {
                    charac1Button.selected();

                    characterSelected = 0;
                    validCharacSelected = true;
                }
            }
            else if (charac2Button.isPointInBounds(mousePoint)) {
                wasCharacSelected = true;

                if (game.currentStudent.getCharacAccess(1, game.getTheme())) {
                    charac2Button.selected();

                    characterSelected = 1;
                    validCharacSelected = true;
                }
            }
            else if (charac3Button.isPointInBounds(mousePoint)) {
                wasCharacSelected = true;

                if (game.currentStudent.getCharacAccess(2, game.getTheme())) {
                    charac3Button.selected();

                    characterSelected = 2;
                    validCharacSelected = true;
                }
            }
            else if (charac4Button.isPointInBounds(mousePoint)) {
                wasCharacSelected = true;

                if (game.currentStudent.getCharacAccess(3, game.getTheme())) {
                    charac4Button.selected();

                    characterSelected = 3;
                    validCharacSelected = true;
                }
            }
            else if (charac5Button.isPointInBounds(mousePoint)) {
                wasCharacSelected = true;

                if (game.currentStudent.getCharacAccess(4, game.getTheme())) {
                    charac5Button.selected();

                    characterSelected = 4;
                    validCharacSelected = true;
                }
            }
            else if (charac6Button.isPointInBounds(mousePoint)) {
                wasCharacSelected = true;

                if (game.currentStudent.getCharacAccess(5, game.getTheme())) {
                    charac6Button.selected();

                    characterSelected = 5;
                    validCharacSelected = true;
                }
            }

            // Sets the same index on player 0's icon and on player 0 on the board, then switches
            // screens after 1000 ms.
            if (validCharacSelected) {
                respondOnEvent = false;

                game.choiceScreen.playerIcons[0].setCharacter(characterSelected);
                game.choiceScreen.boardScreen.players[0].setCharacter(characterSelected);

                game.delay(1000, "game.changeCurrentScreen(game.choiceScreen)");
            }
            else if (wasCharacSelected) {
                game.soundManager.stopAllSounds();
                game.soundManager.play("characterLocked");

                // The hint plays 1400 ms later so that it follows the locked sound instead of
                // overlapping it.
                game.delay(1400, "game.soundManager.play(\"winToUnlock\")");
            }
        }
    }
}
