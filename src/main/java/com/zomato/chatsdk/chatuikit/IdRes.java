/*
 * Gives the chat UI's view ids Java names, used to find views inside inflated layouts. An id is
 * not unique to one layout: findViewById on a parent returns the first matching view in its tree,
 * so two nested layouts that both use a plain id such as title or image can return the wrong view.
 * Some names are aliases of one id.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's view ids, as R names them.
 */
public final class IdRes {
    /**
     * bottomButton and centerButton are separate ids from button and from the left and right
     * buttons further down.
     */
    public static final int bottomButton = R.id.bottom_button;
    public static final int centerButton = R.id.center_button;
    public static final int retryScreen = R.id.retry_screen;
    public static final int image = R.id.image;
    public static final int message = R.id.message;
    public static final int title = R.id.title;
    /**
     * progressBar and progress_bar name the same id, so either one finds the same view.
     */
    public static final int progressBar = R.id.progress_bar;

    public static final int uploadProgress = R.id.upload_progress;
    public static final int uploadIcon = R.id.upload_icon;
    public static final int uploadTitle = R.id.upload_title;
    public static final int uploadSubtitle = R.id.upload_subtitle;

    /**
     * The expandable banner ids carry a prefix, so they stay apart from generic ids such as title
     * and subtitle in one view tree.
     */
    public static final int expandable_banner_title = R.id.expandable_banner_title;
    public static final int expandable_banner_subtitle = R.id.expandable_banner_subtitle;
    public static final int expandable_banner_arrow_icon = R.id.expandable_banner_arrow_icon;
    public static final int expandable_banner_content_container = R.id.expandable_banner_content_container;
    public static final int expandable_banner_content_text = R.id.expandable_banner_content_text;
    /**
     * Three separator ids let the top, middle and bottom separators be found separately.
     */
    public static final int expandable_banner_top_separator = R.id.expandable_banner_top_separator;
    public static final int expandable_banner_middle_separator = R.id.expandable_banner_middle_separator;
    public static final int expandable_banner_bottom_separator = R.id.expandable_banner_bottom_separator;
    public static final int expandable_banner_scroll_view = R.id.expandable_banner_scroll_view;

    public static final int bannerButton = R.id.banner_button;
    public static final int bannerTextContainer = R.id.banner_text_container;

    /**
     * leading_icon and trailing_icon are separate ids from left_icon and right_icon.
     */
    public static final int leading_icon = R.id.leading_icon;
    public static final int trailing_icon = R.id.trailing_icon;

    public static final int recycler_view = R.id.recycler_view;
    public static final int form_title = R.id.form_title;
    public static final int form_input = R.id.form_input;
    public static final int form_error = R.id.form_error;
    public static final int form_button = R.id.form_button;
    /**
     * The header ids are prefixed, unlike title and subtitle.
     */
    public static final int header_back = R.id.header_back;
    public static final int header_title = R.id.header_title;
    public static final int header_subtitle = R.id.header_subtitle;

    public static final int description = R.id.description;
    public static final int leftButton = R.id.left_button;
    public static final int rightButton = R.id.right_button;
    public static final int avatar = R.id.avatar;
    public static final int animation = R.id.animation;
    /**
     * leftIcon and left_icon name the same id, and rightIcon and right_icon name another; each
     * pair finds the same view.
     */
    public static final int leftIcon = R.id.left_icon;
    public static final int leftContainer = R.id.left_container;
    public static final int rightIcon = R.id.right_icon;
    public static final int rightContainer = R.id.right_container;
    public static final int messageCount = R.id.message_count;
    /**
     * timer_view is a separate id from the timer container, progress and text ids.
     */
    public static final int timerProgress = R.id.timer_progress;
    public static final int timerText = R.id.timer_text;
    public static final int timerContainer = R.id.timer_container;
    public static final int timerTitle = R.id.timer_title;

    public static final int top_bar = R.id.top_bar;
    public static final int input_container = R.id.input_container;
    public static final int input_field = R.id.input_field;
    public static final int right_icon = R.id.right_icon;
    public static final int left_icon = R.id.left_icon;
    public static final int preview_icon_container = R.id.preview_icon_container;
    public static final int input_wrapper = R.id.input_wrapper;
    /**
     * The reply ids share a prefix, so the reply preview's title and image stay apart from the
     * plain title and image ids.
     */
    public static final int reply_layout = R.id.reply_layout;
    public static final int reply_background = R.id.reply_background;
    public static final int reply_title = R.id.reply_title;
    public static final int reply_icon = R.id.reply_icon;
    public static final int reply_message_text = R.id.reply_message_text;
    public static final int reply_image = R.id.reply_image;
    public static final int reply_close_icon = R.id.reply_close_icon;
    public static final int typing_text = R.id.typing_text;
    public static final int typing_indicator = R.id.typing_indicator;
    public static final int char_count = R.id.char_count;
    public static final int footer_text = R.id.footer_text;
    public static final int separatorText = R.id.separator_text;
    public static final int sectionHeaderTitle = R.id.section_header_title;
    /**
     * The private constructor keeps the class from being instantiated; fields after it are static
     * constants all the same.
     */
    private IdRes() {
    }

    public static final int participantImage = R.id.participant_image;
    public static final int participantName = R.id.participant_name;
    public static final int participantLastSeen = R.id.participant_last_seen;
    /**
     * previewIconContainer and preview_icon_container name the same id.
     */
    public static final int previewIconContainer = R.id.preview_icon_container;
    public static final int videoDuration = R.id.video_duration;
    public static final int left_image = R.id.left_image;
    public static final int timer_view = R.id.timer_view;
    public static final int subtitle = R.id.subtitle;
    public static final int bottom_lottie = R.id.bottom_lottie;
    public static final int progress_bar = R.id.progress_bar;
    /**
     * icon, button, footer and subtitle are plain ids that several layouts may share, so look them
     * up from the nearest parent that holds only one of each.
     */
    public static final int icon = R.id.icon;
    public static final int attachmentContainer = R.id.attachment_container;
    public static final int closing_banner_title = R.id.closing_banner_title;
    public static final int button_container = R.id.button_container;
    public static final int button = R.id.button;
    public static final int quick_pills_recycler_view = R.id.quick_pills_recycler_view;
    /**
     * recyclerView and recycler_view name the same id, which is separate from
     * quick_pills_recycler_view.
     */
    public static final int recyclerView = R.id.recycler_view;
    public static final int footer = R.id.footer;
}
