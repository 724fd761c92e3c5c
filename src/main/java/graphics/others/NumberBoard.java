package graphics.others;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * The number board: squares 1 to 40 in four rows of ten, left to right. Square 0, the start, lies
 * just left of square 1.
 */
public class NumberBoard {

    public static final int SQUARES = 40;

    public static final int COLUMNS = 10;

    public static final int SQUARE_SIZE = 90;

    public static final Point ORIGIN = new Point(62, 200);

    public static final Font NUMBER_FONT = new Font("Arial", Font.PLAIN, 14);

    /**
     * Sets point to the centre of the square. Example: square 12 is the second in the second row.
     */
    public void getScreenPointforSquare(int square, Point point) {
        point.setLocation(ORIGIN.x + ((square - 1) % COLUMNS) * SQUARE_SIZE + SQUARE_SIZE / 2,
                ORIGIN.y + ((square - 1) / COLUMNS) * SQUARE_SIZE + SQUARE_SIZE / 2);
    }

    public void paint(Graphics2D g) {
        Point centre = new Point();
        g.setFont(NUMBER_FONT);
        for (int square = 1; square <= SQUARES; square++) {
            getScreenPointforSquare(square, centre);
            int x = centre.x - SQUARE_SIZE / 2;
            int y = centre.y - SQUARE_SIZE / 2;
            g.setColor(Color.WHITE);
            g.fillRect(x, y, SQUARE_SIZE, SQUARE_SIZE);
            g.setColor(Color.BLACK);
            g.drawRect(x, y, SQUARE_SIZE, SQUARE_SIZE);
            g.drawString(String.valueOf(square), x + 4, y + 16);
        }
    }
}
