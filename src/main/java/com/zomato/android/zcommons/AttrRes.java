package com.zomato.android.zcommons;

/**
 * Theme attributes of the commons kit (R.attr).
 */
public final class AttrRes {
    public static final int f = com.zomato.android.zcommons.R.attr.f;

    private AttrRes() {
    }
}
