/*
 * Each constant copies an R.string id. The no-content message and button names carry a type
 * number, so a caller picks the string for a no-content type through its constant.
 */
package resources;

import com.evdara.app.R;

/**
 * Strings shown by the payment kit's views.
 */
public final class StringResources {
    /**
     * errorMessage and retryLabel resolve to payments_-prefixed strings, separate from the
     * no_content_* strings below.
     */
    public static final int errorMessage = R.string.payments_no_content_error_message;
    public static final int retryLabel = R.string.payments_no_content_retry;
    public static final int no_content_refresh = R.string.no_content_refresh;
    /**
     * Messages exist for types 0 to 8, but button strings exist only for types 4 and 5, so code
     * that picks a button by type needs its own case for the other types.
     */
    public static final int no_content_message_type_0 = R.string.no_content_message_type_0;
    public static final int no_content_message_type_1 = R.string.no_content_message_type_1;
    public static final int no_content_message_type_2 = R.string.no_content_message_type_2;
    public static final int no_content_message_type_3 = R.string.no_content_message_type_3;
    public static final int no_content_message_type_4 = R.string.no_content_message_type_4;
    public static final int no_content_message_type_5 = R.string.no_content_message_type_5;
    public static final int no_content_message_type_6 = R.string.no_content_message_type_6;
    public static final int no_content_message_type_7 = R.string.no_content_message_type_7;
    public static final int no_content_message_type_8 = R.string.no_content_message_type_8;
    public static final int no_content_button_type_4 = R.string.no_content_button_type_4;
    public static final int no_content_button_type_5 = R.string.no_content_button_type_5;
}
