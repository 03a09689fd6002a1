/*
 * Shows a title and subtitle on a square CardView whose corner radius is half its side, which
 * makes it a circle. The init block inflates the layout, caches both text views and applies the
 * SMALL size. After that, setType restyles the texts and resizes the card. setData fills in the
 * texts and the background colour, or hides the card when the data is null.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.molecules.TextImageTagData

class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null

    enum class Size {
        SMALL,
        MEDIUM
    }

    init {
        inflate(context, LayoutIds.calorie_info_card, this)
        titleView = findViewById(ViewIds.calorie_title)
        subtitleView = findViewById(ViewIds.calorie_subtitle)
        foregroundGravity = Gravity.CENTER
        cardElevation = ViewUtils.getDimensionPixelOffset(context, DimenRes.card_elevation).toFloat()
        // This runs during construction, when layoutParams is normally still null, so updateSize
        // returns early and only the text styling applies. Calling setType again once the view has
        // layout params applies the size.
        setType(Size.SMALL)
    }

    /**
     * Sets both sides to the width argument and uses half of the larger argument as the radius.
     * For example, SMALL at density 2 gives 80 px sides and a 40 px radius.
     */
    private fun updateSize(width: Int, height: Int) {
        val params = layoutParams ?: return
        params.height = width
        params.width = width
        layoutParams = params
        radius = (Math.max(height, width) / 2).toFloat()
    }

    // The listener is not stored; the getter always returns null.
    var listener: Listener?
        get() = null
        set(value) {}

    /**
     * Writes both texts only when at least one of them is non-null, and a null one is written as
     * null. If both are null, the old texts stay unchanged.
     */
    fun setTexts(title: String?, subtitle: String?) {
        if(title != null || subtitle != null) {
            this.titleView?.text = title
            this.subtitleView?.text = subtitle
        }
    }

    fun setData(data: TextImageTagData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setTexts(data.title?.text, data.subtitle?.text)
        // Falls back to the surface-primary token colour when the data's colour resolves to null.
        setCardBackgroundColor(ViewUtils.getColorFromData(context, data.bgColor) ?: ViewUtils.getColorFromToken(
            context,
            ColorToken.COLOR_SURFACE_PRIMARY
        ))
    }

    fun setType(size: Size) {
        titleView?.let {
            StaticIconUtils.setTextStyle(
                it,
                when (size) {
                    Size.SMALL -> 34
                    Size.MEDIUM -> 35
                }
            )
        }
        subtitleView?.let {
            StaticIconUtils.setTextStyle(it, 21)
        }
        subtitleView?.setTextSize(
            resources.getDimensionPixelOffset(
                when (size) {
                    Size.SMALL -> DimenRes.subtitle_size_small
                    Size.MEDIUM -> DimenRes.subtitle_size_medium
                }
            ).toFloat()
        )
        // The system density is used rather than the view context's density. For example, MEDIUM's
        // 46 at density 3 becomes 138 px.
        val pixelDensity = Resources.getSystem().displayMetrics.density
        val param = when (size) {
            Size.SMALL -> 40
            Size.MEDIUM -> 46
        }
        val sizeInPx = (param * pixelDensity).toInt()
        updateSize(sizeInPx, sizeInPx)
    }

    interface Listener
}
