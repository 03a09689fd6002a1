/*
 * Turns an AppCompatSeekBar into a scroll indicator by replacing its thumb and progress drawable
 * with rounded GradientDrawables. The thumb size is reapplied on each measure, taken from
 * setFixedSize or else set to a third of the measured width by the full height. The colour setters
 * recolour these drawables in place.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset

class HorizontalScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Null until setFixedSize is called; while null, onMeasure derives the thumb size from the
     * measured size.
     */
    private var fixedWidth: Int? = null
    private var fixedHeight: Int? = null

    private val padding: Int = getDimensionPixelOffset(context, R.dimen.scroll_indicator_padding)
    private val thumbColor = ContextCompat.getColor(context, R.color.scroll_indicator_track_color)
    private val trackColor = ContextCompat.getColor(context, R.color.scroll_indicator_track_color)

    init {

        val thumbDrawable = GradientDrawable().apply {
            cornerRadius = context.resources.getDimension(R.dimen.scroll_indicator_drawable_radius)
            shape = GradientDrawable.RECTANGLE
            setColor(thumbColor)
        }

        setIndicatorDrawable(thumbDrawable)


        val trackDrawable = GradientDrawable().apply {
            cornerRadius = context.resources.getDimension(R.dimen.scroll_indicator_drawable_radius)
            shape = GradientDrawable.RECTANGLE
            setColor(trackColor)
        }

        setTrackDrawable(trackDrawable)

        // A zero thumb offset keeps the thumb inside the track ends instead of letting it overhang
        // by half its width.
        thumbOffset = 0
    }

    private fun setIndicatorDrawable(drawable: Drawable) {
        setThumb(drawable)
    }

    private fun setTrackDrawable(drawable: Drawable) {
        progressDrawable = drawable
    }

    /**
     * Stores a size that each later onMeasure uses instead of the derived one, and sizes the thumb
     * at once so the size holds before the next measure.
     */
    fun setFixedSize(width: Int, height: Int) {
        fixedWidth = width
        fixedHeight = height
        (thumb as? GradientDrawable)?.setSize(width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Without a fixed size the thumb takes a third of the width and the full height
        val finalWidth = fixedWidth ?: (measuredWidth / 3)
        val finalHeight = fixedHeight ?: measuredHeight
        // The computed size is applied to the thumb only, so a later measure can resize it. For
        // example, measuredWidth 300 gives a 100px thumb that follows the view if it later grows.
        (thumb as? GradientDrawable)?.setSize(finalWidth, finalHeight)
    }

    /**
     * The safe cast makes this a no-op if the thumb is not a GradientDrawable.
     */
    fun setIndicatorColor(color: Int) {
        (thumb as? GradientDrawable)?.setColor(color)
    }

    /**
     * Recolours the progress drawable set in init; anything other than a GradientDrawable is left
     * alone.
     */
    fun setTrackColor(color: Int) {
        (progressDrawable as? GradientDrawable)?.setColor(color)
    }
}
