package graphics.others;

import graphics.sprites.DotSprite;

import java.awt.Graphics2D;

/**
 * A group of dots, drawn by the group until a DotManager takes over their drawing.
 */
public class DotArray {

    public static final int COLUMNS = 3;

    public static final int SPACING = 40;

    public DotSprite[] dotList;

    private boolean drawDotsToDotArray = true;

    private boolean dotsVisible = true;

    public DotArray(DotSprite[] dotList) {
        this.dotList = dotList;
    }

    /**
     * Makes the number of dots in rows of three, the first centred on (x, y).
     */
    public DotArray(int number, int x, int y) {
        this(new DotSprite[number]);
        for (int i = 0; i < number; i++) {
            dotList[i] = new DotSprite(x + (i % COLUMNS) * SPACING, y + (i / COLUMNS) * SPACING);
        }
    }

    public int getNumber() {
        return dotList.length;
    }

    public void setDrawDotsToDotArray(boolean choice) {
        drawDotsToDotArray = choice;
    }

    public void setDotsVisible(boolean choice) {
        dotsVisible = choice;
    }

    public boolean getDotsVisible() {
        return dotsVisible;
    }

    public void paint(Graphics2D g) {
        if (drawDotsToDotArray && dotsVisible) {
            for (int i = 0; i < dotList.length; i++) {
                dotList[i].paint(g, "ChoiceScreen");
            }
        }
    }
}
