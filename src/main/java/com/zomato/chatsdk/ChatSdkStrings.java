/*
 * Gives the chat SDK's code one place to look up its string resource ids. Each field holds an id
 * from R.string under the SDK's own name for it. Several names share one resource, so a new text
 * for that resource shows under every name that points to it.
 */
package com.zomato.chatsdk;

/**
 * The chat SDK's strings, as R names them.
 */
public final class ChatSdkStrings {
    public static final int mediaLoadError = R.string.chat_sdk_media_load_error;
    public static final int locationInputHint = R.string.chat_sdk_location_input_hint;
    /**
     * errorMessage, genericError and generic_error_message all hold the same id,
     * chat_sdk_generic_error. A different text for just one of them needs its own resource, not an
     * edit to this one.
     */
    public static final int errorMessage = R.string.chat_sdk_generic_error;
    /**
     * backArrowIcon and back_icon_code both hold chat_sdk_back_arrow_icon.
     */
    public static final int backArrowIcon = R.string.chat_sdk_back_arrow_icon;

    public static final int genericError = R.string.chat_sdk_generic_error;
    public static final int submit = R.string.chat_sdk_submit;
    public static final int feedbackTitle = R.string.chat_sdk_feedback_title;
    public static final int feedbackLoadError = R.string.chat_sdk_feedback_load_error;
    public static final int retry = R.string.chat_sdk_retry;
    public static final int cancel = R.string.chat_sdk_cancel;
    public static final int default_error_text = R.string.chat_sdk_default_error_text;
    public static final int newTicketSubmitting = R.string.chat_sdk_new_ticket_submitting;
    public static final int newTicketError = R.string.chat_sdk_new_ticket_error;
    public static final int newTicketPickDates = R.string.chat_sdk_new_ticket_pick_dates;

    public static final int maxImagesAllowedMessage = R.string.chat_sdk_max_images_allowed;
    public static final int minImagesRequiredMessage = R.string.chat_sdk_min_images_required;

    public static final int attachmentIconLibrary = R.string.chat_sdk_attachment_icon_library;
    public static final int attachmentIconAudio = R.string.chat_sdk_attachment_icon_audio;
    public static final int attachmentIconPdf = R.string.chat_sdk_attachment_icon_pdf;
    public static final int attachmentIconLocation = R.string.chat_sdk_attachment_icon_location;
    public static final int generic_error_message = R.string.chat_sdk_generic_error;
    public static final int back_icon_code = R.string.chat_sdk_back_arrow_icon;

    /**
     * The constructor is private and empty, so the class holds only its static ids and cannot be
     * instantiated from outside.
     */
    private ChatSdkStrings() {
    }
}
