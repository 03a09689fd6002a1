package com.zomato.sushilib;

/** The theme attributes that the Sushi views take their default styles from. */
public final class SushiAttrs {
    public static final int checkBoxStyle = R.attr.checkboxStyle;
    public static final int radioButtonStyle = R.attr.radioButtonStyle;
    public static final int switchStyle = R.attr.switchStyle;
    /** The buttons' colour is the theme's accent colour. */
    public static final int buttonColor = R.attr.colorAccent;
    public static final int accentColor = R.attr.colorAccent;

    private SushiAttrs() {
    }
}
