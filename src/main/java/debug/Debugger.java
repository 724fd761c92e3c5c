package debug;

/**
 * Prints the game's messages to standard output, where a run is read.
 */
public class Debugger {

    public void print(String line) {
        System.out.println(line);
    }
}
