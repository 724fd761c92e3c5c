package graphics.screens;

import graphics.Game;
import graphics.others.NumberBoard;
import graphics.sprites.PlayerPiece;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * The number board with both players' pieces. Player 0 clicks its dots onto the squares after its
 * piece, one dot a click.
 */
public class BoardScreen extends Screen {

    public final Color DEFAULT_SCREEN_COLOR = new Color(250, 240, 200);

    // Player 0's piece stands in the top of its square and player 1's in the bottom
    public static final int[] PIECE_OFFSETS = { -30, 30 };

    public NumberBoard numberBoard = new NumberBoard();

    public PlayerPiece[] players = { new PlayerPiece((byte) 0), new PlayerPiece((byte) 1) };

    public BoardScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        setBackground(DEFAULT_SCREEN_COLOR);
    }

    public void load() {
        super.load();
        loadingEnd();
    }

    public void process() {
        game.choiceScreen.ncm.animate(this);
    }

    protected void render(Graphics g) {
        if (!rendered) {
            Graphics2D g2D = (Graphics2D) g;
            super.render(g);
            numberBoard.paint(g2D);
            Point point = new Point();
            for (int i = 0; i < players.length; i++) {
                numberBoard.getScreenPointforSquare(players[i].getBoardSquare(), point);
                point.translate(0, PIECE_OFFSETS[i]);
                players[i].paint(g2D, point);
            }
            game.choiceScreen.ncm.paint(g2D);
            setPainted(false);
        }
    }

    public void mousePressed(MouseEvent e) {
        if (respondOnEvent) {
            game.choiceScreen.ncm.boardClicked();
        }
    }
}
