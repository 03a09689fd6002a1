/*
 * Each index field below points into the HPToolbarView array, so it is valid only for a TypedArray
 * obtained with that array; read against another styleable's array, the same index would return a
 * different attribute.
 */
package resources;

import com.evdara.app.R;

/**
 * The toolbar's styleable attributes under the names that its code uses.
 */
public final class Styleable {
    public static final int[] HPToolbarView = R.styleable.HPToolbarView;
    public static final int showBackButton = R.styleable.HPToolbarView_showBackButton;
    public static final int showCart = R.styleable.HPToolbarView_showCart;
    public static final int showDrawer = R.styleable.HPToolbarView_showDrawer;
    public static final int showLogo = R.styleable.HPToolbarView_showLogo;
    public static final int showNotification = R.styleable.HPToolbarView_showNotification;
    public static final int showSearch = R.styleable.HPToolbarView_showSearch;
    public static final int showTitle = R.styleable.HPToolbarView_showTitle;
}
