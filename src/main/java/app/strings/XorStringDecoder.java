package app.strings;

import java.io.Serializable;

public final class XorStringDecoder implements Serializable {
    private static long key = 6364327207846117347L;
    private static int counter = 0;
    private static int index=1;

    public XorStringDecoder(String e, String w) {
        decodeXor("").intern();
        decodeXor("").intern();
    }


    private static String decodeXor(String str) {
        counter = (index+79)%128;
        if (counter%2!=0) {
            throw new NullPointerException();
        }
        char[] chars = str != null ? str.toCharArray() : null;

        // the first character is the per-string key
        char base = chars[0];
        char[] result = new char[chars.length - 1];

        int i = 1;

        while (i < chars.length) {
            result[i - 1] = (char) (chars[i] ^ (i * base) ^ key);
            i++;
        }
        String decoded = new String(result);
        index=(counter+103)%128;
        if (index%2==0) {
            throw new NullPointerException();
        }
        return decoded;
    }
}
