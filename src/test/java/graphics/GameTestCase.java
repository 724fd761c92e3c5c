/*
 * Gives every test a game started in a fresh temporary home folder, so the game's data file lives
 * there and can be written before start or read after it. start answers the start-up dialogs from
 * a second thread while the Game constructor runs, keeping each dialog's message; the other
 * helpers do their Swing work on the event thread through onEdt and poll the game's state there
 * until a condition holds or 10 s pass. After each test, stopGame ends the game.
 */
package graphics;

import static org.junit.Assert.fail;

import data.DataFileHandler;

import graphics.screens.Screen;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the game as a user would, in a home folder of the test's own, and drives it: answers the
 * dialogs, clicks the screens and waits for what the game shows.
 */
public abstract class GameTestCase {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    protected Game game;

    // The messages of the dialogs answered at the start, in order
    protected List<String> dialogMessages = new ArrayList<String>();

    protected void start(int world, String... answers) throws Exception {
        // Set before the Game is built, so the data file is looked for in this test's folder.
        System.setProperty("user.home", home.getRoot().getPath());
        // The thread is started before the constructor, so a dialog shown while it runs still gets
        // answered; join then waits until every answer has been given.
        Thread answerer = new Thread(() -> {
            for (String answer : answers) {
                dialogMessages.add(answerDialog(answer));
            }
        });
        answerer.start();
        game = new Game(world);
        answerer.join();
    }

    @After
    public void stopGame() throws Exception {
        if (game != null) {
            onEdt(() -> {
                game.endGame();
                return null;
            });
        }
    }

    protected File dataFile() {
        return new File(home.getRoot(), DataFileHandler.DATA_FILE_NAME);
    }

    protected void writeStudents(String lines) throws Exception {
        Files.write(dataFile().toPath(), lines.getBytes(StandardCharsets.UTF_8));
    }

    protected String readStudents() throws Exception {
        return new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Waits for a dialog, types the answer when it asks for text, presses its first button and
     * gives back its message.
     */
    protected static String answerDialog(String answer) {
        try {
            JDialog dialog = null;
            // Polls every 50 ms; when several dialogs show, the last one in the window list is
            // taken.
            for (long end = System.currentTimeMillis() + 10000; dialog == null; Thread.sleep(50)) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        dialog = (JDialog) window;
                    }
                }
                if (System.currentTimeMillis() > end) {
                    fail("no dialog");
                }
            }
            JOptionPane pane = find(dialog, JOptionPane.class, null);
            // The text field is null for a dialog that asks for no text, and then only the button
            // is pressed; the button is the first one in the pane's component tree.
            JTextField field = find(pane, JTextField.class, null);
            AbstractButton button = find(pane, AbstractButton.class, null);
            // Typing and clicking run on the event thread, and invokeAndWait returns only once
            // both are done.
            SwingUtilities.invokeAndWait(() -> {
                if (field != null) {
                    field.setText(answer);
                }
                button.doClick();
            });
            // Waiting for the dialog to close keeps the next answer from finding this same dialog
            // again.
            while (dialog.isShowing()) {
                Thread.sleep(20);
            }
            return String.valueOf(pane.getMessage());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds the first component of the type in the container, with the text when one is given.
     */
    protected static <T extends Component> T find(Container container, Class<T> type, String text) {
        // Searches depth first, in component order; a given text is matched only on buttons and
        // labels, so with any other type a text never matches.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && (text == null
                    || (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
                    || (component instanceof JLabel && text.equals(((JLabel) component).getText())))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T> T onEdt(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<T>(action);
        // invokeAndWait runs the task on the event thread; get then gives its result or rethrows
        // its exception wrapped in an ExecutionException.
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    protected void click(Screen screen, int x, int y) throws Exception {
        onEdt(() -> {
            // Only a press is sent, with no release or click, at a point in the screen's own
            // coordinates.
            screen.dispatchEvent(new MouseEvent(screen, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    protected void pressEscape() throws Exception {
        onEdt(() -> {
            Component root = game.frame.getRootPane();
            // The Escape press goes to the frame's root pane through the focus manager.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(root, new KeyEvent(root,
                    KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    protected String caption() throws Exception {
        return onEdt(() -> game.soundManager.caption.getText());
    }

    /**
     * Waits up to 10 s for the condition, checked on the event thread.
     */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The condition is checked first, so one that is already true passes at once; the deadline
        // is tested only after a false check.
        for (long end = System.currentTimeMillis() + 10000; !onEdt(condition); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("waited for " + what);
            }
        }
    }

    protected void waitForCaption(String text) throws Exception {
        waitFor("caption \"" + text + "\"", () -> game.soundManager.caption.getText().equals(text));
    }
}
