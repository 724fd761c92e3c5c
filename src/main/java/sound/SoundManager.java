package sound;

import graphics.Game;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * Stands in for the game's recorded voices, which do not ship: each sound key is shown as a
 * caption line under the screen, in the English text that lang.Translator gives for it, and is
 * printed as "key: text".
 */
public class SoundManager {

    private Game game;

    public JLabel caption = new JLabel(" ", JLabel.CENTER);

    public SoundManager(Game game) {
        this.game = game;
        caption.setFont(new Font("Arial", Font.BOLD, 22));
        caption.setPreferredSize(new Dimension(Game.WIDTH, 40));
    }

    public void play(String key) {
        String text = game.translator.getTranslation(key);
        caption.setText(text);
        game.debugger.print(key + ": " + text);
    }

    public void stopAllSounds() {
        caption.setText("");
    }
}
