/*
 * Gathers the kit's drawable resources as constants. Each field copies the id of a drawable from
 * the imported R class.
 */
package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Drawable resources of the kit's views.
 */
public final class DrawableIds {
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int deliveryItemIcon = R.drawable.delivery_item_icon;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    /**
     * The minus and plus icons each have separate enabled and disabled drawables.
     */
    public static final int minusDisabled = R.drawable.minus_disabled;
    public static final int minusEnabled = R.drawable.minus_enabled;
    public static final int orderCancelled = R.drawable.order_cancelled;
    public static final int orderCompleted = R.drawable.order_completed;
    public static final int orderInProgress = R.drawable.order_in_progress;
    public static final int plusDisabled = R.drawable.plus_disabled;
    public static final int plusEnabled = R.drawable.plus_enabled;
    public static final int retryDefaultImage = R.drawable.retry_default_image;
}
