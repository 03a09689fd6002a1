package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's dimensions, as R names them.
 */
public final class DimenRes {
    public static final int feedbackRateImageSize = R.dimen.chat_sdk_feedback_rate_image_size;
    public static final int feedbackRateImagePadding = R.dimen.chat_sdk_feedback_rate_image_padding;

    private DimenRes() {
    }
}
