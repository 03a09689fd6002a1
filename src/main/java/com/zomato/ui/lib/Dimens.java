package com.zomato.ui.lib;

/**
 * The UI library's carousel dimensions (R.dimen) that the carousel gallery's data defaults to.
 */
public final class Dimens {
    public static final int carouselRadius = R.dimen.carouselRadius;
    public static final int carouselPageSideMargin = R.dimen.carouselPageSideMargin;
    public static final int carouselExtraSideMargin = R.dimen.carouselExtraSideMargin;
    public static final int carouselBottomDotsMargin = R.dimen.carouselBottomDotsMargin;
    public static final int default_image_size = R.dimen.default_image_size;

    private Dimens() {
    }
}
