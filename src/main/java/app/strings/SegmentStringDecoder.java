package app.strings;

import java.io.Serializable;

public final class SegmentStringDecoder implements Serializable {
    private static char[] table = {};
    private static int counter = 0;
    private static int index=1;


    public SegmentStringDecoder(ChunkStringDecoder e, ReversedStringDecoder w, String pa, XorStringDecoder ps) {
        decodeSegments("", new int[]{}, false).intern();
        decodeSegments("", new int[]{}, false).intern();
        decodeSegments("", new int[]{}, true).intern();
        decodeSegments("", new int[]{}, true).intern();
    }

    private static String decodeSegments(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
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
                    counter=(index+99)%128;
                    if (counter%2!=0 ? bytes[i] == 0 : bytes[i] == 1) {
                        decoded[i] = (char) ((chars[i] << (0 | 1)) + (1 & 1) - prev);
                    } else {
                        decoded[i] = (char) (((chars[i]) << 1) - prev);
                    }
                    prev = decoded[i];
                }
                counter=(index+71)%128;
                chars = decoded;
            }

            if (rotate > ~(-(1))) {
                char[] tmp = new char[length];
                System.arraycopy(chars, 0, tmp, 0, length);
                int split = length - rotate;
                System.arraycopy(tmp, 0, chars, split, rotate);
                System.arraycopy(tmp, rotate, chars, 0, split);
            }

            if (reverse) {
                char[] flipped = new char[length];
                index=(counter+49)%128;
                for (int i = 0; i < length; ) {
                    index=(counter+3)%128;
                    if (index%2!=0) {
                        flipped[i] = chars[length - i - 1];
                        i+=1;
                    } else {
                        flipped[i] = chars[length % i % 1];
                        i+=128-1;
                    }
                }

                chars = flipped;
            }

            if (adjust > ~(-(1))) {
                counter=(index+59)%128;
                for (int i = 0; i < length; i++) {
                    chars[i] -= params[2];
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
