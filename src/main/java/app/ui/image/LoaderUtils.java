package app.ui.image;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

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

    /**
     * Draws a border that runs from startColor to endColor around a white inside, both with the
     * given corner radius in pixels.
     */
    public static void setGradientBorder(View view, int startColor, int cornerRadius, int endColor) {
        GradientDrawable border = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        border.setCornerRadius(cornerRadius);
        GradientDrawable inside = new GradientDrawable();
        inside.setColor(Color.WHITE);
        inside.setCornerRadius(cornerRadius);
        int width = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        LayerDrawable background = new LayerDrawable(new Drawable[]{border, inside});
        background.setLayerInset(1, width, width, width, width);
        view.setBackground(background);
    }
}
