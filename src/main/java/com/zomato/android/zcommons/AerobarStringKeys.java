/*
 * Copies string-resource ids from the commons kit's R class into constants of the same names. Each
 * is an int id, not text: Context.getString or Resources.getString turns it into the string for
 * the current locale.
 */
package com.zomato.android.zcommons;

/**
 * Strings of the commons kit (R.string).
 */
public final class AerobarStringKeys {
    public static final int B = com.zomato.android.zcommons.R.string.B;
    public static final int D = com.zomato.android.zcommons.R.string.D;
    public static final int E = com.zomato.android.zcommons.R.string.E;
    public static final int SHARE_TEXT_WITH = com.zomato.android.zcommons.R.string.SHARE_TEXT_WITH;
    /**
     * Resource ids are assigned when resources are built and can change from one build to the
     * next, so store the text or the resource name rather than these numbers.
     */
    public static final int aerobar_arrow_left = com.zomato.android.zcommons.R.string.aerobar_arrow_left;
    public static final int apply = com.zomato.android.zcommons.R.string.apply;
    public static final int clear = com.zomato.android.zcommons.R.string.clear;
    public static final int clearAll = com.zomato.android.zcommons.R.string.clearAll;
    public static final int collapsedStateSubtitle2 = com.zomato.android.zcommons.R.string.collapsedStateSubtitle2;
    public static final int emptyStateTitle = com.zomato.android.zcommons.R.string.emptyStateTitle;
    public static final int endDatePlaceholder = com.zomato.android.zcommons.R.string.endDatePlaceholder;
    public static final int errorDialogMessage = com.zomato.android.zcommons.R.string.errorDialogMessage;
    public static final int errorDialogNegativeText = com.zomato.android.zcommons.R.string.errorDialogNegativeText;
    public static final int errorDialogPositiveText = com.zomato.android.zcommons.R.string.errorDialogPositiveText;
    public static final int errorStateTitle = com.zomato.android.zcommons.R.string.errorStateTitle;
    /**
     * error_message is R.string.error_message, a different resource from StringRes.errorMessage
     * (R.string.errorMessage), so the two may hold different text.
     */
    public static final int error_message = com.zomato.android.zcommons.R.string.error_message;
    public static final int f = com.zomato.android.zcommons.R.string.f;
    public static final int h = com.zomato.android.zcommons.R.string.h;
    public static final int multiCardSubtitle = com.zomato.android.zcommons.R.string.multiCardSubtitle;
    public static final int multiCardSubtitle2 = com.zomato.android.zcommons.R.string.multiCardSubtitle2;
    public static final int multiCardTitle = com.zomato.android.zcommons.R.string.multiCardTitle;
    public static final int mutedIcon = com.zomato.android.zcommons.R.string.mutedIcon;
    public static final int retry = com.zomato.android.zcommons.R.string.retry;
    public static final int unmutedIcon = com.zomato.android.zcommons.R.string.unmutedIcon;

    /**
     * A private constructor keeps this holder from being created; read its fields statically.
     */
    private AerobarStringKeys() {
    }
}
