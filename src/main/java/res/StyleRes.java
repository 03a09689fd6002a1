package res;

import com.evdara.app.R;

/**
 * Style resources of the app under the names that its code uses.
 */
public final class StyleRes {
    public static final int DialogAnimation = R.style.DialogAnimation;
    public static final int FullScreenDialog = R.style.FullScreenDialog;
    public static final int Theme_AppCompat = R.style.Theme_AppCompat;
}
