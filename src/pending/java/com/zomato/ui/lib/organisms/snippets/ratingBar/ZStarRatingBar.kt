/*
 * Draws a horizontal row of five numbered star chips that show and take an integer rating.
 * Construction reads colours, size, starting rating and clickability from XML attributes. setSize
 * then inflates the five chips into starViews, and refreshStars paints them. Every later change of
 * rating, whether from the setter, setData or a tap, goes back through refreshStars. A tap on chip
 * i asks the OnRatingChangeListener first and applies i only when no listener is set or it returns
 * true, while an optional StarRatingData supplies colour overrides for filled chips and receives
 * the tapped value.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.LibStyleables
import com.zomato.ui.lib.StringRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.snippets.StarRatingData

class ZStarRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the chips in display order, so star i (1 to 5) lives at index i - 1; it stays empty
     * until setSize runs.
     */
    private val starViews = ArrayList<View>(5)
    private var ratingChangeListener: OnRatingChangeListener? = null
    private var filledColor: Int = ContextCompat.getColor(context, ColorResources.starFilled)
    private var unselectedColor: Int = ContextCompat.getColor(context, ColorResources.starUnfilled)
    /**
     * Last value given to setSize; null until the first call, so that call always builds the
     * chips.
     */
    private var cachedSize: Int? = null
    /**
     * Both hold resource ids, turned into pixels only when setSize inflates the chips.
     */
    private var iconTextSizeRes: Int = DimenRes.starIconTextSize
    private var textSizeRes: Int = DimenRes.starTextSize
    private var starSpacing: Int = 0
    private var starMinWidth: Int = 0
    private var starMinHeight: Int = 0
    private var starPaddingHorizontal: Int = 0
    private var starPaddingVertical: Int = 0
    /**
     * A resource id, not pixels; refreshStars resolves it with getDimension on every redraw and
     * hands it to setBackgroundWithStroke.
     */
    private var borderWidthRes: Int = 0
    private var iconPaddingRes: Int = 0
    private var starRatingData: StarRatingData? = null

    /**
     * Any Int is accepted without clamping: 0 or below leaves all five chips unselected, and above
     * 5 fills all five while getRatingColor falls back to the unfilled colour.
     */
    var rating: Int = 0
        set(value) {
            field = value
            refreshStars()
        }

    companion object {}


    init {
        starSpacing = resources.getDimensionPixelSize(DimenRes.starSpacing)
        starMinWidth = resources.getDimensionPixelOffset(DimenRes.starMinWidth)
        starMinHeight = resources.getDimensionPixelOffset(DimenRes.starMinHeight)
        // Padding holds the raw resource ids here; setSize replaces them with pixel values for known sizes
        starPaddingHorizontal = DimenRes.starPaddingHorizontal
        starPaddingVertical = DimenRes.starPaddingVertical
        borderWidthRes = DimenRes.starSpacing
        iconPaddingRes = DimenRes.starIconPadding
        // Attribute values override the resource defaults read above.
        context.obtainStyledAttributes(attrs, LibStyleables.ZStarRatingBar, defStyleAttr, defStyleRes).run {
            filledColor = getInt(LibStyleables.ZStarRatingBar_filledColor, filledColor)
            unselectedColor = getInt(LibStyleables.ZStarRatingBar_unfilledColor, unselectedColor)
            val size = getInt(LibStyleables.ZStarRatingBar_size, 0)
            // This assignment runs refreshStars while starViews is still empty, so nothing is
            // painted until setSize builds the chips and redraws them.
            rating = getColor(LibStyleables.ZStarRatingBar_rating, 0)
            // Must come before setSize: each new chip copies the bar's isClickable when it is
            // inflated, and the overridden setClickable only reaches chips that already exist.
            isClickable = getBoolean(LibStyleables.ZStarRatingBar_clickable, true)
            recycle()

            // Runs after recycle; with cachedSize still null this call always inflates the five
            // chips.
            setSize(size)
        }
    }

    /**
     * Picks one colour from the whole rating, not from a chip's position, so every filled chip
     * shares it; for example, rating 2 gives ratingLow for chips 1 and 2, and 0 or 6 gives
     * starUnfilled.
     */
    private fun getRatingColor(rating: Int) = when (rating) {
        1 -> ContextCompat.getColor(context, ColorResources.ratingLow)
        2 -> ContextCompat.getColor(context, ColorResources.ratingLow)
        3 -> ContextCompat.getColor(context, ColorResources.ratingMedium)
        4 -> ContextCompat.getColor(context, ColorResources.ratingHigh)
        5 -> ContextCompat.getColor(context, ColorResources.ratingTop)
        else -> ContextCompat.getColor(context, ColorResources.starUnfilled)
    }

    /**
     * Repaints all five chips from the current rating, starRatingData and unselectedColor, and
     * skips any index with no chip yet.
     */
    private fun refreshStars() {

        for (i in 1..5) {

            // Chips past the rating get the unselected colour for glyph, number and stroke, plus
            // the contrast fill and the thinner starBorderWidth.
            if (i > rating) {
                starViews.getOrNull(i - 1)?.let { starView ->
                    starView.findViewById<ZTextView>(ViewIds.ratingText)?.text = i.toString()
                    starView.findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setText(starView.resources.getString(StringRes.starIconGlyph))
                    starView.findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setTextColor(unselectedColor)
                    starView.findViewById<ZTextView>(ViewIds.ratingText)?.setTextColor(unselectedColor)
                    ViewUtils2.setBackgroundWithStroke(
                        starView,
                        ContextCompat.getColor(starView.context, ColorResources.starContrast),
                        starView.context.resources.getDimension(borderWidthRes),
                        unselectedColor,
                        starView.context.resources.getDimensionPixelOffset(DimenRes.starBorderWidth)
                    )
                }
            }
            // With rating 3 and no data overrides, chips 1 and 2 draw their glyph and number in
            // ratingMedium on a ratingMedium background, chip 3 draws them in starContrast on
            // ratingMedium, and chips 4 and 5 take the branch above.
            if (i <= rating) {
                starViews.getOrNull(i - 1)?.let { starView ->

                    val iconColor = ViewUtils2.resolveColor(starView.context,starRatingData
                        ?.bgColor) ?: getRatingColor(rating)

                    val iconTextColor = ViewUtils2.resolveColor(starView.context,starRatingData
                        ?.textColor) ?: ContextCompat.getColor(starView.context, ColorResources.starContrast)

                    // Reads the same bgColor field as iconColor, so the fill and the colour of
                    // earlier chips always match.
                    val iconBgColor = ViewUtils2.resolveColor(starView.context,starRatingData
                        ?.bgColor) ?: getRatingColor(rating)

                    val iconBorderColor = ViewUtils2.resolveColor(starView.context,starRatingData
                        ?.borderColor) ?: getRatingColor(rating)

                    // The star matching the rating takes the text colour, earlier filled stars the background colour
                    val finalIconColor = if(i ==rating){iconTextColor} else iconColor
                    starView.findViewById<ZTextView>(ViewIds.ratingText)?.text = i.toString()
                    starView.findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setText(starView.resources.getString(
                        StringRes.starIconGlyph))
                    starView.findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setTextColor(finalIconColor)
                    starView.findViewById<ZTextView>(ViewIds.ratingText)?.setTextColor(finalIconColor)

                    // Filled chips use the thicker starBorderWidthSelected, so a chip's outline
                    // changes width as it toggles.
                    ViewUtils2.setBackgroundWithStroke(
                        starView,
                        iconBgColor,
                        starView.context.resources.getDimension(borderWidthRes),
                        iconBorderColor,
                        starView.context.resources.getDimensionPixelOffset(DimenRes.starBorderWidthSelected)
                    )
                }
            }
        }
    }

    /**
     * Listener acts as a veto: null, or a true return, applies the tapped rating and redraws,
     * while false keeps the shown rating.
     */
    private fun onStarClicked(bar: ZStarRatingBar, rating: Int, view: View) {
        val listener = bar.ratingChangeListener
        val sure = listener == null || listener.onRatingChange(rating)

        if (sure) {
            bar.rating = rating
        }
        // Runs whether or not the listener accepted, so the bound data always holds the last
        // tapped value.
        bar.starRatingData?.value = rating
    }

    /**
     * Propagates to existing chips first; chips built later copy the bar's flag in setSize
     * instead.
     */
    override fun setClickable(clickable: Boolean) {
        starViews.forEach { it.isClickable = clickable }
        super.setClickable(clickable)
    }

    /**
     * A null argument only hides the bar and keeps the previous data and rating.
     */
    fun setData(data: StarRatingData?) {
        if (data != null) {
            visibility = VISIBLE
            starRatingData = data
            // The data is stored before rating is set, so the redraw triggered here already uses
            // its colour overrides; a null value shows as 0.
            rating=data.value?:0
        } else {
            visibility = GONE
        }
    }

    /**
     * Stores the colour and redraws; refreshStars itself takes colours from starRatingData,
     * getRatingColor and unselectedColor.
     */
    fun setFilledColor(color: Int) {
        filledColor = color
        refreshStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        ratingChangeListener = listener
    }

    /**
     * Wraps the lambda in RatingChangeAdapter; its Boolean result is the same accept-or-veto flag.
     */
    fun setOnRatingChangeListener(listener: (Int) -> Boolean) {
        setOnRatingChangeListener(RatingChangeAdapter(listener))
    }
    fun setSize(sizeRes: Int) {
        // Rebuilds only when the size changes; calling again with the same value keeps the
        // existing chips and their state.
        if (cachedSize == null || cachedSize != sizeRes) {
            starViews.clear()
            removeAllViews()
            cachedSize = sizeRes
            // Values other than 0 to 3 match no branch and keep the dimensions and resource ids
            // left by init or an earlier call.
            when (sizeRes) {
                0 -> {
                    starSpacing = resources.getDimensionPixelSize(DimenRes.starSpacing)
                    starMinWidth = resources.getDimensionPixelOffset(DimenRes.starMinWidth)
                    starMinHeight = resources.getDimensionPixelOffset(DimenRes.starMinHeight)
                    starPaddingHorizontal = resources.getDimensionPixelOffset(DimenRes.starPaddingHorizontal)
                    starPaddingVertical = resources.getDimensionPixelOffset(DimenRes.starPaddingVertical)
                    borderWidthRes = DimenRes.starSpacing
                    iconPaddingRes = DimenRes.starIconPadding

                    iconTextSizeRes = DimenRes.starIconTextSize
                    textSizeRes = DimenRes.starTextSize
                }

                1 -> {
                    starSpacing = resources.getDimensionPixelSize(DimenRes.starSpacingWide)
                    starMinWidth = resources.getDimensionPixelOffset(DimenRes.starMinWidth)
                    starMinHeight = resources.getDimensionPixelOffset(DimenRes.starMinHeight)
                    starPaddingHorizontal = resources.getDimensionPixelOffset(DimenRes.starPaddingHorizontal)
                    starPaddingVertical = resources.getDimensionPixelOffset(DimenRes.starPaddingVertical)
                    borderWidthRes = DimenRes.starSpacing
                    iconPaddingRes = DimenRes.starIconPadding

                    iconTextSizeRes = DimenRes.starIconTextSizeLarge
                    textSizeRes = DimenRes.starTextSizeLarge
                }

                // Sizes 2 and 3 share the icon and text size resources and differ only in padding.
                2 -> {
                    iconTextSizeRes = DimenRes.starSpacing
                    textSizeRes = DimenRes.starTextSizeSmall
                    starSpacing = resources.getDimensionPixelSize(DimenRes.starPaddingVertical)
                    starMinWidth = resources.getDimensionPixelOffset(DimenRes.starTextSizeSmall)
                    starMinHeight = resources.getDimensionPixelOffset(DimenRes.starSpacing)
                    starPaddingHorizontal = resources.getDimensionPixelOffset(DimenRes.starSpacingWide)
                    starPaddingVertical = resources.getDimensionPixelOffset(DimenRes.starIconPadding)
                    borderWidthRes = DimenRes.starPaddingVertical
                    iconPaddingRes = DimenRes.starIconPadding
                }

                3 -> {
                    iconTextSizeRes = DimenRes.starSpacing
                    textSizeRes = DimenRes.starTextSizeSmall
                    starSpacing = resources.getDimensionPixelSize(DimenRes.starPaddingVertical)
                    starMinWidth = resources.getDimensionPixelOffset(DimenRes.starTextSizeSmall)
                    starMinHeight = resources.getDimensionPixelOffset(DimenRes.starSpacing)
                    starPaddingHorizontal = resources.getDimensionPixelOffset(DimenRes.starSpacing)
                    starPaddingVertical = resources.getDimensionPixelOffset(DimenRes.starPaddingVertical)
                    borderWidthRes = DimenRes.starPaddingVertical
                    iconPaddingRes = DimenRes.starIconPadding
                }
            }


            // Each chip is inflated against this bar for its layout params but not attached, then
            // given explicit WRAP_CONTENT params.
            for (i in 1..5) {
                val starView = LayoutInflater.from(context)
                    .inflate(LayoutIds.starRatingItem, this, false)?.apply {
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The end margin goes on every chip, including the last, so the row
                            // ends with one extra gap of starSpacing.
                            setMargins(0, 0, starSpacing, 0)
                        }
                        setPadding(
                            starPaddingHorizontal,
                            starPaddingVertical,
                            starPaddingHorizontal, starPaddingVertical
                        )
                        minimumWidth = starMinWidth
                        minimumHeight = starMinHeight

                        findViewById<ZTextView>(ViewIds.ratingText)?.text = i.toString()
                        findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setText(
                            resources.getString(
                                StringRes.starIconGlyph
                            )
                        )

                        // The icon gets start padding only.
                        findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setPadding(
                            ViewUtils2.resolveDimen(context, iconPaddingRes),
                            0, 0, 0
                        )
                        findViewById<ZIconFontTextView>(ViewIds.starIcon)?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ViewUtils2.resolveDimen(context, iconTextSizeRes).toFloat()
                        )

                        findViewById<ZTextView>(ViewIds.ratingText)?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ViewUtils2.resolveDimen(context, textSizeRes).toFloat()
                        )

                        findViewById<ZTextView>(ViewIds.ratingText)?.setTextColor(unselectedColor)
                        // Captures the 1-based index i, so tapping the third chip proposes rating
                        // 3.
                        setOnClickListener { onStarClicked(this@ZStarRatingBar, i, it) }
                        isClickable = this@ZStarRatingBar.isClickable
                    }
                starView?.let {
                    starViews += it
                }
            }

            // Chips are added only after the list is complete, keeping addView order equal to
            // starViews order.
            starViews.forEach { starView ->
                addView(starView)
            }
            // Applies the rating already held, for example one set from XML during init, to the
            // new chips.
            refreshStars()
        }
    }

    /**
     * Returning true accepts the proposed rating; false keeps the current one.
     */
    fun interface OnRatingChangeListener {
        fun onRatingChange(rating: Int): Boolean
    }

    /**
     * Forwards each call to the lambda and returns its result unchanged.
     */
    class RatingChangeAdapter(val listener: (Int) -> Boolean) : OnRatingChangeListener {
        override fun onRatingChange(rating: Int): Boolean {
            return listener(rating)
        }
    }
}
