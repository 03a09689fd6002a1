package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * View ids of the pin dialog's layout (dialog_pin).
 */
public final class IdRes {
    public static final int closeIcon = R.id.pinImage;
    public static final int pinEntry = R.id.pinEntryText;
    public static final int submitButton = R.id.pinPrimaryText;
}
