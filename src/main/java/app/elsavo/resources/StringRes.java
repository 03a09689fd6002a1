package app.elsavo.resources;

import com.evdara.app.R;

/**
 * String resources of the pincode pop-up screen under the names that its code uses.
 */
public final class StringRes {
    public static final int something_went_wrong = R.string.something_went_wrong;
    public static final int pincode_not_serviceable_error = R.string.pincode_not_serviceable;
    public static final int location_not_serviceable_error = R.string.location_not_serviceable;
}
