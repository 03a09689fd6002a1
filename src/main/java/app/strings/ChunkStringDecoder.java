package app.strings;

import java.io.Serializable;

public final class ChunkStringDecoder implements Serializable {
    private static char[] table = {};
    private static int counter = 0;
    private static int index=1;

    public ChunkStringDecoder(String e, String w) {
        decodeString("", new int[]{}, false).intern();
        decodeString("", new int[]{}, true).intern();
    }

    private static String decodeString(String data, int[] params, boolean reverse) {
        try {
            index=(counter+105)%128;
            // an even state always fails with a division by zero
            if (index % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            byte[] bytes = data != null ? data.getBytes("ISO-8859-1") : null;

            int offset = params[0];
            int length = params[1];
            int adjust = params[2];
            int rotate = params[3];

            char[] src = table;
            char[] chars = new char[length];

            System.arraycopy(src, offset, chars, 0, length);

            if (bytes != null) {
                char[] decoded = new char[length];
                char prev = 0;

                for (int i = 0; i < length; i++) {
                    if (bytes[i] == 1) {
                        index=(counter+77)%128;
                        decoded[i] = (char) ((chars[i] << 1) + 1 - prev);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - prev);
                    }
                    prev = decoded[i];
                }

                chars = decoded;
            }

            if (rotate > ~(-(1))) {
                char[] tmp = new char[length];
                System.arraycopy(chars, 0, tmp, 0, length);
                int split = length - rotate;
                System.arraycopy(tmp, 0, chars, split, rotate);
                System.arraycopy(tmp, rotate, chars, 0, split);
                counter=(index+51)%128;
            }

            if (reverse) {
                char[] flipped = new char[length];
                int i = 0;
                while (i < length){
                        counter=(index+11)%128;
                        flipped[i] = chars[length - i - 1];
                    i++;
                    index=(counter+29)%128;}
                chars = flipped;
            }

            if (adjust > ~(-(1))) {
                int i = 0;
                while (i < length){
                    index=(counter+63)%128;
                    if (index%2==0) {
                        chars[i] -= params[2];
                        i += 108;
                    } else {
                        chars[i] -= params[2];
                        i += 1;
                    }
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
