/*
 * An abstract base with three nested value classes. DecodedString and MaskedString each keep the
 * string passed in, together with a second string that their constructor builds from static
 * tables; KeyValueRecord holds a label, an ApiKeyHolder and a value. All accessors except getLabel
 * and MaskedString.getEncoded check the parity of per-class static counters that the decode
 * helpers and accessors keep rewriting. They throw when the parity does not match. The counters
 * are unsynchronized and shared by every instance and thread of a class.
 */
package app.model;

public abstract class EncodedString {
    private EncodedString() {

    }

    /**
     * The marker is ignored and only selects this overload; each nested class passes (byte) 0.
     */
    public EncodedString(byte marker) {
        this();
    }

    /**
     * Parity rule: branchSeed starts odd and branchCounter starts even, and each write sets one
     * counter to the other plus an odd constant. As a result branchSeed stays odd and
     * branchCounter stays even, so every parity check here takes its non-throwing side. Making any
     * added constant even would break this.
     */
    public static final class DecodedString extends EncodedString {
        private final String encoded;
        private final String decoded;
        // Control-flow counters; an odd or even result decides whether an accessor throws.
        private static int branchSeed = 1;
        private static int branchCounter;
        private static byte[] db = new byte[]{2, 0, -47, 43, 0};
        private static int charBias = 1672326676;
        private static int indexBias = -296119666;
        private static int lengthBias = 39;
        private static short[] dbShort = null;

        public DecodedString(String encoded) {
            super((byte) 0);
            this.encoded = encoded;
            // With input -34 and lengthBias 39, decode builds 5 chars, and offset 296119666
            // cancels indexBias. intern returns the pooled copy.
            this.decoded = decode(-1672326624, (short) 0, (byte) 0, 296119666, -34).intern();
        }

        /**
         * Builds the result as a running sum. The first char is startPos + charBias, and each
         * later char adds (table entry + k1) xor k to the previous char while the table index
         * moves backwards. The char count is input + lengthBias, unless that sum is -1, in which
         * case the count is read from the table.
         */
        private static String decode(int startPos, short k1, byte k, int offset, int input) {
            StringBuilder builder = new StringBuilder();
            int limit = input + lengthBias;
            boolean bool = false;
            if (limit == -1) {
                branchSeed = (branchCounter + 67) % 128;
                bool = true;
            }
            if (bool) {
                if (db != null) {
                    limit = (byte) (db[indexBias + offset] + lengthBias);
                }
                else {
                    limit = (short) (dbShort[indexBias + offset] + lengthBias);
                }
            }
            char startChar;
            // A count of zero or less returns an empty string.
            if (limit > 0) {
                int counter = branchCounter;
                int step = counter + 51;
                branchSeed = step % 128;
                int pos;
                if (step % 2 == 0) {
                    pos = (offset >> limit >>> 2) / indexBias;
                }
                else {
                    // Because branchCounter is even, step is odd, so the start index is offset +
                    // limit - 2 + indexBias, which is 3 for the constructor's arguments.
                    pos = offset + limit - 2 + indexBias;
                }
                if (bool) {
                    counter += 87;
                    branchSeed = counter % 128;
                    if (counter % 2 != 0) {
                        pos += 1;
                    }
                }
                startChar = (char) (startPos + charBias);
                builder.append(startChar);
                // index only advances in the even branch. Since branchSeed is odd, next is even on
                // every pass, and the loop appends limit - 1 more chars.
                for (int index = 1; index < limit;) {
                    int next = branchSeed + 117;
                    branchCounter = next % 128;
                    if (next % 2 == 0) {
                        short value;
                        if (db != null) {
                            value = (byte) (db[pos] + k1);
                        }
                        else {
                            value = (short) (dbShort[pos] + k1);
                        }
                        pos--;
                        // The compound assignment casts back to char, so the sum wraps modulo
                        // 65536.
                        startChar += value ^ k;
                        builder.append(startChar);
                        index++;
                    }
                    else {
                        throw null;
                    }
                }
            }
            return builder.toString();
        }

