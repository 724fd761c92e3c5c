package graphics.others;

import algorithms.GameTurn;

import graphics.screens.Screen;
import graphics.sprites.DotSprite;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import util.Utilities;

/**
 * One side of a turn on the choice screen: side 0 on the left, side 1 on the right. It shows the
 * side's dots, as one group or as the two groups of an addition, with the addition or subtraction
 * written under them, and has a stack where the dots a subtraction takes away go.
 */
public class DotContainer {

    public static final Font OPERATION_FONT = new Font("Arial", Font.BOLD, 40);

    private Screen screen;

    private int id;

    private byte kind;

    public Rectangle bounds;

    public DotArray mainDotArray;

    public DotArray[] subDotArrays = new DotArray[2];

    public Point[] dotStackPoints = new Point[9];

    // "3 + 4" or "7 - 3", empty for plain dots
    private String operation = "";

    public DotContainer(Screen screen, int id, GameTurn turn) {
        this.screen = screen;
        this.id = id;
        kind = turn.getKind(id);
        bounds = new Rectangle(id == 0 ? 40 : 684, 200, 300, 360);
        int first = turn.getSubNumber(id, 0);
        int second = turn.getSubNumber(id, 1);
        if (kind == GameTurn.ADDITION) {
            subDotArrays[0] = new DotArray(first, bounds.x + 30, bounds.y + 60);
            subDotArrays[1] = new DotArray(second, bounds.x + 190, bounds.y + 60);
            // The main array holds the same dots as the two groups, left group first.
            DotSprite[] dots = new DotSprite[first + second];
            System.arraycopy(subDotArrays[0].dotList, 0, dots, 0, first);
            System.arraycopy(subDotArrays[1].dotList, 0, dots, first, second);
            mainDotArray = new DotArray(dots);
            operation = first + " + " + second;
        } else {
            subDotArrays[0] = new DotArray(new DotSprite[0]);
            subDotArrays[1] = new DotArray(new DotSprite[0]);
            mainDotArray = new DotArray(first, bounds.x + 110, bounds.y + 60);
            if (kind == GameTurn.SUBTRACTION) {
                operation = first + " - " + second;
            }
        }
        for (int i = 0; i < dotStackPoints.length; i++) {
            dotStackPoints[i] = new Point(bounds.x + 30 + i * 30, bounds.y + 320);
        }
    }

    /**
     * Has the screen draw the container again.
     */
    public void update() {
        screen.setRendered(false);
    }

    public boolean getAddition() {
        return kind == GameTurn.ADDITION;
    }

    public boolean getSubtraction() {
        return kind == GameTurn.SUBTRACTION;
    }

    public int getId() {
        return id;
    }

    public void paint(Graphics2D g) {
        g.setColor(Color.WHITE);
        g.fill(bounds);
        g.setColor(Color.BLACK);
        g.draw(bounds);
        g.setFont(OPERATION_FONT);
        Utilities.drawFromPoint(operation, new Point(bounds.x + 150, bounds.y + 230), 0, 0, g);
        mainDotArray.paint(g);
    }
}
