/*
 * Draws a row of rating items, one per entry in ratingInfoList, plus a panel with text and an
 * animation for the chosen rating. updateRating stores the text flag and calls bindRatingItems,
 * which rebuilds the row from scratch, picks a RatingItem variant for each entry and passes it to
 * bindRatingItem for colours, visibility and a click listener. A tap on an item can rebuild the
 * row again with that item's rating, and then reports the rating through onRatingClick.
 * ratingInfoList must be set before updateRating, because assigning it alone draws nothing.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DeliveryHeaderBinding
import bindings.HomeBannerAction
import resources.RatingIconRes
import resources.RatingLottieRes

class HPRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Parcelable pair of a rating value and its label, whose equality and hash both use the two
     * fields.
     */
    class HPRatingViewInfo(val rating: Int, val ratingText: String) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HPRatingViewInfo) return false

            if (rating != other.rating) return false
            if (ratingText != other.ratingText) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with the usual 31 multiplier, so two infos with equal rating and
            // text hash alike, which keeps hashCode consistent with equals.
            var result = rating
            result = 31 * result + ratingText.hashCode()
            return result
        }

        override fun toString(): String {
            return "HPRatingViewInfo(rating=$rating, ratingText=$ratingText)"
        }

        /**
         * The write order here must match the reads in createFromParcel: the int first, then the
         * string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rating)
            parcel.writeString(ratingText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HPRatingViewInfo> {
            override fun createFromParcel(parcel: Parcel): HPRatingViewInfo {
                // The string is forced to be non-null, so a parcel whose string slot holds null
                // makes this throw.
                return HPRatingViewInfo(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HPRatingViewInfo?> {
                return arrayOfNulls(size)
            }
        }


    }


    /**
     * Visual state of one rating item. Colours are hex strings that are later passed to
     * Color.parseColor, and a lottieRes of -1 means no animation. selected decides whether the
     * number and icon are shown, and visible decides whether the text panel appears when this item
     * is the chosen one.
     */
    sealed class RatingItem(
        val rating: Int,
        val backgroundColor: String,
        val strokeColor: String,
        val foregroundColor: String,
        val imageRes: Int,
        val selected: Boolean,
        val text: String,
        val lottieRes: Int,
        val textColor: String,
        val visible: Boolean
    ) {

        class HighRatingItem(
            _rating: Int,
            _selected: Boolean,
            ratingText: String,
            _lottieRes: Int,
            _visible: Boolean
        ) :
            RatingItem(
                rating = _rating,
                backgroundColor = "#3AB757",
                strokeColor = "#3AB757",
                foregroundColor = "#FFFFFF",
                imageRes = FILLED_ICON_RES,
                selected = _selected,
                text = ratingText,
                lottieRes = _lottieRes,
                textColor = "#3AB757",
                visible = _visible
            )

        class MidRatingItem(
            _rating: Int,
            _selected: Boolean,
            ratingText: String,
            _lottieRes: Int,
            _visible: Boolean
        ) :
            RatingItem(
                rating = _rating,
                backgroundColor = "#E9B501",
                strokeColor = "#E9B501",
                foregroundColor = "#FFFFFF",
                imageRes = FILLED_ICON_RES,
                selected = _selected,
                text = ratingText,
                lottieRes = _lottieRes,
                textColor = "#E9B501",
                visible = _visible
            )

        class LowRatingItem(
            _rating: Int,
            _selected: Boolean,
            ratingText: String,
            _lottieRes: Int,
            _visible: Boolean

        ) :
            RatingItem(
                rating = _rating,
                backgroundColor = "#BF2938",
                strokeColor = "#BF2938",
                foregroundColor = "#FFFFFF",
                imageRes = FILLED_ICON_RES,
                selected = _selected,
                text = ratingText,
                lottieRes = _lottieRes,
                textColor = "#BF2938",
                visible = _visible
            )

        /**
         * Grey outlined item used for entries above the chosen rating, or for every entry when no
         * rating is set. selected defaults to true, so the item still shows its number and the
         * empty icon, while visible defaults to false, so it never opens the text panel.
         */
        class EmptyRatingItem(
            _rating: Int,
            _selected: Boolean = true,
            ratingText: String = "",
            _lottieRes: Int = -1,
            _visible: Boolean = false,
        ) : RatingItem(
            rating = _rating,
            backgroundColor = "#FFFFFF",
            strokeColor = "#CFCFCF",
            foregroundColor = "#CFCFCF",
            imageRes = EMPTY_ICON_RES,
            selected = _selected,
            text = ratingText,
            lottieRes = _lottieRes,
            textColor = "#CFCFCF",
            visible = _visible
        )
    }

    companion object {
        private val FILLED_ICON_RES = RatingIconRes.filled
        private val EMPTY_ICON_RES = RatingIconRes.empty
    }


    // One animation per position in the rating list
    private val ratingLottieResList = arrayListOf(
        RatingLottieRes.lottieRating1,
        RatingLottieRes.lottieRating2,
        RatingLottieRes.lottieRating3,
        RatingLottieRes.lottieRating4,
        RatingLottieRes.lottieRating5
    )

    /**
     * One inflater shared by every item inflation in bindRatingItems.
     */
    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Inflated and attached to this view on first access, which is the first bindRatingItems or
     * centerRatingLayout call rather than construction.
     */
    private val binding by lazy {
        HomeBannerAction.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * When false, taps on items do nothing: no redraw, no callback and no haptic feedback.
     */
    var ratingEnabled: Boolean = true

    /**
     * When false, a tap only reports the rating and leaves redrawing to the caller through
     * updateRating.
     */
    var updateRatingUIOnClickEnabled: Boolean = true
    /**
     * Used as the visible flag of the chosen item, and overwritten by updateRating on every call.
     */
    var showRatingText: Boolean = false

    var onRatingClick: ((rating: Int) -> Unit)? = null

    /**
     * Rebuilds the whole row, removing old items first so that repeated calls do not stack views.
     * For rating 4 over entries 1 to 5, entries 1 to 3 become unselected high items (green fill,
     * no number or icon), entry 4 becomes a selected high item showing "4", and entry 5 becomes an
     * empty grey item. A null rating makes every entry empty.
     */
    private fun bindRatingItems(rating: Int?) {
        binding.ratingContainer.removeAllViews()
        // Fallback for when no entry matches the rating; its visible flag is false, so
        // setRatingText hides the panel.
        var ratingItemSelected: RatingItem = RatingItem.EmptyRatingItem(0)
        // A null ratingInfoList yields no items and leaves the panel hidden.
        val ratingListWithIndex = ratingInfoList?.withIndex() ?: emptyList()
        ratingListWithIndex.forEach { index ->
            val ratingInfo = index.value
            val itemRating = ratingInfo.rating
            val ratingText = ratingInfo.ratingText
            val index = index.index
            // The lookup is by position, so the list may hold at most five entries; a sixth entry
            // throws an index error.
            val ratingLottieRes = ratingLottieResList[index]
            val ratingItemBinding = DeliveryHeaderBinding.inflate(
                inflater,
                binding.ratingContainer,
                true
            )
            // Items up to the chosen rating take the colour of the chosen rating
            val ratingItem = when {
                rating == null -> RatingItem.EmptyRatingItem(itemRating)
                // Entries below the chosen rating are filled but unselected, so their number and
                // icon stay hidden and they never open the panel.
                itemRating < rating -> {
                    when {
                        // The colour band comes from the chosen rating, not from the entry: below
                        // 3 is low, exactly 3 is mid and above 3 is high.
                        rating < 3 -> {
                            RatingItem.LowRatingItem(
                                _rating = itemRating,
                                _selected = false,
                                ratingText = ratingText,
                                _lottieRes = ratingLottieRes,
                                _visible = false
                            )
                        }
                        // Matches only a rating of exactly 3.
                        rating in 3..3 -> {
                            RatingItem.MidRatingItem(
                                _rating = itemRating,
                                _selected = false,
                                ratingText = ratingText,
                                _lottieRes = ratingLottieRes,
                                _visible = false
                            )
                        }
                        else -> {
                            RatingItem.HighRatingItem(
                                _rating = itemRating,
                                _selected = false,
                                ratingText = ratingText,
                                _lottieRes = ratingLottieRes,
                                _visible = false
                            )
                        }
                    }

                }
                // The chosen entry is the only one that can show the text panel, and only when
                // showRatingText is true.
                itemRating == rating -> {
                    when {
                        rating < 3 -> {
                            RatingItem.LowRatingItem(
                                itemRating, true,
                                ratingText, ratingLottieRes, showRatingText
                            )
                        }
                        rating in 3..3 -> {
                            RatingItem.MidRatingItem(
                                itemRating, true,
                                ratingText, ratingLottieRes, showRatingText
                            )
                        }
                        else -> {
                            RatingItem.HighRatingItem(
                                itemRating, true,
                                ratingText, ratingLottieRes, showRatingText
                            )
                        }
                    }
                }
                else -> {
                    // Entries above the chosen rating stay empty.
                    RatingItem.EmptyRatingItem(itemRating)
                }
            }
            bindRatingItem(ratingItem, ratingItemBinding)
            // If several entries share the chosen rating, the last one of them decides the panel.
            if (rating != null && itemRating == rating) {
                ratingItemSelected = ratingItem
            }
        }
        setRatingText(ratingItemSelected)
    }

    /**
     * Styles one inflated item and wires its tap.
     */
    private fun bindRatingItem(
        ratingItem: RatingItem,
        ratingItemBinding: DeliveryHeaderBinding,
    ) {
        (ratingItemBinding.ratingCl.background as GradientDrawable).apply {
            // The item background must be a GradientDrawable, or the cast above throws; the stroke
            // is 1 pixel wide.
            setStroke(1, parseColor(ratingItem.strokeColor))
            setColor(parseColor(ratingItem.backgroundColor))
        }
        if (ratingItem.selected) {
            ratingItemBinding.ratingHtv.visibility = View.VISIBLE
            ratingItemBinding.ratingHiv.visibility = View.VISIBLE
            ratingItemBinding.ratingHtv.text = ratingItem.rating.toString()
            val foregroundColor = parseColor(ratingItem.foregroundColor)
            ratingItemBinding.ratingHtv.setTextColor(foregroundColor)
            ratingItemBinding.ratingHiv.setImageResource(ratingItem.imageRes)
        } else {
            // INVISIBLE rather than GONE keeps the space the number and icon take up.
            ratingItemBinding.ratingHtv.visibility = View.INVISIBLE
            ratingItemBinding.ratingHiv.visibility = View.INVISIBLE
        }
        ratingItemBinding.ratingCl.setOnClickListener { v ->
            if (ratingEnabled) {
                if (updateRatingUIOnClickEnabled)
                    // Redraws with the current showRatingText, so the panel shows only if the last
                    // updateRating asked for text. The redraw removes this very view before the
                    // callback below runs.
                    bindRatingItems(ratingItem.rating)
                onRatingClick?.invoke(ratingItem.rating)
                v?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                );
            }
        }
    }

    /**
     * Shows the panel for the chosen item with its text, its text colour and, when lottieRes is
     * not -1, its animation; otherwise the panel is removed from layout with GONE.
     */
    private fun setRatingText(ratingItem: RatingItem) {
        if (ratingItem.visible) {
            binding.ratingCl.visibility = View.VISIBLE
            if (ratingItem.lottieRes != -1)
                binding.ratingMedia.setLottieAnimation(ratingItem.lottieRes)
            binding.ratingTv.text = ratingItem.text
            binding.ratingTv.setTextColor(parseColor(ratingItem.textColor))
        } else {
            binding.ratingCl.visibility = View.GONE
        }

    }


    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read.
     */
    fun parseColor(colorStr: String): Int {
        return Color.parseColor(colorStr)
    }

    /**
     * Assigning this does not redraw the row; call updateRating afterwards.
     */
    var ratingInfoList: List<HPRatingViewInfo>? = null

    /**
     * Replaces the layout params of clRating with wrap-content FrameLayout params centred by
     * gravity, dropping any size or margins set before.
     */
    fun centerRatingLayout() {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        binding.clRating.layoutParams = layoutParams
    }

    /**
     * showText defaults to false, so a call without it hides the text panel even if it was shown
     * before.
     */
    fun updateRating(rating: Int?, showText: Boolean = false) {
        this.showRatingText = showText
        bindRatingItems(rating)
    }
}
