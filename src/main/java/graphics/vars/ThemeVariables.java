/*
 * Builds one world's look from its index: the constructor picks the text colour and the six
 * character names from static tables, while the background, button files and fonts are the same
 * for either index. The index must be 0 or 1, since each table has two rows; any other value
 * throws ArrayIndexOutOfBoundsException at the first lookup.
 */
package graphics.vars;

import java.awt.Color;
import java.awt.Font;

import lang.LangVars;

/**
 * What a world (theme) looks like: its images, colours, fonts and its characters' names. There
 * are two worlds, 0 and 1. The images are blank placeholders that both worlds share.
 */
public class ThemeVariables {

    /**
     * Two files per button, in this order; every character uses this one array.
     */
    private static final String[] CHARAC_BUTTON_FILES = { "images/button.png", "images/button_selected.png" };

    private static final Color[] TEXT_COLORS = { Color.BLACK, new Color(0, 0, 120) };

    // The characters' names in each world
    private static final String[][] CHARAC_LABELS = {
            { LangVars.THEME0CHARAC1, LangVars.THEME0CHARAC2, LangVars.THEME0CHARAC3, LangVars.THEME0CHARAC4,
                    LangVars.THEME0CHARAC5, LangVars.THEME0CHARAC6 },
            { LangVars.THEME1CHARAC1, LangVars.THEME1CHARAC2, LangVars.THEME1CHARAC3, LangVars.THEME1CHARAC4,
                    LangVars.THEME1CHARAC5, LangVars.THEME1CHARAC6 } };

    public String characChoiceBackground = "images/background.png";

    /**
     * All six fields refer to the same array object, shared by every instance, so writing an
     * element through one field changes it for all of them.
     */
    public String[] charac_1_files = CHARAC_BUTTON_FILES;
    public String[] charac_2_files = CHARAC_BUTTON_FILES;
    public String[] charac_3_files = CHARAC_BUTTON_FILES;
    public String[] charac_4_files = CHARAC_BUTTON_FILES;
    public String[] charac_5_files = CHARAC_BUTTON_FILES;
    public String[] charac_6_files = CHARAC_BUTTON_FILES;

    public Color textColor;

    public Font characChoiceTitleFont = new Font("Arial Black", Font.BOLD, 36);

    public Font characChoiceLabelFont = new Font("Arial", Font.BOLD, 24);

    public String charac1Label;
    public String charac2Label;
    public String charac3Label;
    public String charac4Label;
    public String charac5Label;
    public String charac6Label;

    public ThemeVariables(int world) {
        textColor = TEXT_COLORS[world];
        charac1Label = CHARAC_LABELS[world][0];
        charac2Label = CHARAC_LABELS[world][1];
        charac3Label = CHARAC_LABELS[world][2];
        charac4Label = CHARAC_LABELS[world][3];
        charac5Label = CHARAC_LABELS[world][4];
        charac6Label = CHARAC_LABELS[world][5];
    }
}