        public final String getEncoded() {
            // An odd branchCounter would divide by zero and raise an ArithmeticException; the
            // parity rule keeps it even.
            branchCounter = (branchSeed + 41) % 128;
            String returnValue = this.encoded;
            if ((branchCounter % 2 != 0)) {
                int numerator = 94;
                int denominator = 0;
                int nan = numerator / denominator;
            }
            return returnValue;
        }

        public final String getDecoded() {
            int counter = branchCounter;
            // This value is overwritten before it is read, so only the +81 result decides whether
            // a NullPointerException is thrown.
            branchSeed = (counter + 105) % 128;
            String returnValue = this.decoded;
            branchSeed = (counter + 81) % 128;
            if ((branchSeed % 2 == 0)) {
                throw null;
            }
            else {
                return returnValue;
            }
        }
    }

    /**
     * A holder with no setters whose constructor is protected; the fields keep their defaults
     * unless a subclass or deserialization fills them.
     */
    public static final class KeyValueRecord extends EncodedString {
        private String label;
        private ApiKeyHolder key;
        private String value;
        // Control-flow counters; an odd result makes the accessor throw.
        private static int branchCounter;
        private static int branchSeed = 1;

        protected KeyValueRecord() {
            super((byte) 0);
        }

        public final ApiKeyHolder getKey() {
            // Nothing in EncodedString reassigns this class's branchSeed, so step is 104, which is
            // even, and key is returned. For the same reason getValue computes 2 and returns
            // value.
            int step = branchSeed + 103;
            branchCounter = step % 128;
            if ((step % 2 != 0)) {
                throw null;
            }
            return key;
        }

        public final String getValue() {
            branchCounter = (branchSeed + 53) % 128;
            String returnValue = this.value;
            branchCounter = (branchSeed + 1) % 128;
            if ((branchCounter % 2 != 0)) {
                throw null;
            }
            return returnValue;
        }

        public final String getLabel() {
            branchCounter = (branchSeed + 39) % 128;
            String returnValue = this.label;
            branchCounter = (branchSeed + 25) % 128;
            return returnValue;
        }
    }

    /**
     * Follows the same parity rule: branchSeed stays odd and branchCounter stays even, so the
     * division by zero in getDecoded is not reached.
     */
    public static final class MaskedString extends EncodedString {
        private final String encoded;
        private final String decoded;
        // Control-flow counters; an even result makes getDecoded throw.
        private static int branchCounter;
        private static int branchSeed = 1;
        private static char[] table = {'4', '\u3daa', '\u7bda', '\ub9ef', '\uf7e7'};
        private static long mask = 7285699858137300469L;

        public MaskedString(String encoded) {
            super((byte) 0);
            this.encoded = encoded;
            // Length 5 with offset 0 reads every entry of table; offset + length must not exceed
            // that size.
            this.decoded = decode(5, 0, '\0').intern();
        }

        // Decodes an obfuscated constant by xoring each char with its index times the mask.
        private static String decode(int length, int offset, char key) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                branchSeed = (branchCounter + 75) % 128;
                // index * mask is a long product. After the xor, the cast to char keeps only the
                // low 16 bits.
                chars[index] = (char) (int) (table[offset + index] ^ index * mask ^ key);
                branchCounter = (branchSeed + 55) % 128;
            }
            return new String(chars);
        }

        public final String getDecoded() {
            branchCounter = (branchSeed + 3) % 128;
            String returnValue = this.decoded;
            branchSeed = (branchCounter + 17) % 128;
            if ((branchSeed % 2 == 0)) {
                int numerator = 66;
                int denominator = 0;
                int nan = numerator / denominator;
            }
            return returnValue;
        }

        public final String getEncoded() {
            branchCounter = (branchSeed + 103) % 128;
            String returnValue = this.encoded;
            branchSeed = (branchCounter + 9) % 128;
            return returnValue;
        }
    }
}
