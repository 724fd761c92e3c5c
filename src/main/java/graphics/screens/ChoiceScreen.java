package graphics.screens;

import graphics.Game;
import graphics.managers.NumberChoiceManager;
import graphics.others.DotCarpet;
import graphics.others.DotContainer;
import graphics.sprites.PlayerPiece;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Shows a turn's two sides with the carpet between them. Player 0 chooses a side with a click and
 * player 1 takes the other; their dots then line up on the carpet, player 0's above it.
 */
public class ChoiceScreen extends Screen {

    public final Color DEFAULT_SCREEN_COLOR = new Color(180, 230, 180);

    // Player 0's icon stands above the carpet and player 1's below it
    public static final Point[] PLAYER_ICON_LOCS = { new Point(512, 130), new Point(512, 640) };

    public BoardScreen boardScreen;

    public NumberChoiceManager ncm;

    public DotCarpet dotCarpet = new DotCarpet();

    public PlayerPiece[] playerIcons = { new PlayerPiece((byte) 0), new PlayerPiece((byte) 1) };

    // The turn's sides, left (id 0) and right (id 1)
    public DotContainer[] sides = new DotContainer[2];

    public ChoiceScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        setBackground(DEFAULT_SCREEN_COLOR);
        boardScreen = new BoardScreen(bounds, game, backBuffer);
        ncm = new NumberChoiceManager(game, this, boardScreen);
    }

    public void load() {
        super.load();
        ncm.load();
        loadingEnd();
    }

    /**
     * Each start of the screen is a new turn.
     */
    public void start() {
        super.start();
        ncm.newTurn();
    }

    public void process() {
        ncm.animate(this);
    }

    protected void render(Graphics g) {
        if (!rendered) {
            Graphics2D g2D = (Graphics2D) g;
            super.render(g);
            sides[0].paint(g2D);
            sides[1].paint(g2D);
            dotCarpet.paint(g2D);
            playerIcons[0].paint(g2D, PLAYER_ICON_LOCS[0]);
            playerIcons[1].paint(g2D, PLAYER_ICON_LOCS[1]);
            ncm.paint(g2D);
            setPainted(false);
        }
    }

    public void mousePressed(MouseEvent e) {
        if (respondOnEvent) {
            for (int side = 0; side < 2; side++) {
                if (sides[side].bounds.contains(e.getPoint())) {
                    respondOnEvent = false;
                    ncm.sideChosen(side);
                    return;
                }
            }
        }
    }
}
