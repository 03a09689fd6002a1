package views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

public class ViewUtils {

    /**
     * Rounds the top corners of the view with the given radius in pixels;
     * the outline reaches below the view so the bottom corners stay square.
     */
    public static void roundCorners(final View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = (int) (view.getHeight() + radius);
                outline.setRoundRect(0, 0, width, height, radius);
            }
        });
        view.setClipToOutline(true);
    }
    
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int round = Math.round(bottomMargin);
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, round);
        view.setLayoutParams(layoutParams);
    }
}
