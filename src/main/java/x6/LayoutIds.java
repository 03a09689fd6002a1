package x6;

import com.evdara.app.R;

/**
 * Layout resources of the profile screens under the names that their code uses.
 */
public final class LayoutIds {
    public static final int s3 = R.layout.s3;
    public static final int checkout_activity = R.layout.activity_hp_checkout_v2;
}
