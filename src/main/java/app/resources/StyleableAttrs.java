/*
 * Holds 31 int arrays of attribute values, each with int constants that name positions inside it.
 * An entry is read as STYLEABLE_n[STYLEABLE_n_INDEX_k], which yields that array's k-th value. Each
 * constant's value equals its own position k. Every array lists its values in strictly ascending
 * order with no repeats, so the constants stay correct only while each array keeps its order and
 * length. There are no methods and no call order to keep. The only state is these static fields,
 * which are set once when the class is initialised.
 */
package app.resources;

/**
 * Styleable attribute arrays, each followed by the indices of its entries.
 */
public final class StyleableAttrs {

    /**
     * Eight values, each reached by one of the constants 0 to 7. Inserting a value ahead of any
     * position shifts every later entry by one, so each constant past that point would then name a
     * different value. A new value placed at its ascending spot therefore means renumbering the
     * constants after it.
     */
    public static final int[] STYLEABLE_1 = new int[] {16842964, 16843919, 16844096, 2130903408, 2130903429, 2130903697,
            2130903698, 2130904058};
    /**
     * Each index constant is a static final int set from a literal, so Java inlines its value into
     * every class that uses it. A changed number here reaches those classes only after they are
     * recompiled. The arrays are not constant expressions, so they are read at run time.
     */
    public static final int STYLEABLE_1_INDEX_0 = 0;
    public static final int STYLEABLE_1_INDEX_1 = 1;
    public static final int STYLEABLE_1_INDEX_2 = 2;
    /**
     * Yields 2130903408, the first value above the three smaller entries 16842964, 16843919 and
     * 16844096 at positions 0 to 2.
     */
    public static final int STYLEABLE_1_INDEX_3 = 3;
    public static final int STYLEABLE_1_INDEX_4 = 4;
    public static final int STYLEABLE_1_INDEX_5 = 5;
    public static final int STYLEABLE_1_INDEX_6 = 6;
    public static final int STYLEABLE_1_INDEX_7 = 7;

    /**
     * Two values; any index outside 0 to 1 on this array throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_2 = new int[] {2130903693, 2130903694};
    public static final int STYLEABLE_2_INDEX_0 = 0;
    public static final int STYLEABLE_2_INDEX_1 = 1;

    /**
     * Seven values with constants 0 to 6. The largest value, 2130904248, sits at index 6 because
     * of the ascending order.
     */
    public static final int[] STYLEABLE_3 = new int[] {2130903113, 2130903123, 2130903125, 2130903534, 2130903771,
            2130903819, 2130904248};
    public static final int STYLEABLE_3_INDEX_0 = 0;
    public static final int STYLEABLE_3_INDEX_1 = 1;
    public static final int STYLEABLE_3_INDEX_2 = 2;
    public static final int STYLEABLE_3_INDEX_3 = 3;
    public static final int STYLEABLE_3_INDEX_4 = 4;
    public static final int STYLEABLE_3_INDEX_5 = 5;
    public static final int STYLEABLE_3_INDEX_6 = 6;

    /**
     * Thirteen values, but constants only for positions 0 to 11, so position 12 (2130903983) has
     * no named index. STYLEABLE_4_INDEX_11 yields 2130903980.
     */
    public static final int[] STYLEABLE_4 = new int[] {16843840, 2130903121, 2130903132, 2130903133, 2130903134,
            2130903135, 2130903136, 2130903138, 2130903139, 2130903140, 2130903513, 2130903980, 2130903983};
    public static final int STYLEABLE_4_INDEX_0 = 0;
    public static final int STYLEABLE_4_INDEX_1 = 1;
    public static final int STYLEABLE_4_INDEX_2 = 2;
    public static final int STYLEABLE_4_INDEX_3 = 3;
    public static final int STYLEABLE_4_INDEX_4 = 4;
    public static final int STYLEABLE_4_INDEX_5 = 5;
    public static final int STYLEABLE_4_INDEX_6 = 6;
    public static final int STYLEABLE_4_INDEX_7 = 7;
    public static final int STYLEABLE_4_INDEX_8 = 8;
    public static final int STYLEABLE_4_INDEX_9 = 9;
    public static final int STYLEABLE_4_INDEX_10 = 10;
    public static final int STYLEABLE_4_INDEX_11 = 11;

