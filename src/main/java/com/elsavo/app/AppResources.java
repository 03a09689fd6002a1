package com.elsavo.app;

/** The resources that the cart's widgets and the media banner name through AppResources. */
public final class AppResources {
    public static final int PRODUCT_PLACEHOLDER = R.drawable.product_placeholder;
    public static final int ic_muted = R.drawable.ic_video_muted;
    public static final int ic_unmuted = R.drawable.ic_video_unmuted;

    private AppResources() {
    }
}
