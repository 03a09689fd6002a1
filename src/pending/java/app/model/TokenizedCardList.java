/*
 * Gson-serializable wrapper around a CardSummary list stored under the tokenized_cards JSON name.
 * The constructor runs decode on a fixed table and discards the interned result. getTokenizedCards
 * returns the list after a parity check on counters that decode also rewrites.
 */
package app.model;

import app.crypto.BlockCipher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the tokenized cards.
 */
public final class TokenizedCardList implements Serializable {
    @Expose
    @SerializedName("tokenized_cards")
    private final List<CardSummary> tokenizedCards;

    public TokenizedCardList(List<CardSummary> tokenizedCards) {
        // The 8 ints become 16 chars, and the first 14 are kept.
        decode(new int[]{863488354, -574592437, -1853137954, 381812830, -746220414, -1014145961, -910191752,
            -139634495}, 14).intern();
        this.tokenizedCards = tokenizedCards;
    }

    private static int[] db = new int[]
        {1529713375, -1811752882, 980668028, 1343809134, 241795870, -33624012, 170540358, -239417554, 519051522,
            2104285361, 259468205, 253952261, 96835510, 2021654566, -340849041, 1720283412, -1120531951,
            1062914378};
    // Control-flow counters; an odd result makes the accessor throw.
    private static int branchCounter;
    /**
     * branchSeed starts odd and branchCounter starts even, and each write sets one to the other
     * plus an odd number. So branchCounter stays even and the accessor's check passes.
     */
    private static int branchSeed = 1;

    // Decodes an obfuscated constant: each pair of ints is a block of four chars.
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        // The clone keeps any change that BlockCipher.process makes to key out of db.
        int[] key = db.clone();
        branchSeed = (branchCounter + 97) % 128;
        // Each pass consumes two ints, high half then low half, so a data array of odd length
        // throws ArrayIndexOutOfBoundsException.
        for (int pos = 0; pos < data.length; pos += 2) {
            branchSeed = (branchCounter + 43) % 128;
            block[0] = (char) (data[pos] >> 16);
            block[1] = (char) (data[pos]);
            block[2] = (char) (data[pos + 1] >> 16);
            block[3] = (char) (data[pos + 1]);
            BlockCipher.process(block, key, false);
            out[pos << 1] = block[0];
            out[(pos << 1) + 1] = block[1];
            out[(pos << 1) + 2] = block[2];
            out[(pos << 1) + 3] = block[3];
        }
        return new String(out, 0, length);
    }

    public final List<CardSummary> getTokenizedCards() {
        int seed = branchSeed;
        branchCounter = (seed + 109) % 128;
        List<CardSummary> result = this.tokenizedCards;
        branchCounter = (seed + 89) % 128;
        if (branchCounter % 2 != 0) {
            throw null;
        }
        return result;
    }
}
