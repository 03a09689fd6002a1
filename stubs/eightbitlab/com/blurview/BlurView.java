package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the BlurView library's view (eightbitlab's BlurView is not served by the
 * registry): a plain FrameLayout that keeps the root it is set up with and its radius, and draws
 * no blur.
 */
public class BlurView extends FrameLayout {

    private ViewGroup rootView;
    private float blurRadius;
    private int overlayColor;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the view whose content would be blurred behind this one. */
    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    /** Takes the colour that would be drawn over the blurred content. */
    public BlurView setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }
}
