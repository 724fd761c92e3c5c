/*
 * Provides the in-game menu: two labels and three Swing buttons, all centred horizontally on x =
 * 512, over a cyan fill. Button clicks arrive in actionPerformed, which calls the game to change
 * student, save and quit, or return to play. While readyToProcess holds, process clears the
 * rendered and painted flags on each call, so render repaints the fill every cycle. originScreen
 * holds whichever screen was set through setOriginScreen.
 */
package graphics.screens;

import graphics.Game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;

import lang.LangVars;

public class GameMenuScreen extends Screen implements ActionListener
{
    public final Color DEFAULT_SCREEN_COLOR = new Color(0,255,255);

    /**
     * Stored and returned as is, with no use inside this class.
     */
    Screen    originScreen;
    private   JLabel titleLabel;
    private   JLabel explnLabel;
    private   JButton exitSessionButton;
    private   JButton exitProgramButton;
    private   JButton returnToGameButton;
    private   int     timesProcessed = 0;

    public GameMenuScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);

        setBackground(DEFAULT_SCREEN_COLOR);

        initializeGUIObjects();
    }

    public void load() {
        super.load();

        loadingEnd();
    }

    /**
     * Clearing both flags makes the next render call redraw.
     */
    public void process() {
        if (readyToProcess) {
           timesProcessed++;

           setRendered(false);
           setPainted(false);
        }
    }

    protected void render(Graphics g) {

        if (!rendered) {

            // Set first so that later calls skip drawing until process clears the flag.
            setRendered(true);

            Graphics2D g2D = (Graphics2D)g;

            if (!loading) {

                g2D.setColor(DEFAULT_SCREEN_COLOR);

                g2D.fill(getBounds());

                setPainted(false);
            }
            else if (loading) {

                displayLoadingMsg(g2D);
            }
        }
    }

    public void unload() {
        super.unload();
    }

    public void setOriginScreen(Screen origin) {
        originScreen = origin;
    }

    public Screen getOriginScreen() {
        return originScreen;
    }

    /**
     * Matches the event source by reference against the three buttons.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == exitSessionButton) {
            game.dataFileHandler.exitStudent();
            game.unpauseGame();
            game.choiceScreen.ncm.endGame();

        }
        else if (e.getSource() == exitProgramButton) {
            // Saves before endGame so progress is written before the program stops.
            game.dataFileHandler.saveGame();
            game.endGame();
        }
        else if (e.getSource() == returnToGameButton) {
            game.returnFromMenu();
        }
    }

    private void initializeGUIObjects() {
        titleLabel = new JLabel(LangVars.MENU_TITLE);
        titleLabel.setFont(new Font("Arial Black", Font.BOLD, 24));
        titleLabel.setSize(300, 25);
        titleLabel.setHorizontalAlignment(JLabel.CENTER);
        // x = 512 - 150 = 362 centres the 300-wide label; y = 1024/14 uses integer division and
        // gives 73.
        titleLabel.setLocation(512-300/2, 1024/14);
        add(titleLabel);

        explnLabel = new JLabel(LangVars.MENU_SELECT_OPTION);
        explnLabel.setFont(new Font("Arial", Font.ITALIC, 20));
        explnLabel.setSize(300, 25);
        explnLabel.setHorizontalAlignment(JLabel.CENTER);
        explnLabel.setLocation(512-300/2, 116);
        add(explnLabel);

        exitSessionButton = new JButton(LangVars.MENU_CHANGE_STUDENT);
        exitSessionButton.setFont(new Font("Arial", Font.PLAIN, 20));
        exitSessionButton.setBackground(Color.YELLOW);
        exitSessionButton.setForeground(Color.BLACK);
        // The fixed size is replaced on the next line by the preferred size, and the x position
        // uses that width. For example, a preferred width of 200 puts the button at x = 412. The y
        // values 256, 384 and 512 centre the three buttons vertically at those heights.
        exitSessionButton.setSize(150, 25);
        exitSessionButton.setSize(exitSessionButton.getPreferredSize());
        exitSessionButton.setLocation(512-exitSessionButton.getWidth()/2, 256-exitSessionButton.getHeight()/2);
        exitSessionButton.addActionListener(this);
        add(exitSessionButton);

        exitProgramButton = new JButton(LangVars.MENU_QUIT);
        exitProgramButton.setFont(new Font("Arial", Font.PLAIN, 20));
        exitProgramButton.setBackground(Color.YELLOW);
        exitProgramButton.setForeground(Color.BLACK);
        exitProgramButton.setSize(150, 25);
        exitProgramButton.setSize(exitProgramButton.getPreferredSize());
        exitProgramButton.setLocation(512-exitProgramButton.getWidth()/2, 384-exitProgramButton.getHeight()/2);
        exitProgramButton.addActionListener(this);
        add(exitProgramButton);

        returnToGameButton = new JButton(LangVars.MENU_RETURN);
        returnToGameButton.setFont(new Font("Arial", Font.PLAIN, 20));
        returnToGameButton.setBackground(Color.YELLOW);
        returnToGameButton.setForeground(Color.BLACK);
        returnToGameButton.setSize(150, 25);
        returnToGameButton.setSize(returnToGameButton.getPreferredSize());
        returnToGameButton.setLocation(512-returnToGameButton.getWidth()/2, 512-returnToGameButton.getHeight()/2);
        returnToGameButton.addActionListener(this);
        add(returnToGameButton);
    }

    private void destroyGUIComponents() {
        titleLabel = null;
        explnLabel = null;
        exitSessionButton = null;
        exitProgramButton = null;
        returnToGameButton = null;
    }

    /**
     * Empty because clicks are handled by the Swing buttons through actionPerformed.
     */
    public void mousePressed(MouseEvent e) {}
}
