/*
 * Holds the chat SDK's view ids as static int fields read from R, so views can be found through
 * this class. It has no behaviour and cannot be instantiated. Several ids appear under two field
 * names, and some short field names hold prefixed resources, so the comments below say which id a
 * name really holds.
 */
package com.zomato.chatsdk;

/**
 * The chat SDK's view ids, as R names them.
 */
public final class ChatSdkIds {
    /**
     * An id only finds a view inside a hierarchy inflated from a layout that declares it; plain
     * ids like this one may be declared by several layouts.
     */
    public static final int inputField = R.id.input_field;
    public static final int primaryButton = R.id.primary_button;
    /**
     * R.id.close_icon; the close_icon field further down holds a different id.
     */
    public static final int closeIcon = R.id.close_icon;
    public static final int detailsContainer = R.id.details_container;
    public static final int mediaRecyclerView = R.id.media_recycler_view;
    public static final int mapView = R.id.map_view;
    public static final int pinMapPin = R.id.pin_map_pin;
    public static final int myLocation = R.id.my_location;
    public static final int bottomSheetTitle = R.id.bottom_sheet_title;
    public static final int bottomSheetEditText = R.id.bottom_sheet_edit_text;
    public static final int sendLocationButton = R.id.send_location_button;
    public static final int shareLocationProgressBar = R.id.share_location_progress_bar;
    public static final int sendLocationButtonContainer = R.id.send_location_button_container;
    public static final int backArrow = R.id.back_arrow;
    public static final int custom_map_view = R.id.custom_map_view;

    public static final int chatWindow = R.id.chat_window;
    public static final int chatErrorText = R.id.chat_error_text;
    public static final int chatMessageInput = R.id.chat_message_input;
    public static final int fragmentContainer = R.id.fragment_container;
    /**
     * Same id as app_bar_layout below; app_bar is a separate id.
     */
    public static final int appBarLayout = R.id.app_bar_layout;
    public static final int closeButton = R.id.close_button;
    public static final int headerText = R.id.header_text;
    public static final int alertImage = R.id.alert_image;
    public static final int messageText = R.id.message_text;
    /**
     * R.id.title_text, not the id of the title field or of dialog_title.
     */
    public static final int titleText = R.id.title_text;
    public static final int contentLayout = R.id.content_layout;
    /**
     * Named progressBar but holds feedback_progress_bar, a different id from dialog_progress_bar.
     */
    public static final int progressBar = R.id.feedback_progress_bar;
    public static final int ratingView = R.id.rating_view;
    public static final int subtitleText = R.id.subtitle_text;
    /**
     * Same id as no_content_view below.
     */
    public static final int noContentView = R.id.no_content_view;
    public static final int scrollView = R.id.scroll_view;
    /**
     * Same id as submit_button below.
     */
    public static final int submitButton = R.id.submit_button;
    public static final int bottomContainer = R.id.bottom_container;
    public static final int genericListingContainer = R.id.generic_listing_container;
    public static final int questionsContainer = R.id.questions_container;
    public static final int footerText = R.id.footer_text;
    public static final int imageCloseButton = R.id.image_close_button;
    public static final int expandedImage = R.id.expanded_image;

    public static final int dialog_image = R.id.dialog_image;
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_primary_button = R.id.dialog_primary_button;
    public static final int dialog_secondary_button = R.id.dialog_secondary_button;
    public static final int dialog_progress_bar = R.id.dialog_progress_bar;
    public static final int dialog_file_upload_view = R.id.dialog_file_upload_view;

    public static final int app_bar = R.id.app_bar;
    public static final int toolbar = R.id.toolbar;
    public static final int no_content_view = R.id.no_content_view;
    public static final int expandable_banner = R.id.expandable_banner;
    public static final int footer_left_button = R.id.footer_left_button;
    public static final int footer_right_button = R.id.footer_right_button;
    public static final int dynamic_form_view = R.id.dynamic_form_view;
    /**
     * root_layout, a different id from root_container further down.
     */
    public static final int root_layout = R.id.root_layout;
    public static final int media_preview_container = R.id.media_preview_container;

    public static final int bannerText = R.id.banner_text;
    public static final int leftIcon = R.id.left_icon;
    public static final int rightButton = R.id.right_button;
    /**
     * The form fields hold chat_form_view and the form_sheet_ ids, not the plain close_icon or
     * title ids.
     */
    public static final int formView = R.id.chat_form_view;
    public static final int formCloseIcon = R.id.form_sheet_close_icon;
    public static final int formTitle = R.id.form_sheet_title;
    public static final int formContainer = R.id.form_sheet_container;

    public static final int feedbackRoot = R.id.message_feedback_root;
    public static final int feedbackPanel = R.id.message_feedback_panel;
    public static final int bubbleContainer = R.id.message_feedback_bubble_container;
    public static final int reactionContainer = R.id.message_feedback_reaction_container;
    public static final int infoContainer = R.id.message_feedback_info_container;
    public static final int buttonContainer = R.id.message_feedback_button_container;

    /**
     * These resources carry the image_preview_ prefix, which the field names mostly leave out.
     */
    public static final int viewPager = R.id.image_preview_view_pager;
    public static final int inputSnippet = R.id.image_preview_input_snippet;
    public static final int photosRecyclerview = R.id.image_preview_photos_recyclerview;
    public static final int imagePreviewItemImage = R.id.image_preview_item_image;

    /**
     * Each field in this group holds an action_input_ id whatever its short name, so close_icon,
     * title and recycler_view here are not the plain ids of those names.
     */
    public static final int button_container = R.id.action_input_button_container;
    public static final int close_icon = R.id.action_input_close_icon;
    public static final int title = R.id.action_input_title;
    public static final int subtitle = R.id.action_input_subtitle;
    public static final int recycler_view = R.id.action_input_recycler_view;
    public static final int action_button = R.id.action_input_action_button;
    public static final int image = R.id.action_input_image;

    /**
     * The Id suffix is only in the field names; the resources are add_attachment_container and
     * add_attachment_click_overlay.
     */
    public static final int attachmentContainerId = R.id.add_attachment_container;
    public static final int clickOverlayId = R.id.add_attachment_click_overlay;
    /**
     * Duplicate of appBarLayout.
     */
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int back_icon = R.id.back_icon;
    /**
     * Duplicate of submitButton.
     */
    public static final int submit_button = R.id.submit_button;
    public static final int root_container = R.id.root_container;

    /**
     * Private so the class stays a holder of ids.
     */
    private ChatSdkIds() {
    }
}
