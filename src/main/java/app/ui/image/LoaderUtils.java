package app.ui.image;

import android.app.Activity;
import android.app.Fragment;

import com.evdara.app.R;

import fragments.BaseFragment;

/**
 * Image resources of the app's loaders and banners.
 * It also hands the kit screens' back presses to their pages.
 */
public final class LoaderUtils {
    public static final int placeholderRes = R.drawable.placeholder;

    private LoaderUtils() {
    }

    /**
     * Hands a back press to the kit pages shown in the activity, so each can track it and tidy up
     * before the activity handles it.
     */
    public static void handleBackPress(Activity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                ((BaseFragment) fragment).onBackPressed();
            }
        }
    }
}
