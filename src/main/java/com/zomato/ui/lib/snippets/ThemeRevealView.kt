/*
 * Plays a circular reveal over an image. startReveal runs a 1500 ms animator from 0 to 1 whose
 * frames only invalidate the view; onDrawForeground then draws a clearing circle centred at
 * animatorPosition, with a radius of the height times the fraction. The circle erases this view's
 * pixels, so what lies beneath shows through a growing hole. Detaching drops the animator, after
 * which startReveal does nothing.
 */
package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class ThemeRevealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var valueAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f)

    /**
     * width and height are 0 while the constructor runs, so the centre starts at (0, 0) until
     * setAnimationPosition supplies one.
     */
    var animatorPosition: Pair<Int, Int> = Pair(width / 2, height / 2)

    var imageview: ZRoundedImageView? = null

    init {
        // FrameLayout skips its own drawing by default; turning that off lets the foreground pass
        // below run.
        setWillNotDraw(false)
        // The hardware layer gives the clearing paint its own buffer, so the circle erases this
        // view's content rather than drawing black.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        inflate(context, LayoutIds.layout_theme_reveal_view,this )
        imageview = findViewById(ViewIds.theme_reveal_image)
        // Clearing paint: the growing circle punches a hole through the foreground
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.isAntiAlias = true
        valueAnimator?.duration = 1500
        valueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // Each frame only invalidates; the radius is read from animatedFraction during drawing.
        valueAnimator?.addUpdateListener { invalidate() }
    }

    fun startReveal(listener: Animator.AnimatorListener) {
        // Listeners are added, never replaced, so each call adds one more that stays until detach.
        valueAnimator?.addListener(listener)
        valueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        valueAnimator?.removeAllListeners()
        // Nulling the animator makes later startReveal calls no-ops and fixes the radius at 0.
        valueAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onDrawForeground(canvas: Canvas) {
        canvas.save()
        super.onDrawForeground(canvas)
        // The radius grows from 0 to the view height: with a height of 800 px and a fraction of
        // 0.5, it is 400 px.
        canvas.drawCircle(
            animatorPosition.first.toFloat(),
            animatorPosition.second.toFloat(),
            height * (valueAnimator?.animatedFraction ?: 0f),
            paint
        )
    }

    /**
     * Read on every draw, so it may be set before or during the reveal.
     */
    fun setAnimationPosition(circlePosition: Pair<Int, Int>) {
        this.animatorPosition = circlePosition
    }

    fun setImageBitmap(bitmap:Bitmap){
        imageview?.setImageBitmap(bitmap)
    }
}
