/*
 * Draws a button from image files and tests clicks against it. load() reads every image, paint()
 * and isPointInBounds() use whichever image is shown, and selected() switches to the second image
 * and has the screen draw again. paint() and isPointInBounds() need load() first, and again after
 * unload().
 */
package graphics.others;

import graphics.screens.Screen;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A button drawn from images: files[0] is its normal image and files[1] its selected image.
 */
public class GifButton {

    private Screen screen;

    private Point location;

    private String[] files;

    private Image[] images;

    private int shownImage = 0;

    public GifButton(Screen screen, Point location, String[] files) {
        this.screen = screen;
        this.location = location;
        this.files = files;
    }

    public void load() {
        images = new Image[files.length];
        for (int i = 0; i < files.length; i++) {
            images[i] = Screen.loadImage(files[i]);
        }
        // Each load starts from the normal image, even after a selection.
        shownImage = 0;
    }

    public void unload() {
        images = null;
    }

    public void paint(Graphics2D g) {
        g.drawImage(images[shownImage], location.x, location.y, null);
    }

    public boolean isPointInBounds(Point point) {
        // The click area is the shown image's own width and height at location.
        Image image = images[shownImage];
        return new Rectangle(location.x, location.y, image.getWidth(null), image.getHeight(null)).contains(point);
    }

    public void selected() {
        shownImage = 1;
        screen.setRendered(false);
    }
}
