package graphics;

import data.DataFileHandler;
import data.Student;

import debug.Debugger;

import graphics.events.TaskManager;
import graphics.screens.CharacChoiceScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.GameMenuScreen;
import graphics.screens.Screen;
import graphics.vars.ThemeVariables;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import lang.Translator;

import sound.SoundManager;

/**
 * The program: a window that shows one screen at a time, drawn through one back buffer, and a
 * timer loop that runs the delayed tasks and has the current screen process and draw itself.
 * Escape opens the in-game menu.
 */
public class Game implements ActionListener {

    public static final int WIDTH = 1024;

    public static final int HEIGHT = 768;

    // Time between two frames of the loop
    public static final int FRAME_MS = 20;

    public Debugger debugger = new Debugger();

    public Translator translator;

    public SoundManager soundManager;

    public ThemeVariables themeVars;

    public Student currentStudent;

    public DataFileHandler dataFileHandler;

    public TaskManager taskManager;

    public CharacChoiceScreen characChoiceScreen;

    public ChoiceScreen choiceScreen;

    public GameMenuScreen gameMenuScreen;

    public Screen currentScreen;

    public JFrame frame = new JFrame();

    private Timer timer = new Timer(FRAME_MS, this);

    private int theme = 0;

    private boolean paused = false;

    /**
     * Builds the game in the world, asks for the student and shows the character choice screen.
     */
    public Game(int world) {
        translator = new Translator(this, debugger);
        soundManager = new SoundManager(this);
        themeVars = new ThemeVariables(theme);

        Rectangle bounds = new Rectangle(0, 0, WIDTH, HEIGHT);
        Image backBuffer = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        characChoiceScreen = new CharacChoiceScreen(bounds, this, backBuffer);
        choiceScreen = new ChoiceScreen(bounds, this, backBuffer);
        gameMenuScreen = new GameMenuScreen(bounds, this, backBuffer);
        // The TaskManager binds choiceScreen, its boardScreen and ncm, so it comes after them.
        taskManager = new TaskManager(this);
        setTheme(world);

        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setResizable(false);
        frame.add(soundManager.caption, BorderLayout.SOUTH);
        frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "menu");
        frame.getRootPane().getActionMap().put("menu", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                openMenu();
            }
        });

        dataFileHandler = new DataFileHandler(this);
        dataFileHandler.selectStudent();
        // No student is chosen when the name was cancelled, and the program has ended.
        if (currentStudent != null) {
            changeCurrentScreen(characChoiceScreen);
            frame.pack();
            frame.setVisible(true);
            timer.start();
        }
    }

    /**
     * Starts the game, in the world given as the first argument (0 by default).
     */
    public static void main(String[] args) {
        new Game(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    /**
     * One frame: the delayed tasks are checked, unless the game is paused, and the current screen
     * processes and draws itself.
     */
    public void actionPerformed(ActionEvent e) {
        if (!paused) {
            taskManager.update();
        }
        currentScreen.process();
        currentScreen.draw();
    }

    /**
     * Runs the BeanShell statement once the delay in ms has passed.
     */
    public void delay(int ms, String statement) {
        taskManager.addTaskToList(ms, statement, System.currentTimeMillis());
    }

    /**
     * Runs the statement at the head of the task queue.
     */
    public void nextTaskInQueue(String caller) {
        String statement = taskManager.nextInTaskQueue();
        if (statement != null) {
            debugger.print(caller + " ran " + statement);
        }
    }

    public int getTheme() {
        return theme;
    }

    /**
     * Changes to the world's theme variables and lets every screen take them.
     */
    public void setTheme(int world) {
        theme = world;
        themeVars = new ThemeVariables(world);
        characChoiceScreen.themeChanged();
        choiceScreen.themeChanged();
        choiceScreen.boardScreen.themeChanged();
        gameMenuScreen.themeChanged();
    }

    /**
     * Unloads the current screen, then loads, starts and shows the new one.
     */
    public void changeCurrentScreen(Screen screen) {
        if (currentScreen != null) {
            currentScreen.unload();
        }
        screen.load();
        screen.start();
        showScreen(screen);
    }

    private void showScreen(Screen screen) {
        if (currentScreen != null) {
            frame.remove(currentScreen);
        }
        currentScreen = screen;
        frame.add(screen, BorderLayout.CENTER);
        screen.setRendered(false);
        screen.setPainted(false);
        frame.validate();
        // The shown screen takes the keyboard, so Escape reaches the window after a dialog too.
        screen.requestFocusInWindow();
    }

    /**
     * Pauses the game and shows the menu over the current screen, which stays loaded as it is.
     */
    public void openMenu() {
        if (currentScreen != gameMenuScreen) {
            paused = true;
            taskManager.setPaused(true);
            gameMenuScreen.setOriginScreen(currentScreen);
            gameMenuScreen.load();
            gameMenuScreen.start();
            showScreen(gameMenuScreen);
        }
    }

    /**
     * Waiting delayed tasks are shifted by the length of the pause.
     */
    public void unpauseGame() {
        paused = false;
        taskManager.setPaused(false);
    }

    /**
     * Goes back from the menu to the screen it was opened on, as it was.
     */
    public void returnFromMenu() {
        unpauseGame();
        gameMenuScreen.unload();
        showScreen(gameMenuScreen.getOriginScreen());
    }

    /**
     * Ends the program: the loop stops and the window closes.
     */
    public void endGame() {
        timer.stop();
        frame.dispose();
    }
}
