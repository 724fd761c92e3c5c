package graphics.screens;

import graphics.Game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import util.Utilities;

/**
 * The base of every screen: a panel with no layout manager that receives the mouse presses on it.
 * A screen renders into the game's back buffer, and the panel paints that buffer.
 */
public abstract class Screen extends JPanel implements MouseListener {

    public static final Font LOADING_FONT = new Font("Arial", Font.BOLD, 30);

    public Game game;

    private Image backBuffer;

    // Has the screen's current state been drawn into the back buffer?
    protected boolean rendered = false;

    // Has the back buffer been painted on the window since it was drawn?
    protected boolean painted = false;

    protected boolean loading = true;

    public boolean respondOnEvent = false;

    protected boolean readyToProcess = false;

    /**
     * The keys of the sounds the screen plays. No sound files ship: the sound manager shows the
     * keys as captions, so there is nothing to load for them.
     */
    protected boolean hasSounds = false;

    protected String[] screenSoundKeys;

    protected boolean hasBackgroundImages = false;

    protected String[] backgroundImageFiles;

    private Image[] backgroundImages;

    public Screen(Rectangle bounds, Game game, Image backBuffer) {
        super(null);
        this.game = game;
        this.backBuffer = backBuffer;
        setBounds(bounds);
        setPreferredSize(bounds.getSize());
        addMouseListener(this);
    }

    /**
     * Reads an image from the classpath, such as "images/button.png".
     */
    public static Image loadImage(String file) {
        try {
            return ImageIO.read(Screen.class.getResource("/" + file));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public void load() {
        loading = true;
        if (hasBackgroundImages) {
            backgroundImages = new Image[backgroundImageFiles.length];
            for (int i = 0; i < backgroundImageFiles.length; i++) {
                backgroundImages[i] = loadImage(backgroundImageFiles[i]);
            }
        }
    }

    public void loadingEnd() {
        loading = false;
        setRendered(false);
    }

    /**
     * The screen responds to clicks and processes from now on.
     */
    public void start() {
        respondOnEvent = true;
        readyToProcess = true;
        setRendered(false);
    }

    public void unload() {
        respondOnEvent = false;
        readyToProcess = false;
        backgroundImages = null;
    }

    public abstract void process();

    /**
     * Draws the background image, or the background colour where the screen has none.
     */
    protected void render(Graphics g) {
        if (hasBackgroundImages) {
            g.drawImage(backgroundImages[0], 0, 0, null);
        } else {
            g.setColor(getBackground());
            g.fillRect(0, 0, backBuffer.getWidth(null), backBuffer.getHeight(null));
        }
        setRendered(true);
    }

    /**
     * Renders the screen into the back buffer and has the window paint it when it changed.
     */
    public void draw() {
        // Every screen's render draws only when it is not rendered, so a frame with nothing new
        // takes no graphics from the buffer.
        if (!rendered) {
            Graphics g = backBuffer.getGraphics();
            render(g);
            g.dispose();
        }
        if (!painted) {
            painted = true;
            repaint();
        }
    }

    protected void paintComponent(Graphics g) {
        g.drawImage(backBuffer, 0, 0, null);
    }

    public void setRendered(boolean choice) {
        rendered = choice;
    }

    public void setPainted(boolean choice) {
        painted = choice;
    }

    protected void displayLoadingMsg(Graphics2D g) {
        g.setColor(Color.BLACK);
        g.setFont(LOADING_FONT);
        Utilities.drawFromPoint("Cargando...", new Point(512, 384), 0, 0, g);
        setPainted(false);
    }

    /**
     * Called when the world changes, for the screen to take the new theme's variables.
     */
    public void themeChanged() {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
