package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Drawable resources of the kit's views.
 */
public final class DrawableIds {
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int orderCancelled = R.drawable.order_cancelled;
    public static final int orderCompleted = R.drawable.order_completed;
    public static final int orderInProgress = R.drawable.order_in_progress;
}
