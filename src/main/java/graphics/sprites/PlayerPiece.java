package graphics.sprites;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A player's piece on the number board, also drawn as the player's icon on the choice screen. It
 * shows the player's character in its colour, ringed in the player's colour.
 */
public class PlayerPiece {

    public static final int SIZE = 32;

    private static final Color[] CHARACTER_COLORS = { Color.GREEN, Color.MAGENTA, Color.YELLOW, Color.CYAN,
            Color.PINK, Color.ORANGE };

    private static final Color[] PLAYER_COLORS = { Color.BLUE, Color.RED };

    public byte playerID;

    public int character = 0;

    // Square 0 is the start, before square 1
    private int boardSquare = 0;

    public PlayerPiece(byte playerID) {
        this.playerID = playerID;
    }

    public int getBoardSquare() {
        return boardSquare;
    }

    public void setBoardSquare(int square) {
        boardSquare = square;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public void paint(Graphics2D g, Point centre) {
        g.setColor(CHARACTER_COLORS[character]);
        g.fillOval(centre.x - SIZE / 2, centre.y - SIZE / 2, SIZE, SIZE);
        g.setColor(PLAYER_COLORS[playerID]);
        g.setStroke(new BasicStroke(4));
        g.drawOval(centre.x - SIZE / 2, centre.y - SIZE / 2, SIZE, SIZE);
    }
}
