/*
 * View ids that the payment kit's views look up, each copied from R.id. Ids for the error state,
 * the web view, the no-content view and the OTP entry share this class, so entries here can come
 * from different layouts.
 */
package resources;

import com.evdara.app.R;

/**
 * View ids used by the payment kit's views.
 */
public final class IdResources {
    public static final int errorGroup = R.id.errorGroup;
    public static final int errorImage = R.id.errorImage;
    public static final int errorText = R.id.errorText;
    public static final int information_messages = R.id.information_messages;
    /**
     * negative_button and positive_button are other R.id entries than
     * res.IdResources.negativeButton and positiveButton, so the two pairs are not interchangeable.
     */
    public static final int negative_button = R.id.negative_button;
    public static final int overlay_view = R.id.overlay_view;
    public static final int pageLoader = R.id.pageLoader;
    public static final int positive_button = R.id.positive_button;
    public static final int retryButton = R.id.retryButton;
    /**
     * title holds the same R.id.title as res.IdResources.title.
     */
    public static final int title = R.id.title;
    public static final int web_view = R.id.web_view;
    public static final int no_content_root = R.id.no_content_root;
    public static final int no_content_image = R.id.no_content_image;
    public static final int no_content_title = R.id.no_content_title;
    public static final int no_content_message = R.id.no_content_message;
    public static final int no_content_icon_font = R.id.no_content_icon_font;
    public static final int no_content_refresh_button = R.id.no_content_refresh_button;
    /**
     * The six OTP fields each have their own constant and no array groups them, so code that
     * visits the fields in order has to list all six itself.
     */
    public static final int edittext_otp = R.id.edittext_otp;
    public static final int field_one = R.id.field_one;
    public static final int field_two = R.id.field_two;
    public static final int field_three = R.id.field_three;
    public static final int field_four = R.id.field_four;
    public static final int field_five = R.id.field_five;
    public static final int field_six = R.id.field_six;
    public static final int paste_text = R.id.paste_text;
}
