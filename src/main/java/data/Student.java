package data;

import graphics.screens.CharacChoiceScreen;
import graphics.screens.Screen;

/**
 * A student's progress in each world: which characters are unlocked, and the games won and played.
 */
public class Student {

    public static final int NUMBER_WORLDS = 2;

    public String name;

    private boolean[][] characAccess = new boolean[NUMBER_WORLDS][];

    public int[] gamesWon = new int[NUMBER_WORLDS];

    public int[] gamesPlayed = new int[NUMBER_WORLDS];

    /**
     * A new student, with only the default characters unlocked in each world.
     */
    public Student(String name) {
        this.name = name;
        for (int world = 0; world < NUMBER_WORLDS; world++) {
            characAccess[world] = CharacChoiceScreen.DEFAULT_ACCESS_PARAMS.clone();
        }
    }

    /**
     * A student read back from the data that toData() wrote, such as "110000,1,3;100000,0,0": per
     * world the characters' access, the games won and the games played.
     */
    public Student(String name, String data) {
        this(name);
        String[] worlds = data.split(";");
        for (int world = 0; world < NUMBER_WORLDS; world++) {
            String[] fields = worlds[world].split(",");
            for (int charac = 0; charac < CharacChoiceScreen.NUMBER_CHARACTERS; charac++) {
                characAccess[world][charac] = fields[0].charAt(charac) == '1';
            }
            gamesWon[world] = Integer.parseInt(fields[1]);
            gamesPlayed[world] = Integer.parseInt(fields[2]);
        }
    }

    public String toData() {
        StringBuilder data = new StringBuilder();
        for (int world = 0; world < NUMBER_WORLDS; world++) {
            if (world > 0) {
                data.append(';');
            }
            for (int charac = 0; charac < CharacChoiceScreen.NUMBER_CHARACTERS; charac++) {
                data.append(characAccess[world][charac] ? '1' : '0');
            }
            data.append(',').append(gamesWon[world]).append(',').append(gamesPlayed[world]);
        }
        return data.toString();
    }

    public boolean getCharacAccess(int character, int world) {
        return characAccess[world][character];
    }

    /**
     * Each game won in a world earns one character beyond the first. Example: 2 games won with
     * only the first character unlocked earns an unlock.
     */
    public boolean checkForCharacterUnlock(int world) {
        int unlocked = 0;
        for (int charac = 0; charac < CharacChoiceScreen.NUMBER_CHARACTERS; charac++) {
            if (characAccess[world][charac]) {
                unlocked++;
            }
        }
        return gamesWon[world] > unlocked - 1 && unlocked < CharacChoiceScreen.NUMBER_CHARACTERS;
    }

    /**
     * Opens the first locked character of the world and saves the student's progress.
     */
    public void unlockNextCharacter(Screen screen, int world) {
        for (int charac = 0; charac < CharacChoiceScreen.NUMBER_CHARACTERS; charac++) {
            if (!characAccess[world][charac]) {
                characAccess[world][charac] = true;
                break;
            }
        }
        screen.game.dataFileHandler.saveGame();
    }

    public void addGameResult(int world, boolean won) {
        gamesPlayed[world]++;
        if (won) {
            gamesWon[world]++;
        }
    }
}
