package algorithms;

import java.util.Random;

/**
 * One turn's two sides. Each side's result is a number from 1 to 9, shown as plain dots, as the
 * addition of two groups or as a subtraction.
 */
public class GameTurn {

    public static final byte PLAIN = 0;

    public static final byte ADDITION = 1;

    public static final byte SUBTRACTION = 2;

    private byte[] kinds;

    /**
     * The two numbers of each side: the groups of an addition, the number of dots and the number
     * taken away of a subtraction, and the number of dots and 0 of plain dots.
     */
    private int[][] subNumbers;

    public GameTurn(byte[] kinds, int[][] subNumbers) {
        this.kinds = kinds;
        this.subNumbers = subNumbers;
    }

    /**
     * Makes a random turn. A result of 1 cannot be an addition of two groups and a result of 9
     * cannot be a subtraction, since no side holds more than 9 dots; those are shown as plain dots.
     */
    public GameTurn(Random random) {
        this(new byte[2], new int[2][2]);
        for (int side = 0; side < 2; side++) {
            int result = 1 + random.nextInt(9);
            kinds[side] = (byte) random.nextInt(3);
            if (kinds[side] == ADDITION && result > 1) {
                subNumbers[side][0] = 1 + random.nextInt(result - 1);
                subNumbers[side][1] = result - subNumbers[side][0];
            } else if (kinds[side] == SUBTRACTION && result < 9) {
                subNumbers[side][1] = 1 + random.nextInt(9 - result);
                subNumbers[side][0] = result + subNumbers[side][1];
            } else {
                kinds[side] = PLAIN;
                subNumbers[side][0] = result;
            }
        }
    }

    public byte getKind(int side) {
        return kinds[side];
    }

    public int getSubNumber(int side, int index) {
        return subNumbers[side][index];
    }

    public int getResult(int side) {
        if (kinds[side] == ADDITION) {
            return subNumbers[side][0] + subNumbers[side][1];
        }
        return subNumbers[side][0] - subNumbers[side][1];
    }
}
