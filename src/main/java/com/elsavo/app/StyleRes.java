package com.elsavo.app;

import com.evdara.app.R;

/**
 * Style resources under the names that the onboarding screens use.
 */
public final class StyleRes {
    public static final int dialog_theme = R.style.dialogTheme;
}