    /**
     * Thirteen values but a single index constant, STYLEABLE_5_INDEX_3, which yields 2130903194.
     * The other twelve positions have no named index in this class.
     */
    public static final int[] STYLEABLE_5 = new int[] {16843071, 16843072, 2130903193, 2130903194, 2130903195,
            2130903197, 2130903198, 2130903199, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309};
    public static final int STYLEABLE_5_INDEX_3 = 3;

    /**
     * Forty-one values in positions 0 to 40. The first six are the smaller numbers, from 16842804
     * up to 16843237, and 2130903217 follows at position 6.
     */
    public static final int[] STYLEABLE_6 = new int[] {16842804, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130903217, 2130903218, 2130903219, 2130903220, 2130903222, 2130903223, 2130903224, 2130903226,
            2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903237, 2130903238,
            2130903239, 2130903241, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258,
            2130903259, 2130903419, 2130903524, 2130903549, 2130903553, 2130903937, 2130903980, 2130903983,
            2130904010, 2130904147, 2130904158};
    public static final int STYLEABLE_6_INDEX_0 = 0;
    public static final int STYLEABLE_6_INDEX_1 = 1;
    public static final int STYLEABLE_6_INDEX_2 = 2;
    public static final int STYLEABLE_6_INDEX_3 = 3;
    public static final int STYLEABLE_6_INDEX_4 = 4;
    public static final int STYLEABLE_6_INDEX_5 = 5;
    public static final int STYLEABLE_6_INDEX_6 = 6;
    public static final int STYLEABLE_6_INDEX_7 = 7;
    public static final int STYLEABLE_6_INDEX_8 = 8;
    public static final int STYLEABLE_6_INDEX_9 = 9;
    public static final int STYLEABLE_6_INDEX_10 = 10;
    public static final int STYLEABLE_6_INDEX_11 = 11;
    public static final int STYLEABLE_6_INDEX_12 = 12;
    public static final int STYLEABLE_6_INDEX_13 = 13;
    public static final int STYLEABLE_6_INDEX_14 = 14;
    public static final int STYLEABLE_6_INDEX_15 = 15;
    public static final int STYLEABLE_6_INDEX_16 = 16;
    public static final int STYLEABLE_6_INDEX_17 = 17;
    public static final int STYLEABLE_6_INDEX_18 = 18;
    public static final int STYLEABLE_6_INDEX_19 = 19;
    public static final int STYLEABLE_6_INDEX_20 = 20;
    public static final int STYLEABLE_6_INDEX_21 = 21;
    public static final int STYLEABLE_6_INDEX_22 = 22;
    public static final int STYLEABLE_6_INDEX_23 = 23;
    public static final int STYLEABLE_6_INDEX_24 = 24;
    public static final int STYLEABLE_6_INDEX_25 = 25;
    public static final int STYLEABLE_6_INDEX_26 = 26;
    public static final int STYLEABLE_6_INDEX_27 = 27;
    public static final int STYLEABLE_6_INDEX_28 = 28;
    public static final int STYLEABLE_6_INDEX_29 = 29;
    public static final int STYLEABLE_6_INDEX_30 = 30;
    public static final int STYLEABLE_6_INDEX_31 = 31;
    public static final int STYLEABLE_6_INDEX_32 = 32;
    public static final int STYLEABLE_6_INDEX_33 = 33;
    public static final int STYLEABLE_6_INDEX_34 = 34;
    public static final int STYLEABLE_6_INDEX_35 = 35;
    public static final int STYLEABLE_6_INDEX_36 = 36;
    /**
     * Numbering jumps from 36 to 38. INDEX_36 yields 2130903980 and INDEX_38 yields 2130904010.
     * Position 37, which holds 2130903983, has no constant.
     */
    public static final int STYLEABLE_6_INDEX_38 = 38;
    public static final int STYLEABLE_6_INDEX_39 = 39;
    public static final int STYLEABLE_6_INDEX_40 = 40;

