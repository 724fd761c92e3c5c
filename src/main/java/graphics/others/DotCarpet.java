package graphics.others;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import util.Utilities;

/**
 * The carpet between the two sides of the choice screen. Player 0's dots line up on its top row
 * and player 1's on its bottom row, and a digit above and below tells how many there are.
 */
public class DotCarpet {

    public static final Rectangle BOUNDS = new Rectangle(352, 260, 320, 240);

    public static final Color CARPET_COLOR = new Color(150, 40, 40);

    public static final Font DIGIT_FONT = new Font("Arial", Font.BOLD, 44);

    public Point[] topDotStackPoints = new Point[9];

    public Point[] bottomDotStackPoints = new Point[9];

    public int topDigit;

    public int bottomDigit;

    private boolean topDigitVisible = false;

    private boolean bottomDigitVisible = false;

    public DotCarpet() {
        for (int i = 0; i < 9; i++) {
            topDotStackPoints[i] = new Point(BOUNDS.x + 32 + i * 32, BOUNDS.y + 50);
            bottomDotStackPoints[i] = new Point(BOUNDS.x + 32 + i * 32, BOUNDS.y + BOUNDS.height - 50);
        }
    }

    public void setTopDigit(int digit) {
        topDigit = digit;
    }

    public void setBottomDigit(int digit) {
        bottomDigit = digit;
    }

    public void setTopDigitVisible(boolean choice) {
        topDigitVisible = choice;
    }

    public void setBottomDigitVisible(boolean choice) {
        bottomDigitVisible = choice;
    }

    public void paint(Graphics2D g) {
        g.setColor(CARPET_COLOR);
        g.fill(BOUNDS);
        g.setColor(Color.BLACK);
        g.setFont(DIGIT_FONT);
        if (topDigitVisible) {
            Utilities.drawFromPoint(String.valueOf(topDigit), new Point(512, BOUNDS.y - 40), 0, 0, g);
        }
        if (bottomDigitVisible) {
            Utilities.drawFromPoint(String.valueOf(bottomDigit), new Point(512, BOUNDS.y + BOUNDS.height + 40),
                    0, 0, g);
        }
    }
}
