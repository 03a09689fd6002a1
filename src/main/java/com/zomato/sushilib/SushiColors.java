package com.zomato.sushilib;

/** The colours that Sushi texts take by default. */
public final class SushiColors {
    public static final int textColor = R.color.textColor;
}
