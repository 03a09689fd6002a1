/*
 * Names two layouts by their resource ids: cameraLayout points to camera_layout, and the other
 * field keeps its resource name.
 */
package com.zomato.android.zmediakit;

/**
 * Layouts of the media kit (R.layout).
 */
public final class LayoutRes {
    public static final int cameraLayout = com.zomato.android.zmediakit.R.layout.camera_layout;
    public static final int fragment_media_preview = com.zomato.android.zmediakit.R.layout.fragment_media_preview;

    private LayoutRes() {
    }
}
