/*
 * Draws a row of five tappable star images whose fill and tint follow a FeedbackRatingBarData
 * snapshot. Every change, whether from a tap, updateRating, setRating or setStarColors, builds a
 * new data object and hands it to setData. setData redraws all stars, recomputes their sizes and
 * padding, and sets their accessibility text. Taps go through setRating, which also reports the
 * rating to the listener, while updateRating redraws silently.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DrawableRes

class FeedbackRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val emptyStarDrawable: Drawable
    private val filledStarDrawable: Drawable

    private val starViews: List<ImageView>

    fun interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    private var listener: OnRatingChangeListener? = null

    val rating: Int
        get() = data.rating

    /**
     * Assigned by setData in init before anything reads rating; each later setData replaces it.
     */
    private lateinit var data: FeedbackRatingBarData

    init {
        emptyStarDrawable = resources.getDrawable(DrawableRes.star_empty)
        filledStarDrawable = resources.getDrawable(DrawableRes.star_filled)
        // The five stars are children 0 to 4 of this layout, so index i stands for rating i + 1.
        starViews = (1..5).map { ImageView(ctx).also { addView(it) } }
        setData(FeedbackRatingBarData.createDefault())
        starViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Tapping the third star (index 2) sets rating 3 and notifies the listener.
                setRating(index + 1)
            }
        }
    }

    fun getChildOrNull(index: Int): View? = runCatching {
        getChildAt(index)
    }.getOrNull()

    fun updateRating(rating: Int) {
        // copy() carries only constructor properties, so both colours are set again; without this
        // a new rating would drop custom tints. No range check: 7 fills all five stars, and -1
        // fills none.
        setData(data.copy(rating = rating).apply {
            selectedColor = this@FeedbackRatingBar.data.selectedColor
            unselectedColor = this@FeedbackRatingBar.data.unselectedColor
        })
    }

    fun setData(data: FeedbackRatingBarData) {
        this.data = data

        // With rating 3, indices 0 to 2 get the filled drawable and 3 to 4 the empty one.
        starViews.forEachIndexed { index, view ->
            if (index < data.rating) {
                view.setImageDrawable(filledStarDrawable)
            } else {
                view.setImageDrawable(emptyStarDrawable)
            }

            // Rating 0 tints every star with the zero-star colour resource. Otherwise filled stars
            // use selectedColor when it is set, other stars use unselectedColor, and the tint is
            // cleared when neither applies.
            if (data.rating == 0) {
                view.setColorFilter(resources.getColor(data.zeroStarsSelectedColor), PorterDuff.Mode.SRC_ATOP)
            } else if (index < data.rating && data.selectedColor != null) {
                view.setColorFilter(data.selectedColor!!, PorterDuff.Mode.SRC_ATOP)
            } else if (data.unselectedColor != null) {
                view.setColorFilter(data.unselectedColor!!, PorterDuff.Mode.SRC_ATOP)
            } else {
                view.clearColorFilter()
            }

            val widthPx = ViewUtils2.getDimensionPixelSize(context, data.starSize)

            val spacingPx = ViewUtils2.getDimensionPixelSize(context, data.spacing)
            // Edge stars only get half the spacing, on their inner side
            view.layoutParams = LayoutParams(
                if (starViews.first() == view || starViews.last() == view) {
                    widthPx + (spacingPx / 2)
                } else {
                    widthPx + spacingPx
                },
                widthPx
            )
            // Example: star size 40px and spacing 10px give edge stars width 45 with 5px inner
            // padding, and middle stars width 50 with 5px on each side; the height stays 40.
            view.setPadding(
                if (starViews.first() == view) {
                    0
                } else {
                    spacingPx / 2
                },
                0,
                if (starViews.last() == view) {
                    0
                } else {
                    spacingPx / 2
                },
                0
            )

            AccessibilityUtils.setAccessibilityText(view, "${index + 1} Star")
        }
    }

    /**
     * Filled stars take the active colour. Empty stars are outlines, so they take the stroke
     * colour, else the inactive one. A colour that is missing or can't be resolved leaves that
     * kind of star as the data had it.
     */
    fun setStarColors(activeColor: ColorData?, inactiveColor: ColorData?, strokeColor: ColorData?) {
        val selected = ViewUtils2.getColorFromData(context, activeColor)
        val unselected = ViewUtils2.getColorFromData(context, strokeColor)
            ?: ViewUtils2.getColorFromData(context, inactiveColor)
        // A plain copy() leaves both colours null, so each one falls back to the current value
        // when its newly resolved colour is null.
        setData(data.copy().apply {
            selectedColor = selected ?: this@FeedbackRatingBar.data.selectedColor
            unselectedColor = unselected ?: this@FeedbackRatingBar.data.unselectedColor
        })
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun setRating(rating: Int) {
        updateRating(rating)
        // Reports the stored rating after the redraw, even when it did not change.
        listener?.onRatingChanged(data.rating)
    }

    fun setRatingBarStarsAccessibilityImportance(accessibilityImportance: Int) {
        starViews.forEach {
            AccessibilityUtils.setImportantForAccessibility(it, accessibilityImportance)
        }
    }

}
