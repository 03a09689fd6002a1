/*
 * Holds the chat SDK's dimension resource ids as static int fields. They are ids, so a pixel size
 * needs a resource lookup such as getDimensionPixelSize. The class cannot be instantiated.
 */
package com.zomato.chatsdk;

/**
 * The chat SDK's dialog sizes, as R names them.
 */
public final class ChatSdkDimens2 {
    /**
     * R.dimen ids, not sizes; passing one where pixels are expected would use the id number
     * itself.
     */
    public static final int editTextCornerRadius = R.dimen.chat_sdk_edit_text_corner_radius;
    public static final int editTextStrokeWidth = R.dimen.chat_sdk_edit_text_stroke_width;
    public static final int sendButtonContainerPadding = R.dimen.chat_sdk_send_button_container_padding;
    public static final int mapBottomPadding = R.dimen.chat_sdk_map_bottom_padding;

    public static final int dialog_image_width = R.dimen.chat_sdk_dialog_image_width;
    public static final int dialog_corner_radius = R.dimen.chat_sdk_dialog_corner_radius;

    public static final int verticalSpacing = R.dimen.chat_sdk_item_vertical_spacing;
    public static final int horizontalSpacing = R.dimen.chat_sdk_item_horizontal_spacing;

    public static final int bannerPaddingHorizontal = R.dimen.chat_sdk_banner_padding_horizontal;
    public static final int bannerPaddingVertical = R.dimen.chat_sdk_banner_padding_vertical;

    public static final int sheet_corner_radius = R.dimen.chat_sdk_action_input_sheet_corner_radius;
    public static final int button_top_margin = R.dimen.chat_sdk_action_input_button_top_margin;
    public static final int image_size = R.dimen.chat_sdk_action_input_image_size;

    /**
     * Private so the class stays a holder of constants.
     */
    private ChatSdkDimens2() {
    }
}
