/*
 * Holds two string-resource ids, R.string.errorMessage and R.string.errorMessageAlternate, each
 * turned into text by getString.
 */
package com.zomato.android.zcommons;

/**
 * Strings of the commons kit (R.string).
 */
public final class StringRes {
    public static final int errorMessage = com.zomato.android.zcommons.R.string.errorMessage;
    public static final int errorMessageAlternate = com.zomato.android.zcommons.R.string.errorMessageAlternate;

    private StringRes() {
    }
}
