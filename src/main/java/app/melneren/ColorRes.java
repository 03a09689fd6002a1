/*
 * Maps kit colour names onto colour resource ids; these ids are not colour values and must be
 * resolved through a Context before use.
 */
package app.melneren;

import com.evdara.app.R;

/**
 * Colour resources of the kit's views.
 */
public final class ColorRes {
    /**
     * Kit colours come from hp_ resources; background, button background, foreground and text each
     * appear as an Enabled and a Disabled entry, while addText, content, outline and buttonIcon
     * have only one state here.
     */
    public static final int addTextEnabled = R.color.hp_add_text_enabled;
    public static final int backgroundDisabled = R.color.hp_background_disabled;
    public static final int backgroundEnabled = R.color.hp_background_enabled;
    public static final int buttonBackgroundDisabled = R.color.hp_button_background_disabled;
    public static final int buttonBackgroundEnabled = R.color.hp_button_background_enabled;
    public static final int buttonIconDisabled = R.color.hp_button_icon_disabled;
    public static final int contentDisabled = R.color.hp_content_disabled;
    public static final int defaultClickableTextColor = R.color.hp_default_clickable_text;
    /**
     * Payment states use uppercase names in triples, STATE_BACKGROUND, STATE_STROKE and
     * STATE_TEXT, each from a payment_ resource; seven states appear (failed, initiated, paid,
     * partially paid, pending, processing, unpaid), mixed in among the kit colours, so adding a
     * state means adding all three.
     */
    public static final int FAILED_BACKGROUND = R.color.payment_failed_background;
    public static final int FAILED_STROKE = R.color.payment_failed_stroke;
    public static final int FAILED_TEXT = R.color.payment_failed_text;
    /**
     * default_text_color is the one entry taken from neither an hp_ nor a payment_ resource, so it
     * is separate from defaultClickableTextColor's hp_default_clickable_text.
     */
    public static final int defaultTextColor = R.color.default_text_color;
    public static final int dividerGray = R.color.hp_divider_gray;
    public static final int foregroundDisabled = R.color.hp_foreground_disabled;
    public static final int foregroundEnabled = R.color.hp_foreground_enabled;
    public static final int imageItemBackground = R.color.hp_image_item_background;
    public static final int INITIATED_BACKGROUND = R.color.payment_initiated_background;
    public static final int INITIATED_STROKE = R.color.payment_initiated_stroke;
    public static final int INITIATED_TEXT = R.color.payment_initiated_text;
    public static final int negativeCta = R.color.hp_negative_cta;
    public static final int outlineEnabled = R.color.hp_outline_enabled;
    public static final int PAID_BACKGROUND = R.color.payment_paid_background;
    public static final int PAID_STROKE = R.color.payment_paid_stroke;
    public static final int PAID_TEXT = R.color.payment_paid_text;
    public static final int positiveCta = R.color.hp_positive_cta;
    public static final int PARTIALLY_PAID_BACKGROUND = R.color.payment_partially_paid_background;
    public static final int PARTIALLY_PAID_STROKE = R.color.payment_partially_paid_stroke;
    public static final int PARTIALLY_PAID_TEXT = R.color.payment_partially_paid_text;
    public static final int PENDING_BACKGROUND = R.color.payment_pending_background;
    public static final int PENDING_STROKE = R.color.payment_pending_stroke;
    public static final int PENDING_TEXT = R.color.payment_pending_text;
    public static final int PROCESSING_BACKGROUND = R.color.payment_processing_background;
    public static final int PROCESSING_STROKE = R.color.payment_processing_stroke;
    public static final int PROCESSING_TEXT = R.color.payment_processing_text;
    public static final int textDisabled = R.color.hp_text_disabled;
    public static final int textEnabled = R.color.hp_text_enabled;
    /**
     * UNPAID is its own triple, apart from PENDING and PROCESSING; each state resolves to its own
     * payment_ resources.
     */
    public static final int UNPAID_BACKGROUND = R.color.payment_unpaid_background;
    public static final int UNPAID_STROKE = R.color.payment_unpaid_stroke;
    public static final int UNPAID_TEXT = R.color.payment_unpaid_text;
}
