package com.zomato.sushilib;

/** The theme attributes that the Sushi views take their default styles from. */
public final class SushiAttrs {
    public static final int radioButtonStyle = R.attr.radioButtonStyle;
    public static final int switchStyle = R.attr.switchStyle;

    private SushiAttrs() {
    }
}
