/*
 * Draws a moving gradient band over the children after they have drawn. An endlessly repeating
 * animator runs from 0 to 1, stores each value in progress and invalidates, and dispatchDraw turns
 * progress into the band's position. The animator field also tells whether the shimmer is running:
 * startShimmer does nothing while one exists, stopShimmer cancels and clears it, and drawing skips
 * the band when it is null. With autoStart set, attaching to a window starts the shimmer, and
 * detaching always stops it.
 */
package shimmerbase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children are swept by a highlight band in the shimmer colour while the shimmer
 * runs. The band is maskWidth of the width, its solid middle gradientCenterColorWidth of the band,
 * tilted by shimmerAngle degrees, and crosses once every shimmerAnimationDuration ms.
 */
public class BaseShimmerLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    private int shimmerColor = 0x80FFFFFF;
    private int shimmerAnimationDuration = 1500;
    private int shimmerAngle = 0;
    private float maskWidth = 0.5f;
    private float gradientCenterColorWidth = 0.1f;
    private boolean autoStart;

    public BaseShimmerLayout(Context context) {
        this(context, null);
    }

    public BaseShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        // Before the view is attached this only records the flag, and onAttachedToWindow starts
        // the shimmer later; setting it to false does not stop a shimmer that is already running.
        if (autoStart && isAttachedToWindow()) {
            startShimmer();
        }
    }

    public float getGradientCenterColorWidth() {
        return gradientCenterColorWidth;
    }

    public void setGradientCenterColorWidth(float gradientCenterColorWidth) {
        this.gradientCenterColorWidth = gradientCenterColorWidth;
        invalidate();
    }

    public float getMaskWidth() {
        return maskWidth;
    }

    public void setMaskWidth(float maskWidth) {
        this.maskWidth = maskWidth;
        invalidate();
    }

    public int getShimmerAnimationDuration() {
        return shimmerAnimationDuration;
    }

    public void setShimmerAnimationDuration(int shimmerAnimationDuration) {
        this.shimmerAnimationDuration = shimmerAnimationDuration;
        // A running animator takes the new length at once; otherwise the next startShimmer reads
        // it from the field.
        if (animator != null) {
            animator.setDuration(shimmerAnimationDuration);
        }
    }

    public int getShimmerAngle() {
        return shimmerAngle;
    }

    public void setShimmerAngle(int shimmerAngle) {
        this.shimmerAngle = shimmerAngle;
        invalidate();
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
        invalidate();
    }

    public void startShimmer() {
        // The guard keeps a second animator from running on top of the first one.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(shimmerAnimationDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field is what stops dispatchDraw from drawing the band, and the
            // invalidate below redraws the view without it.
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here means no animator keeps invalidating the view after it has left the
        // window.
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the band is painted over them.
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (animator == null || width == 0 || height == 0) {
            return;
        }
        float bandWidth = width * maskWidth;
        // The band starts fully off the left edge and ends fully off the right. For example, width
        // 200 and maskWidth 0.5 give bandWidth 100: progress 0 puts left at -100, 0.5 puts it at
        // 50 (band 50 to 150), and 1 puts it at 200.
        float left = -bandWidth + (width + bandWidth) * progress;
        // With gradientCenterColorWidth 0.1, edge is 0.45, so the stops 0, 0.45, 0.55 and 1 fade
        // in over 45% of the band, hold the full colour for 10% and fade out again; CLAMP keeps
        // everything outside the band clear.
        float edge = (1f - gradientCenterColorWidth) / 2f;
        // This keeps the colour's RGB and zeroes its alpha, so the edges fade to a transparent
        // form of the same colour.
        int clear = shimmerColor & 0x00FFFFFF;
        maskPaint.setShader(new LinearGradient(left, 0f, left + bandWidth, 0f,
                new int[]{clear, shimmerColor, shimmerColor, clear},
                new float[]{0f, edge, 1f - edge, 1f}, Shader.TileMode.CLAMP));
        canvas.save();
        // The canvas is turned about the view's centre, so the band's x positions are measured
        // along the tilted axis.
        canvas.rotate(shimmerAngle, width / 2f, height / 2f);
        // The rectangle is three times the view's size in each direction, so the rotated rectangle
        // still covers the whole view.
        canvas.drawRect(-width, -height, 2f * width, 2f * height, maskPaint);
        canvas.restore();
    }
}
