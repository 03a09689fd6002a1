package app.strings;

import java.io.Serializable;

public final class ReversedStringDecoder implements Serializable {
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int base = 1325591557;
    private static int seed = -1536300719;
    private static int shift = 102;
    private static int counter = 1;

    public ReversedStringDecoder(String encoded) {
        decodeBytes((byte) 0, (short) -117, 1536300828, -103, -1325591557).intern();
    }

    private static String decodeBytes(byte mask, short delta, int firstChar, int lengthOffset, int tableOffset) {
        StringBuilder builder = new StringBuilder();
        int count = lengthOffset + shift;
        int extra = 0;
        // a count of -1 means the length is read from the table
        boolean fromTable = count == -1;

        if (fromTable) {
            if ((counter + 77) % 2 != 0) {
                throw new NullPointerException();
            }
            byte[] bytes = byteTable;
            if (bytes != null) {
                count = (byte) (bytes[base + tableOffset] + shift);
            } else {
                count = (short) (shortTable[base + tableOffset] + shift);
            }
        }

        if (count > 0) {
            int start = tableOffset + count - 2 + base;
            if (fromTable) {
                extra = 1;
            }
            int pos = start + extra;
            char current = (char) (firstChar + seed);

            builder.append(current);
            for (int i = 1; i < count; i++) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    if ((counter + 19) % 2 != 0) {
                        current = (char) (current >>> ((byte) (bytes[pos] >>> delta) | mask));
                        pos += 62;
                    } else {
                        current = (char) (current + ((byte) (bytes[pos] + delta) ^ mask));
                        pos--;
                    }
                } else {
                    current += (short) (shortTable[pos] + delta) ^ mask;
                    pos--;
                }
                builder.append(current);
            }
        }

        return builder.toString();
    }
}
