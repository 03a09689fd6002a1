package com.zomato.ui.lib;

/**
 * String resources of the UI library under the names that its code uses.
 */
public final class StringIds {
    public static final int audio_default_time = R.string.audio_default_time;
    public static final int audio_not_ready = R.string.audio_not_ready;
    public static final int checkbox_checked_description = R.string.checkbox_checked_description;
    public static final int checkbox_unchecked_description = R.string.checkbox_unchecked_description;

    private StringIds() {
    }
}
