/*
 * Shows a rating through a StarView inflated from a layout. It keeps the rating and three colors,
 * passing them with spacing and size dimensions to StarView whenever any of them changes.
 * setRating, setRatingFull, setRatingEmpty and bindRating each push the current state at once, so
 * no invalidate is called here. Colors start from resource defaults, and bindRating overrides only
 * those that resolve.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

class RatingItemV4 @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var rating = 0.0
    private var starView: StarView? = null

    // Resource defaults that stay in place until bindRating supplies colors that resolve.
    var defaultColor = ContextCompat.getColor(context,
        CommonsColors.defaultColorRes)
    var borderColor = ContextCompat.getColor(context,
        CommonsColors.borderColorRes)
    var filledColor = ContextCompat.getColor(context,
        CommonsColors.filledColorRes)

    private var starSpacing = 0f

    private var starSize = 0f

    init {
        starSpacing = resources.getDimensionPixelOffset(CommonsDimens.starSpacing).toFloat()
        starSize = resources.getDimensionPixelOffset(CommonsDimens.starSize).toFloat()

        val view = LayoutInflater.from(context).inflate(CommonsLayouts.ratingItemV4, this)
        // If the inflated layout has no view with this id, starView is null and every update
        // silently does nothing.
        starView = view.findViewById(RatingIds.starView)
    }

    private fun updateStars() {
        starView?.setRating(rating, defaultColor, filledColor, borderColor,
            starSpacing, starSize)
    }

    fun setRating(rating: Double) {
        this.rating = rating
        updateStars()
    }

    fun setRatingFull() {
        rating = 1.0
        updateStars()
    }

    fun setRatingEmpty() {
        rating = 0.0
        updateStars()
    }

    fun bindRating(rating: BarRatingData) {
        // A color that resolves to null keeps the current value, so partial data leaves earlier
        // colors in place.
        defaultColor = ViewUtils2.resolveColor(context, rating.defaultColor)
            ?: defaultColor
        filledColor = ViewUtils2.resolveColor(context, rating.starColor)
            ?: filledColor
        borderColor = ViewUtils2.resolveColor(context, rating.borderColor)
            ?: borderColor
        updateStars()
    }

    companion object
}
