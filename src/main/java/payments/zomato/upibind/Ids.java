/*
 * Names the view ids that the UPI screens look up, and each constant holds an R.id value from the
 * app's resources. Several pairs differ only in spelling but point at different ids, such as
 * fragmentContainer and fragment_container, noContentView and no_content_view, recyclerView and
 * recycler_view, and primaryButton and primary_button. The constant a screen uses must therefore
 * match the id in the layout it inflates. Some constants also carry a name that differs from their
 * id's, so trace a view from a layout by its R.id name rather than by the constant's name.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * View ids read by the UPI screens.
 */
public final class Ids {
    public static final int closeIcon = R.id.closeIcon;
    public static final int contentFrame = R.id.contentFrame;
    public static final int contentLayout = R.id.contentLayout;
    public static final int errorGroup = R.id.errorGroup;
    public static final int errorImage = R.id.errorImage;
    public static final int errorText = R.id.errorText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int pageLoader = R.id.pageLoader;
    public static final int retryButton = R.id.retryButton;
    /**
     * pageContainer and the three toolbar constants below read upi_-prefixed ids under shorter
     * names.
     */
    public static final int pageContainer = R.id.upi_page_container;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarActionButton = R.id.upi_toolbar_action_button;
    public static final int toolbarBack = R.id.upi_toolbar_back;
    public static final int toolbarTitle = R.id.upi_toolbar_title;

    /**
     * These snake_case constants keep the same names as the ids they read.
     */
    public static final int bottom_text = R.id.bottom_text;
    public static final int button_container = R.id.button_container;
    public static final int button_frame_container = R.id.button_frame_container;
    public static final int cross_icon = R.id.cross_icon;
    public static final int fragment_container = R.id.fragment_container;
    public static final int image_icon = R.id.image_icon;
    public static final int no_content_view = R.id.no_content_view;
    public static final int primary_button = R.id.primary_button;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int right_icon = R.id.right_icon;
    public static final int secondary_button = R.id.secondary_button;
    public static final int separator_container = R.id.separator_container;
    public static final int separator_image = R.id.separator_image;
    public static final int snackbar_container = R.id.snackbar_container;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int snippet_container = R.id.snippet_container;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int title_container = R.id.title_container;

    private Ids() {
    }
    /**
     * From here, most constants read upim_-prefixed ids under unprefixed names. findViewById
     * returns null for any of them in a layout that lacks the id.
     */
    public static final int swipeRefreshLayout = R.id.upim_swipe_refresh;
    public static final int infoContainer = R.id.upim_info_container;
    public static final int infoCard = R.id.upim_info_card;
    public static final int infoImage = R.id.upim_info_image;
    public static final int infoTitle = R.id.upim_info_title;
    public static final int infoSubtitle = R.id.upim_info_subtitle;
    public static final int infoButton = R.id.upim_info_button;
    public static final int primaryButton = R.id.upim_primary_button;
    public static final int loaderButton = R.id.upim_loader_button;
    public static final int footerText = R.id.upim_footer_text;
    public static final int overlayContainer = R.id.upim_overlay_container;
    public static final int noContentView = R.id.upim_no_content_view;
    /**
     * noContentTitle reads the same id as errorText, so both of them find one and the same view.
     */
    public static final int noContentTitle = R.id.errorText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int headerImage = R.id.header_image;
    public static final int submit_button = R.id.submit_button;
    public static final int overlay_container = R.id.overlay_container;
    public static final int upi_viewpager_container = R.id.upi_viewpager_container;
    public static final int search_bar = R.id.search_bar;
    public static final int accountsContainer = R.id.accounts_container;
    public static final int container = R.id.container;
    public static final int bankImage = R.id.bank_image;
    public static final int secondaryImage = R.id.secondary_image;
    public static final int tagView = R.id.tag_view;
    public static final int titleView = R.id.title_view;
    public static final int subtitleView = R.id.subtitle_view;
    public static final int detailView = R.id.detail_view;
    public static final int headingView = R.id.heading_view;
    public static final int subheadingView = R.id.subheading_view;
    public static final int footerView = R.id.footer_view;
    public static final int card_container = R.id.card_container;
    public static final int right_holder_title = R.id.right_holder_title;
    public static final int left_holder_subtitle = R.id.left_holder_subtitle;
    public static final int left_holder_title = R.id.left_holder_title;
    public static final int card_label = R.id.card_label;
    public static final int right_holder_image = R.id.right_holder_image;
    public static final int last_six_card_no_input = R.id.last_six_card_no_input;
    public static final int expiry_input = R.id.expiry_input;
    /**
     * bottom_container reads the footerContainer id, not an id named bottom_container.
     */
    public static final int bottom_container = R.id.footerContainer;
}