    /**
     * Seven values with constants 0 to 6. Positions 1 to 3 hold the consecutive values 2130903233
     * to 2130903235, and STYLEABLE_7_INDEX_4 yields 2130903975.
     */
    public static final int[] STYLEABLE_7 = new int[] {2130903216, 2130903233, 2130903234, 2130903235, 2130903975,
            2130904017, 2130904018};
    public static final int STYLEABLE_7_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_2 = 2;
    public static final int STYLEABLE_7_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_4 = 4;
    public static final int STYLEABLE_7_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_6 = 6;

    /**
     * STYLEABLE_8 and STYLEABLE_9 both start with 2130903130, so index 0 yields the same value
     * from either. Index 1 exists only here: STYLEABLE_9 has length 1, so STYLEABLE_9[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_8 = new int[] {2130903130, 2130903131};
    public static final int STYLEABLE_8_INDEX_0 = 0;
    public static final int STYLEABLE_8_INDEX_1 = 1;

    public static final int[] STYLEABLE_9 = new int[] {2130903130};
    public static final int STYLEABLE_9_INDEX_0 = 0;

    public static final int[] STYLEABLE_10 = new int[] {2130903596, 2130903702};
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_10_INDEX_1 = 1;

    /**
     * Three values, with two smaller entries ahead of 2130903507 at index 2; constants cover all
     * three positions.
     */
    public static final int[] STYLEABLE_11 = new int[] {16843017, 16843264, 2130903507};
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;

    /**
     * One element, so STYLEABLE_12_INDEX_0 is the only valid index and yields 16843296.
     */
    public static final int[] STYLEABLE_12 = new int[] {16843296};
    public static final int STYLEABLE_12_INDEX_0 = 0;

