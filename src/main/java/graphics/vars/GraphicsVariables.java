/*
 * Fixed points on the 1024x768 character choice screen: one title and six character buttons, each
 * with a name label. The columns sit 260 px apart at x 172, 432 and 692, and every label lies 170
 * px below its button's point, at y 320 for buttons at 150 and at 610 for buttons at 440.
 */
package graphics.vars;

import java.awt.Point;

/**
 * Positions on the 1024x768 screen. The character buttons stand in two rows of three, each name
 * under its button.
 */
public class GraphicsVariables {

    public static final Point CHARAC_CHOICE_TITLE_LOC = new Point(512, 40);

    public static final Point CHARAC_1_BUTTON_LOC = new Point(172, 150);
    public static final Point CHARAC_2_BUTTON_LOC = new Point(432, 150);
    public static final Point CHARAC_3_BUTTON_LOC = new Point(692, 150);
    public static final Point CHARAC_4_BUTTON_LOC = new Point(172, 440);
    public static final Point CHARAC_5_BUTTON_LOC = new Point(432, 440);
    public static final Point CHARAC_6_BUTTON_LOC = new Point(692, 440);

    public static final Point CHARAC_1_TITLE_LOC = new Point(172, 320);
    public static final Point CHARAC_2_TITLE_LOC = new Point(432, 320);
    public static final Point CHARAC_3_TITLE_LOC = new Point(692, 320);
    public static final Point CHARAC_4_TITLE_LOC = new Point(172, 610);
    public static final Point CHARAC_5_TITLE_LOC = new Point(432, 610);
    public static final Point CHARAC_6_TITLE_LOC = new Point(692, 610);
}
