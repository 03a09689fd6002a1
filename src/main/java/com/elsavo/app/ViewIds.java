package com.elsavo.app;

import com.evdara.app.R;

/**
 * View ids under the names that the onboarding screens use.
 */
public final class ViewIds {
    public static final int back_button = R.id.back_button;
}
