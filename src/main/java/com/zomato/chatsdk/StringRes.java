package com.zomato.chatsdk;

/**
 * The chat SDK's raw resources, as R names them: the map's style is the app's map style.
 */
public final class StringRes {
    public static final int mapStyle = R.raw.crystal_map_style;

    private StringRes() {
    }
}
