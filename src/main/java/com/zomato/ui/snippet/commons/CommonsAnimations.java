/*
 * Exposes the text_switcher_in and text_switcher_out animation resource ids as constants.
 */
package com.zomato.ui.snippet.commons;

/** The snippet commons' animations (R.anim). */
public final class CommonsAnimations {
    public static final int text_switcher_in = R.anim.text_switcher_in;
    public static final int text_switcher_out = R.anim.text_switcher_out;

    private CommonsAnimations() {
    }
}
