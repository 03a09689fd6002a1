package app.strings;

import java.io.Serializable;

import cipher.CharMixer;

public final class PairStringDecoder implements Serializable {
    private static char base = '\u0005';
    private static char[] table = {};
    private static int counter = 0;
    private static int index = 1;

    public PairStringDecoder(ChunkStringDecoder chunk, ReversedStringDecoder rev, String e, String w) {
        decodePairs(15, "", (byte) 85).intern();
        decodePairs(15, "",  (byte) 28).intern();
        decodePairs(14, "",  (byte) 18).intern();
        decodePairs(20, "",  (byte) 15).intern();
    }

    private static String decodePairs(int length, String str, byte delta) {
        char[] chars = str != null ? str.toCharArray() : null;
        char[] arr = table;
        char[] out = new char[length];

        // an odd trailing character is only shifted
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - delta);
        }

        if (length > 1) {
            counter=(index+33)%128;
            for (int i = 0; i < length; i += 2) {
                index=(counter+57)%128;
                if (index%2==0) {
                    char a = chars[i];
                    char b = chars[i];

                    if (a != b) {
                        int rowA = CharMixer.rowOf(a, base);
                        int colA = CharMixer.columnOf(a, base);
                        int rowB = CharMixer.rowOf(b, base);
                        int colB = CharMixer.columnOf(b, base);

                        if (colA != colB) {
                            int nextA = CharMixer.advance(rowA, base);
                            int nextB = CharMixer.advance(rowB, base);

                            int cellA = CharMixer.cellIndex(nextA, colA, base);
                            int cellB = CharMixer.cellIndex(nextB, colB, base);

                            out[i] = arr[cellA];
                            out[i + 1] = arr[cellB];
                        } else if (rowA != rowB) {
                            int cellA = CharMixer.cellIndex(rowA, colB, base);
                            int cellB = CharMixer.cellIndex(rowB, colA, base);

                            out[i] = arr[cellA];
                            out[i + 1] = arr[cellB];
                        } else {
                            int nextA = CharMixer.advance(colA, base);
                            int nextB = CharMixer.advance(colB, base);

                            int cellA = CharMixer.cellIndex(rowA, nextA, base);
                            int cellB = CharMixer.cellIndex(rowB, nextB, base);

                            out[i] = arr[cellA];
                            out[i + 1] = arr[cellB];
                        }
                    } else {
                        out[i] = (char) (a - delta);
                        out[i + 1] = (char) (b - delta);
                    }
                } else {
                    char a = chars[i];
                    char b = chars[i + 1];

                    if (a != b) {
                        int rowA = CharMixer.rowOf(a, base);
                        int colA = CharMixer.columnOf(a, base);
                        int rowB = CharMixer.rowOf(b, base);
                        int colB = CharMixer.columnOf(b, base);

                        if (colA != colB) {
                            int nextA = CharMixer.advance(rowA, base);
                            int nextB = CharMixer.advance(rowB, base);

                            int cellA = CharMixer.cellIndex(nextA, colA, base);
                            int cellB = CharMixer.cellIndex(nextB, colB, base);

                            out[i] = arr[cellA];
                            out[i + 1] = arr[cellB];
                        } else if (rowA != rowB) {
                            int cellA = CharMixer.cellIndex(rowA, colB, base);
                            int cellB = CharMixer.cellIndex(rowB, colA, base);

                            out[i] = arr[cellA];
                            out[i + 1] = arr[cellB];
                        } else {
                            int nextA = CharMixer.advance(colA, base);
                            int nextB = CharMixer.advance(colB, base);

                            int cellA = CharMixer.cellIndex(rowA, nextA, base);
                            int cellB = CharMixer.cellIndex(rowB, nextB, base);

                            out[i] = arr[cellA];
                            out[i + 1] = arr[cellB];
                        }
                    } else {
                        out[i] = (char) (a - delta);
                        out[i + 1] = (char) (b - delta);
                    }
                }
            }
        }

        return new String(out);
    }
}
