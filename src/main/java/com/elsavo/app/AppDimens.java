package com.elsavo.app;

/** The dimensions that the catalog's widgets name through AppDimens. */
public final class AppDimens {
    public static final int cardHorizontalMargin = R.dimen.cardHorizontalMargin;
    public static final int carousel_indicator_bottom_margin = R.dimen.carousel_indicator_bottom_margin;
    public static final int defaultImageSize = R.dimen.defaultImageSize;
    public static final int defaultMargin = R.dimen.defaultMargin;
    public static final int imageDefaultSize = R.dimen.imageDefaultSize;
    public static final int overlayDefaultSize = R.dimen.overlayDefaultSize;

    private AppDimens() {
    }
}
