/*
 * Gathers view id resources as constants, so kit code refers to layout views through this one
 * class. Each field copies the generated id of the same name from the imported R class.
 */
package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * View resource ids used by the bindings and views of this package.
 */
public final class ConstraintIds {
    public static final int MIDDLE_CONTENT = R.id.MIDDLE_CONTENT;
    public static final int MIDDLE_TOP_ANCHOR = R.id.MIDDLE_TOP_ANCHOR;
    public static final int WRAPPER_CONTENT = R.id.WRAPPER_CONTENT;
    public static final int centeredContent = R.id.centeredContent;
    public static final int contentView = R.id.contentView;
    public static final int descriptionAnchor = R.id.descriptionAnchor;
    public static final int descriptionTv = R.id.descriptionTv;
    public static final int popupContent = R.id.popupContent;
    public static final int retryContainer = R.id.retryContainer;
    public static final int topAnchor = R.id.topAnchor;
    public static final int wrapperId = R.id.wrapperId;
}
