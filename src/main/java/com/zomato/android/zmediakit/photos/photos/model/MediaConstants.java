/*
 * Holds the localized labels for images, videos and albums, each resolved once through
 * AtomicLibInit.getString when this class is first loaded.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.android.zmediakit.StringRes;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public class MediaConstants {
    public static final String imagesLabel = AtomicLibInit.getString(StringRes.images);
    public static final String videosLabel = AtomicLibInit.getString(StringRes.videos);
    public static final String albumsLabel = AtomicLibInit.getString(StringRes.albums);
}
