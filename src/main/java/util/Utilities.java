package util;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Small drawing and naming helpers shared by the screens and managers.
 */
public class Utilities {

    private static final String[] NUMBER_WORDS = { "zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten" };

    /**
     * Draws the text placed at the point. On each axis -1 puts the text's start (its left or top
     * edge) at the point and 0 centres the text on it.
     */
    public static void drawFromPoint(String text, Point point, int xAlign, int yAlign, Graphics2D g) {
        FontMetrics metrics = g.getFontMetrics();
        int x = point.x;
        int y = point.y + metrics.getAscent();
        if (xAlign == 0) {
            x -= metrics.stringWidth(text) / 2;
        }
        if (yAlign == 0) {
            y -= metrics.getHeight() / 2;
        }
        g.drawString(text, x, y);
    }

    /**
     * Gives the Translator's speaker prefix: the friend speaks for player 0, the enemy for player 1.
     */
    public static String charac4id(byte playerID) {
        return playerID == 0 ? "friend1_" : "enemy1_";
    }

    /**
     * Gives the word key of a number from 0 to 10, such as "seven" for 7.
     */
    public static String getVerbalForArabic(int number) {
        return NUMBER_WORDS[number];
    }
}