    /**
     * Twenty-one values in positions 0 to 20. The constants skip 17 and 18, which hold 2130903980
     * and 2130903983, and INDEX_19 and INDEX_20 yield 2130904060 and 2130904061.
     */
    public static final int[] STYLEABLE_13 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130903121, 2130903122, 2130903322, 2130903408, 2130903546, 2130903550, 2130903551, 2130903552,
            2130903554, 2130903555, 2130903937, 2130903980, 2130903983, 2130904060, 2130904061};
    /**
     * Position 0 holds 16842964, which is also position 0 of STYLEABLE_1 and STYLEABLE_22. By
     * contrast, 2130903408 is index 9 here but index 3 in STYLEABLE_1, so positions must never be
     * reused across arrays.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_13_INDEX_2 = 2;
    public static final int STYLEABLE_13_INDEX_3 = 3;
    public static final int STYLEABLE_13_INDEX_4 = 4;
    public static final int STYLEABLE_13_INDEX_5 = 5;
    public static final int STYLEABLE_13_INDEX_6 = 6;
    public static final int STYLEABLE_13_INDEX_7 = 7;
    public static final int STYLEABLE_13_INDEX_8 = 8;
    public static final int STYLEABLE_13_INDEX_9 = 9;
    public static final int STYLEABLE_13_INDEX_10 = 10;
    public static final int STYLEABLE_13_INDEX_11 = 11;
    public static final int STYLEABLE_13_INDEX_12 = 12;
    public static final int STYLEABLE_13_INDEX_13 = 13;
    public static final int STYLEABLE_13_INDEX_14 = 14;
    public static final int STYLEABLE_13_INDEX_15 = 15;
    public static final int STYLEABLE_13_INDEX_16 = 16;
    public static final int STYLEABLE_13_INDEX_19 = 19;
    public static final int STYLEABLE_13_INDEX_20 = 20;

    /**
     * Nine values, with constants starting at 1. Position 0 (16843277) has no named index, and
     * STYLEABLE_14_INDEX_1 yields 2130903355.
     */
    public static final int[] STYLEABLE_14 = new int[] {16843277, 2130903355, 2130903356, 2130903357, 2130903358,
            2130903905, 2130904280, 2130904281, 2130904282};
    public static final int STYLEABLE_14_INDEX_1 = 1;
    public static final int STYLEABLE_14_INDEX_2 = 2;
    public static final int STYLEABLE_14_INDEX_3 = 3;
    public static final int STYLEABLE_14_INDEX_4 = 4;
    public static final int STYLEABLE_14_INDEX_5 = 5;
    public static final int STYLEABLE_14_INDEX_6 = 6;
    public static final int STYLEABLE_14_INDEX_7 = 7;
    public static final int STYLEABLE_14_INDEX_8 = 8;

    /**
     * Ten values with constants 0 to 9. Positions 0 to 3 hold the same four consecutive values as
     * positions 1 to 4 of STYLEABLE_13. So 16843191, for example, is index 0 here but index 1
     * there.
     */
    public static final int[] STYLEABLE_15 = new int[] {16843191, 16843192, 16843193, 16843194, 2130903580, 2130903589,
            2130903590, 2130903597, 2130903598, 2130903602};
    public static final int STYLEABLE_15_INDEX_0 = 0;
    public static final int STYLEABLE_15_INDEX_1 = 1;
    public static final int STYLEABLE_15_INDEX_2 = 2;
    public static final int STYLEABLE_15_INDEX_3 = 3;
    public static final int STYLEABLE_15_INDEX_4 = 4;
    public static final int STYLEABLE_15_INDEX_5 = 5;
    public static final int STYLEABLE_15_INDEX_6 = 6;
    public static final int STYLEABLE_15_INDEX_7 = 7;
    public static final int STYLEABLE_15_INDEX_8 = 8;
    public static final int STYLEABLE_15_INDEX_9 = 9;

    /**
     * Ten values; constants cover 0 to 4, 8 and 9 and skip 5 to 7. The last two entries,
     * 2130904060 and 2130904061, match the last two of STYLEABLE_13. They are reached with indices
     * 8 and 9 here but 19 and 20 there.
     */
    public static final int[] STYLEABLE_16 = new int[] {16843237, 2130903196, 2130903217, 2130903219, 2130903937,
            2130903980, 2130903983, 2130904049, 2130904060, 2130904061};
    public static final int STYLEABLE_16_INDEX_0 = 0;
    public static final int STYLEABLE_16_INDEX_1 = 1;
    public static final int STYLEABLE_16_INDEX_2 = 2;
    public static final int STYLEABLE_16_INDEX_3 = 3;
    public static final int STYLEABLE_16_INDEX_4 = 4;
    public static final int STYLEABLE_16_INDEX_8 = 8;
    public static final int STYLEABLE_16_INDEX_9 = 9;

    /**
     * STYLEABLE_17 and STYLEABLE_18 hold equal contents, but each new int[] expression makes a
     * separate array. They therefore compare unequal with == while Arrays.equals reports them
     * equal, and a write to one does not reach the other.
     */
    public static final int[] STYLEABLE_17 = new int[] {2130903179, 2130904242};
    public static final int STYLEABLE_17_INDEX_0 = 0;
    public static final int STYLEABLE_17_INDEX_1 = 1;

    public static final int[] STYLEABLE_18 = new int[] {2130903179, 2130904242};
    public static final int STYLEABLE_18_INDEX_0 = 0;
    public static final int STYLEABLE_18_INDEX_1 = 1;

    /**
     * Holds only the pair 2130903980 and 2130903983, at 0 and 1. The same pair sits at 11 and 12
     * in STYLEABLE_4, 36 and 37 in STYLEABLE_6, 17 and 18 in STYLEABLE_13, 5 and 6 in
     * STYLEABLE_16, and 52 and 53 in STYLEABLE_30. An index constant from one array therefore does
     * not carry over to another.
     */
    public static final int[] STYLEABLE_19 = new int[] {2130903980, 2130903983};
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;

    /**
     * STYLEABLE_21 is this array with 16842804 placed in front, which pushes each value one place
     * later. 16844159 is index 0 here and index 1 there; 2130903700 is index 1 here and index 2
     * there.
     */
    public static final int[] STYLEABLE_20 = new int[] {16844159, 2130903700};
    public static final int STYLEABLE_20_INDEX_0 = 0;
    public static final int STYLEABLE_20_INDEX_1 = 1;

    public static final int[] STYLEABLE_21 = new int[] {16842804, 16844159, 2130903700};
    public static final int STYLEABLE_21_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_2 = 2;

    /**
     * Twenty-one values, with every constant from 0 to 20 present. Positions 11 and 12 (2130903589
     * and 2130903590) appear at positions 5 and 6 in STYLEABLE_15.
     */
    public static final int[] STYLEABLE_22 = new int[] {16842964, 16842973, 16843039, 2130903408, 2130903517,
            2130903579, 2130903581, 2130903583, 2130903584, 2130903585, 2130903586, 2130903589, 2130903590,
            2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903599, 2130903602, 2130903780};
    public static final int STYLEABLE_22_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_1 = 1;
    public static final int STYLEABLE_22_INDEX_2 = 2;
    public static final int STYLEABLE_22_INDEX_3 = 3;
    public static final int STYLEABLE_22_INDEX_4 = 4;
    public static final int STYLEABLE_22_INDEX_5 = 5;
    public static final int STYLEABLE_22_INDEX_6 = 6;
    public static final int STYLEABLE_22_INDEX_7 = 7;
    public static final int STYLEABLE_22_INDEX_8 = 8;
    public static final int STYLEABLE_22_INDEX_9 = 9;
    public static final int STYLEABLE_22_INDEX_10 = 10;
    public static final int STYLEABLE_22_INDEX_11 = 11;
    public static final int STYLEABLE_22_INDEX_12 = 12;
    public static final int STYLEABLE_22_INDEX_13 = 13;
    public static final int STYLEABLE_22_INDEX_14 = 14;
    public static final int STYLEABLE_22_INDEX_15 = 15;
    public static final int STYLEABLE_22_INDEX_16 = 16;
    public static final int STYLEABLE_22_INDEX_17 = 17;
    public static final int STYLEABLE_22_INDEX_18 = 18;
    public static final int STYLEABLE_22_INDEX_19 = 19;
    public static final int STYLEABLE_22_INDEX_20 = 20;

    /**
     * STYLEABLE_23 and STYLEABLE_24 each hold a single value, so index 0 is the only valid
     * position in either.
     */
    public static final int[] STYLEABLE_23 = new int[] {2130903574};
    public static final int STYLEABLE_23_INDEX_0 = 0;

    public static final int[] STYLEABLE_24 = new int[] {2130903137};
    public static final int STYLEABLE_24_INDEX_0 = 0;

    /**
     * Ten values in two runs of five consecutive numbers: 2130903316 to 2130903320, then
     * 2130903327 to 2130903331. Constants 0 to 9 map straight onto them, so STYLEABLE_25_INDEX_5
     * yields 2130903327.
     */
    public static final int[] STYLEABLE_25 = new int[] {2130903316, 2130903317, 2130903318, 2130903319, 2130903320,
            2130903327, 2130903328, 2130903329, 2130903330, 2130903331};
    public static final int STYLEABLE_25_INDEX_0 = 0;
    public static final int STYLEABLE_25_INDEX_1 = 1;
    public static final int STYLEABLE_25_INDEX_2 = 2;
    public static final int STYLEABLE_25_INDEX_3 = 3;
    public static final int STYLEABLE_25_INDEX_4 = 4;
    public static final int STYLEABLE_25_INDEX_5 = 5;
    public static final int STYLEABLE_25_INDEX_6 = 6;
    public static final int STYLEABLE_25_INDEX_7 = 7;
    public static final int STYLEABLE_25_INDEX_8 = 8;
    public static final int STYLEABLE_25_INDEX_9 = 9;

    /**
     * Eight values. INDEX_4 and INDEX_5 yield 2130903121 and 2130903122, the same values found at
     * positions 6 and 7 of STYLEABLE_13.
     */
    public static final int[] STYLEABLE_26 = new int[] {16843039, 2130903077, 2130903094, 2130903118, 2130903121,
            2130903122, 2130903408, 2130903769};
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;

    /**
     * Twenty-five values within 2130904082 to 2130904107, where 2130904104 does not occur. Up to
     * index 21 each value is 2130904082 plus the index. From index 22 on, each value is 2130904083
     * plus the index, e.g. INDEX_22 yields 2130904105.
     */
    public static final int[] STYLEABLE_27 = new int[] {2130904082, 2130904083, 2130904084, 2130904085, 2130904086,
            2130904087, 2130904088, 2130904089, 2130904090, 2130904091, 2130904092, 2130904093, 2130904094,
            2130904095, 2130904096, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102,
            2130904103, 2130904105, 2130904106, 2130904107};
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    public static final int STYLEABLE_27_INDEX_7 = 7;
    public static final int STYLEABLE_27_INDEX_8 = 8;
    public static final int STYLEABLE_27_INDEX_9 = 9;
    public static final int STYLEABLE_27_INDEX_10 = 10;
    public static final int STYLEABLE_27_INDEX_11 = 11;
    public static final int STYLEABLE_27_INDEX_12 = 12;
    public static final int STYLEABLE_27_INDEX_13 = 13;
    public static final int STYLEABLE_27_INDEX_14 = 14;
    public static final int STYLEABLE_27_INDEX_15 = 15;
    public static final int STYLEABLE_27_INDEX_16 = 16;
    public static final int STYLEABLE_27_INDEX_17 = 17;
    public static final int STYLEABLE_27_INDEX_18 = 18;
    public static final int STYLEABLE_27_INDEX_19 = 19;
    public static final int STYLEABLE_27_INDEX_20 = 20;
    public static final int STYLEABLE_27_INDEX_21 = 21;
    public static final int STYLEABLE_27_INDEX_22 = 22;
    public static final int STYLEABLE_27_INDEX_23 = 23;
    public static final int STYLEABLE_27_INDEX_24 = 24;

    /**
     * Sixteen values; constants cover 0 to 10, 12 and 14. Positions 11, 13 and 15 (16844165,
     * 2130903498 and 2130904152) have no named index.
     */
    public static final int[] STYLEABLE_28 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903480, 2130903498, 2130904117,
            2130904152};
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_28_INDEX_1 = 1;
    public static final int STYLEABLE_28_INDEX_2 = 2;
    public static final int STYLEABLE_28_INDEX_3 = 3;
    public static final int STYLEABLE_28_INDEX_4 = 4;
    public static final int STYLEABLE_28_INDEX_5 = 5;
    public static final int STYLEABLE_28_INDEX_6 = 6;
    public static final int STYLEABLE_28_INDEX_7 = 7;
    public static final int STYLEABLE_28_INDEX_8 = 8;
    public static final int STYLEABLE_28_INDEX_9 = 9;
    public static final int STYLEABLE_28_INDEX_10 = 10;
    /**
     * After INDEX_10 the numbering steps by two: INDEX_12 yields 2130903480 and INDEX_14 yields
     * 2130904117.
     */
    public static final int STYLEABLE_28_INDEX_12 = 12;
    public static final int STYLEABLE_28_INDEX_14 = 14;

    /**
     * One value, so index 0 is the only valid position.
     */
    public static final int[] STYLEABLE_29 = new int[] {2130904150};
    public static final int STYLEABLE_29_INDEX_0 = 0;

    /**
     * The largest array, with 62 values in positions 0 to 61. Constants run 0 to 51 and 54 to 61,
     * leaving 52 and 53 (2130903980 and 2130903983) unnamed. STYLEABLE_30_INDEX_61 yields the last
     * value, 2130904074.
     */
    public static final int[] STYLEABLE_30 = new int[] {16842766, 16842906, 16843088, 2130903153, 2130903154,
            2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162,
            2130903163, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903411,
            2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903421, 2130903422, 2130903423,
            2130903424, 2130903425, 2130903426, 2130903427, 2130903520, 2130903521, 2130903522, 2130903523,
            2130903528, 2130903529, 2130903530, 2130903531, 2130903844, 2130903845, 2130903846, 2130903847,
            2130903848, 2130903881, 2130903882, 2130903883, 2130903890, 2130903891, 2130903892, 2130903980,
            2130903983, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904072, 2130904073,
            2130904074};
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    public static final int STYLEABLE_30_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_4 = 4;
    public static final int STYLEABLE_30_INDEX_5 = 5;
    public static final int STYLEABLE_30_INDEX_6 = 6;
    public static final int STYLEABLE_30_INDEX_7 = 7;
    public static final int STYLEABLE_30_INDEX_8 = 8;
    public static final int STYLEABLE_30_INDEX_9 = 9;
    public static final int STYLEABLE_30_INDEX_10 = 10;
    public static final int STYLEABLE_30_INDEX_11 = 11;
    public static final int STYLEABLE_30_INDEX_12 = 12;
    public static final int STYLEABLE_30_INDEX_13 = 13;
    public static final int STYLEABLE_30_INDEX_14 = 14;
    public static final int STYLEABLE_30_INDEX_15 = 15;
    public static final int STYLEABLE_30_INDEX_16 = 16;
    public static final int STYLEABLE_30_INDEX_17 = 17;
    public static final int STYLEABLE_30_INDEX_18 = 18;
    public static final int STYLEABLE_30_INDEX_19 = 19;
    public static final int STYLEABLE_30_INDEX_20 = 20;
    public static final int STYLEABLE_30_INDEX_21 = 21;
    public static final int STYLEABLE_30_INDEX_22 = 22;
    public static final int STYLEABLE_30_INDEX_23 = 23;
    public static final int STYLEABLE_30_INDEX_24 = 24;
    public static final int STYLEABLE_30_INDEX_25 = 25;
    public static final int STYLEABLE_30_INDEX_26 = 26;
    public static final int STYLEABLE_30_INDEX_27 = 27;
    public static final int STYLEABLE_30_INDEX_28 = 28;
    public static final int STYLEABLE_30_INDEX_29 = 29;
    public static final int STYLEABLE_30_INDEX_30 = 30;
    public static final int STYLEABLE_30_INDEX_31 = 31;
    public static final int STYLEABLE_30_INDEX_32 = 32;
    public static final int STYLEABLE_30_INDEX_33 = 33;
    public static final int STYLEABLE_30_INDEX_34 = 34;
    public static final int STYLEABLE_30_INDEX_35 = 35;
    public static final int STYLEABLE_30_INDEX_36 = 36;
    public static final int STYLEABLE_30_INDEX_37 = 37;
    public static final int STYLEABLE_30_INDEX_38 = 38;
    public static final int STYLEABLE_30_INDEX_39 = 39;
    public static final int STYLEABLE_30_INDEX_40 = 40;
    public static final int STYLEABLE_30_INDEX_41 = 41;
    public static final int STYLEABLE_30_INDEX_42 = 42;
    public static final int STYLEABLE_30_INDEX_43 = 43;
    public static final int STYLEABLE_30_INDEX_44 = 44;
    public static final int STYLEABLE_30_INDEX_45 = 45;
    public static final int STYLEABLE_30_INDEX_46 = 46;
    public static final int STYLEABLE_30_INDEX_47 = 47;
    public static final int STYLEABLE_30_INDEX_48 = 48;
    public static final int STYLEABLE_30_INDEX_49 = 49;
    public static final int STYLEABLE_30_INDEX_50 = 50;
    public static final int STYLEABLE_30_INDEX_51 = 51;
    /**
     * Numbering resumes at 54, which yields 2130904041. Because each constant still equals its
     * position, leaving 52 and 53 unnamed does not shift 54 to 61.
     */
    public static final int STYLEABLE_30_INDEX_54 = 54;
    public static final int STYLEABLE_30_INDEX_55 = 55;
    public static final int STYLEABLE_30_INDEX_56 = 56;
    public static final int STYLEABLE_30_INDEX_57 = 57;
    public static final int STYLEABLE_30_INDEX_58 = 58;
    public static final int STYLEABLE_30_INDEX_59 = 59;
    public static final int STYLEABLE_30_INDEX_60 = 60;
    public static final int STYLEABLE_30_INDEX_61 = 61;

    /**
     * Three values. 16842804 at index 0 is also the first value of STYLEABLE_6 and STYLEABLE_21,
     * so all three arrays give it at index 0.
     */
    public static final int[] STYLEABLE_31 = new int[] {16842804, 2130903417, 2130903418};
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_2 = 2;

}
