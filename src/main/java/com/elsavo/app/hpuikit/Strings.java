package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * String resources of the kit's views.
 */
public final class Strings {
    public static final int retryDefaultCta = R.string.retry_default_cta;
    public static final int retryDefaultTitle = R.string.retry_default_title;
}
