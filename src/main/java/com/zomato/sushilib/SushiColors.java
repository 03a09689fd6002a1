package com.zomato.sushilib;

/** The colours that Sushi texts take by default. */
public final class SushiColors {
    public static final int textColor = R.color.textColor;
    public static final int defaultPrimaryColor = R.color.primaryColor;
    public static final int dialogPrimaryColor = R.color.primaryColor;
}
