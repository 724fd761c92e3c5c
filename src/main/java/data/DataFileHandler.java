package data;

import graphics.Game;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.swing.JOptionPane;

import lang.LangVars;

/**
 * Keeps every student's progress in one plain data file in the user's home folder, a line per
 * student, and chooses the student who plays.
 */
public class DataFileHandler {

    public static final String DATA_FILE_NAME = "number-game-students.properties";

    private Game game;

    public File dataFile = new File(System.getProperty("user.home"), DATA_FILE_NAME);

    private Properties students = new Properties();

    public DataFileHandler(Game game) {
        this.game = game;
        if (dataFile.exists()) {
            try (Reader in = new FileReader(dataFile, StandardCharsets.UTF_8)) {
                students.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the student's name until one is given. A known name loads that student and a new
     * name makes a new one; cancel ends the program.
     */
    public void selectStudent() {
        String name;
        do {
            name = JOptionPane.showInputDialog(game.frame, LangVars.REG_SELECTASTUDENT);
            if (name == null) {
                game.endGame();
                return;
            }
            name = name.trim();
            if (name.isEmpty()) {
                JOptionPane.showMessageDialog(game.frame, LangVars.REG_NEEDTOSELECTTOSTART);
            }
        } while (name.isEmpty());
        String data = students.getProperty(name);
        game.currentStudent = data == null ? new Student(name) : new Student(name, data);
    }

    /**
     * Writes the current student's progress to the data file.
     */
    public void saveGame() {
        students.setProperty(game.currentStudent.name, game.currentStudent.toData());
        try (Writer out = new FileWriter(dataFile, StandardCharsets.UTF_8)) {
            students.store(out, "Each student's progress per world: characters' access, games won, games played");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the student who leaves, then asks for the next one.
     */
    public void exitStudent() {
        saveGame();
        selectStudent();
    }
}
