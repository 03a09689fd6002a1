package com.zomato.android.zcommons;

/**
 * View ids of the commons kit (R.id).
 */
public final class IdRes {
    public static final int A2 = com.zomato.android.zcommons.R.id.A2;
    public static final int O5 = com.zomato.android.zcommons.R.id.O5;
    public static final int S = com.zomato.android.zcommons.R.id.S;
    public static final int V = com.zomato.android.zcommons.R.id.V;
    public static final int Y4 = com.zomato.android.zcommons.R.id.Y4;
    public static final int Z4 = com.zomato.android.zcommons.R.id.Z4;
    public static final int a5 = com.zomato.android.zcommons.R.id.a5;
    public static final int appBarLayout = com.zomato.android.zcommons.R.id.appBarLayout;
    public static final int b5 = com.zomato.android.zcommons.R.id.b5;
    public static final int backArrow = com.zomato.android.zcommons.R.id.backArrow;
    public static final int backIcon = com.zomato.android.zcommons.R.id.backIcon;
    public static final int bg_image = com.zomato.android.zcommons.R.id.bg_image;
    public static final int blur_view = com.zomato.android.zcommons.R.id.blur_view;
    public static final int bottomButton = com.zomato.android.zcommons.R.id.bottomButton;
    public static final int bottom_title = com.zomato.android.zcommons.R.id.bottom_title;
    public static final int c0 = com.zomato.android.zcommons.R.id.c0;
    public static final int confirmButton = com.zomato.android.zcommons.R.id.confirmButton;
    public static final int coordinatorLayout = com.zomato.android.zcommons.R.id.coordinatorLayout;
    public static final int crossButtonContainer = com.zomato.android.zcommons.R.id.crossButtonContainer;
    public static final int cta_button = com.zomato.android.zcommons.R.id.cta_button;
    public static final int d0 = com.zomato.android.zcommons.R.id.d0;
    public static final int dataContainer = com.zomato.android.zcommons.R.id.dataContainer;
    public static final int deeplinkButton = com.zomato.android.zcommons.R.id.deeplinkButton;
    public static final int e0 = com.zomato.android.zcommons.R.id.e0;
    public static final int end_pill = com.zomato.android.zcommons.R.id.end_pill;
    public static final int error_button = com.zomato.android.zcommons.R.id.error_button;
    public static final int error_container = com.zomato.android.zcommons.R.id.error_container;
    public static final int error_image = com.zomato.android.zcommons.R.id.error_image;
    public static final int error_subtitle = com.zomato.android.zcommons.R.id.error_subtitle;
    public static final int error_text = com.zomato.android.zcommons.R.id.error_text;
    public static final int error_title = com.zomato.android.zcommons.R.id.error_title;
    public static final int filter_container = com.zomato.android.zcommons.R.id.filter_container;
    public static final int footerView = com.zomato.android.zcommons.R.id.footerView;
    public static final int fragmentContainer = com.zomato.android.zcommons.R.id.fragmentContainer;
    public static final int fragment_container = com.zomato.android.zcommons.R.id.fragment_container;
    public static final int g6 = com.zomato.android.zcommons.R.id.g6;
    public static final int headerSnippetContainer = com.zomato.android.zcommons.R.id.headerSnippetContainer;
    public static final int headerTitle = com.zomato.android.zcommons.R.id.headerTitle;
    public static final int headerView = com.zomato.android.zcommons.R.id.headerView;
    public static final int hero_image = com.zomato.android.zcommons.R.id.hero_image;
    public static final int icon_cross = com.zomato.android.zcommons.R.id.icon_cross;
    public static final int left_gradient = com.zomato.android.zcommons.R.id.left_gradient;
    public static final int left_tap_view = com.zomato.android.zcommons.R.id.left_tap_view;
    public static final int logo_image = com.zomato.android.zcommons.R.id.logo_image;
    public static final int message = com.zomato.android.zcommons.R.id.message;
    public static final int negative_button = com.zomato.android.zcommons.R.id.negative_button;
    public static final int nitroOverlay = com.zomato.android.zcommons.R.id.nitroOverlay;
    public static final int otpEditText = com.zomato.android.zcommons.R.id.otpEditText;
    public static final int overlay = com.zomato.android.zcommons.R.id.overlay;
    public static final int overlay_container = com.zomato.android.zcommons.R.id.overlay_container;
    public static final int parallax_container = com.zomato.android.zcommons.R.id.parallax_container;
    public static final int parallax_image = com.zomato.android.zcommons.R.id.parallax_image;
    public static final int pills_recycler_view_stub = com.zomato.android.zcommons.R.id.pills_recycler_view_stub;
    public static final int pills_scroll_view_stub = com.zomato.android.zcommons.R.id.pills_scroll_view_stub;
    public static final int placeholderView = com.zomato.android.zcommons.R.id.placeholderView;
    public static final int positive_button = com.zomato.android.zcommons.R.id.positive_button;
    public static final int primary_rail = com.zomato.android.zcommons.R.id.primary_rail;
    public static final int progress_bar = com.zomato.android.zcommons.R.id.progress_bar;
    public static final int recyclerView = com.zomato.android.zcommons.R.id.recyclerView;
    public static final int recycler_view = com.zomato.android.zcommons.R.id.recycler_view;
    public static final int resendOtpButton = com.zomato.android.zcommons.R.id.resendOtpButton;
    public static final int retry_button = com.zomato.android.zcommons.R.id.retry_button;
    public static final int right_gradient = com.zomato.android.zcommons.R.id.right_gradient;
    public static final int right_tap_view = com.zomato.android.zcommons.R.id.right_tap_view;
    public static final int rootContainer = com.zomato.android.zcommons.R.id.rootContainer;
    public static final int rv = com.zomato.android.zcommons.R.id.rv;
    public static final int scroll_content = com.zomato.android.zcommons.R.id.scroll_content;
    public static final int secondary_rail = com.zomato.android.zcommons.R.id.secondary_rail;
    public static final int sidePanelRecyclerView = com.zomato.android.zcommons.R.id.sidePanelRecyclerView;
    public static final int start_pill = com.zomato.android.zcommons.R.id.start_pill;
    public static final int stickyView = com.zomato.android.zcommons.R.id.stickyView;
    public static final int subtitle = com.zomato.android.zcommons.R.id.subtitle;
    public static final int theme_reveal_view = com.zomato.android.zcommons.R.id.theme_reveal_view;
    public static final int theme_switch_container = com.zomato.android.zcommons.R.id.theme_switch_container;
    public static final int title = com.zomato.android.zcommons.R.id.title;
    public static final int titleText = com.zomato.android.zcommons.R.id.titleText;
    public static final int title_text = com.zomato.android.zcommons.R.id.title_text;
    public static final int toolbar = com.zomato.android.zcommons.R.id.toolbar;
    public static final int toolbarContainer = com.zomato.android.zcommons.R.id.toolbarContainer;
    public static final int topRightButton = com.zomato.android.zcommons.R.id.topRightButton;
    public static final int topView = com.zomato.android.zcommons.R.id.topView;
    public static final int touchOverlay = com.zomato.android.zcommons.R.id.touchOverlay;
    public static final int touch_interceptor_view = com.zomato.android.zcommons.R.id.touch_interceptor_view;
    public static final int w2 = com.zomato.android.zcommons.R.id.w2;
    public static final int webView = com.zomato.android.zcommons.R.id.webView;
    public static final int x2 = com.zomato.android.zcommons.R.id.x2;
    public static final int y2 = com.zomato.android.zcommons.R.id.y2;
    public static final int z2 = com.zomato.android.zcommons.R.id.z2;
    public static final int zToolbar = com.zomato.android.zcommons.R.id.zToolbar;

    private IdRes() {
    }
}
