/*
 * Names the media kit's picker strings by their resource ids, for albums, permissions, media kinds
 * and the selection state.
 */
package com.zomato.android.zmediakit;

/**
 * Strings of the media kit (R.string).
 */
public final class StringRes {
    public static final int albums = com.zomato.android.zmediakit.R.string.albums;
    public static final int grantPermission = com.zomato.android.zmediakit.R.string.grantPermission;
    public static final int images = com.zomato.android.zmediakit.R.string.images;
    public static final int permissionMessage = com.zomato.android.zmediakit.R.string.permissionMessage;
    public static final int videos = com.zomato.android.zmediakit.R.string.videos;
    /**
     * Unlike the fields above, these three use camel-case names that differ from their snake-case
     * resource names, so search by the resource name when tracing where they are used.
     */
    public static final int mediaSelected = com.zomato.android.zmediakit.R.string.media_selected_mark;
    public static final int mediaSelectedCount = com.zomato.android.zmediakit.R.string.media_selected_count;
    public static final int mediaDone = com.zomato.android.zmediakit.R.string.media_done;

    private StringRes() {
    }
}
