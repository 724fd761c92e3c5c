package graphics.sprites;

import graphics.screens.Screen;

/**
 * Something that moves on a screen. It is ready once it can be drawn, active while it moves, and
 * rendered once its current state has been drawn.
 */
public abstract class AnimatedObject {

    private boolean ready = false;

    private boolean active = false;

    private boolean rendered = false;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean choice) {
        ready = choice;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean choice) {
        active = choice;
    }

    public boolean isRendered() {
        return rendered;
    }

    public void setRendered(boolean choice) {
        rendered = choice;
    }

    /**
     * Moves the object one step of the game's frame on the screen.
     */
    public abstract void animate(Screen screen);

    public abstract void update();

    public abstract void setPosition(float x, float y);

    public abstract void setVelocity(float x, float y);
}
