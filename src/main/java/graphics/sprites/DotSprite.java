package graphics.sprites;

import graphics.Game;
import graphics.managers.DotManager;
import graphics.screens.Screen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * One dot. Once active it moves in a straight line to its destination and stops there, reaching
 * it within its deadline.
 */
public class DotSprite extends AnimatedObject {

    public static final int SIZE = 28;

    public static final Color COLOR = new Color(230, 90, 0);

    // The centre of the dot
    public float x;

    public float y;

    private float velocityX;

    private float velocityY;

    private Point destination = new Point();

    private int deadline;

    private int stepsLeft;

    // The board square the dot is sent to
    private int square;

    private boolean visible = true;

    private DotManager dotMover;

    public DotSprite(float x, float y) {
        setPosition(x, y);
        destination.setLocation(x, y);
        setReady(true);
    }

    /**
     * Activating the dot splits the way to its destination into one step per frame of its
     * deadline. Example: a deadline of 500 ms at 20 ms a frame moves it in 25 steps.
     */
    public void setActive(boolean choice) {
        if (choice) {
            stepsLeft = Math.max(1, deadline / Game.FRAME_MS);
            setVelocity((destination.x - x) / stepsLeft, (destination.y - y) / stepsLeft);
        }
        super.setActive(choice);
    }

    public void animate(Screen screen) {
        if (isActive()) {
            stepsLeft--;
            if (stepsLeft <= 0) {
                setPosition(destination.x, destination.y);
                setActive(false);
            } else {
                setPosition(x + velocityX, y + velocityY);
            }
            screen.setRendered(false);
        }
    }

    public void paint(Graphics2D g, String screenName) {
        if (visible) {
            g.setColor(COLOR);
            g.fillOval(Math.round(x) - SIZE / 2, Math.round(y) - SIZE / 2, SIZE, SIZE);
        }
    }

    /**
     * Asks the manager moving the dot to have its screen drawn again.
     */
    public void update() {
        if (dotMover != null) {
            dotMover.update();
        }
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setVelocity(float x, float y) {
        velocityX = x;
        velocityY = y;
    }

    public void setDestination(Point point) {
        // The point is copied, since callers reuse one Point for several dots.
        destination.setLocation(point);
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setDotMover(DotManager dotMover) {
        this.dotMover = dotMover;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    public void setVisible(boolean choice) {
        visible = choice;
    }
}
