/*
 * Shows up to three stacked HorizontalSubtitleView rows inflated from a layout. Row i is bound
 * from the first text of item i in a list of VerticalSubtitleListingData. init must inflate the
 * layout and look up the rows before bindData runs. bindData binds every row with the same styling
 * arguments and then sets each row's top padding from a dimension resource.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

class VerticalSubtitleView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0, resId: Int = 0)
    : LinearLayout(context, attrs, defStyle, resId) {
    /**
     * Each row is looked up once in init and is reused on every bindData call.
     */
    private val firstSubtitle: HorizontalSubtitleView
    private val secondSubtitle: HorizontalSubtitleView
    private val thirdSubtitle: HorizontalSubtitleView

    init {
        // Inflating into this makes the layout's views children of this view, which the
        // findViewById calls below depend on.
        inflate(context, LayoutIds.layout_vertical_subtitle, this)

        firstSubtitle = findViewById(ViewIds.first_subtitle)
        secondSubtitle = findViewById(ViewIds.second_subtitle)
        thirdSubtitle = findViewById(ViewIds.third_subtitle)

        // init LayoutParams
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // Stacks the three rows from top to bottom.
        orientation = VERTICAL
    }

    /**
     * When safeGet yields null for an item or for its first text, that row is bound with null
     * data. The maxLines argument applies only to a row whose text has no numberOfLines.
     */
    fun bindData(
            data: List<VerticalSubtitleListingData>, textSize: Int, textColor: Int, drawable: Int? = null,
            topPadding: Int? = null, maxLines: Int = Int.MIN_VALUE,
            strokeColor: Int? = null, showTopPadding: Boolean? = null, boxShadow: Boolean = false,
    ) {
        // bind primary subtitle
        val primarySubtitleData = ListUtils2.safeGet(data, 0)?.texts?.let { ListUtils2.safeGet(it, 0) }
        // The row's own numberOfLines wins over the argument. For example, numberOfLines 2 with
        // maxLines 4 gives 2, and a null numberOfLines gives 4.
        val primaryMaxLines = primarySubtitleData?.numberOfLines ?: maxLines
        firstSubtitle.bind(
                primarySubtitleData, textSize, textColor, drawable, topPadding, primaryMaxLines, boxShadow = boxShadow,
                strokeColor = strokeColor
        )
        // Only the first row reads showTopPadding. false picks the hidden dimension, while true or
        // null falls back to topPadding and then to the default.
        val primarySubtitlePadding = if (showTopPadding == false) {
            DimenRes.top_padding_hidden
        } else {
            topPadding ?: DimenRes.top_padding_default
        }
        // The chosen value is a dimension resource id, so it is converted to pixels before it is
        // used as the top padding.
        firstSubtitle.setPadding(
            0, context.resources.getDimensionPixelSize(primarySubtitlePadding),
            0, 0
        )

        // bind secondary subtitle
        val secondSubtitleData = ListUtils2.safeGet(data, 1)?.texts?.let { ListUtils2.safeGet(it, 0) }
        val secondMaxLines = secondSubtitleData?.numberOfLines ?: maxLines
        secondSubtitle.bind(
                secondSubtitleData, textSize, textColor, drawable, topPadding, secondMaxLines, boxShadow = boxShadow,
                strokeColor = strokeColor
        )
        // The second row always uses topPadding or the default, whatever showTopPadding says.
        secondSubtitle.setPadding(0, context.resources.getDimensionPixelSize(topPadding ?: DimenRes.top_padding_default), 0, 0)

        // bind tertiary subtitle
        val tertiarySubtitleData = ListUtils2.safeGet(data, 2)?.texts?.let { ListUtils2.safeGet(it, 0) }
        val tertiaryMaxLines = tertiarySubtitleData?.numberOfLines ?: maxLines
        thirdSubtitle.bind(
                tertiarySubtitleData, textSize, textColor, drawable, topPadding, tertiaryMaxLines, boxShadow = boxShadow,
                strokeColor = strokeColor
        )
        // The third row uses the same rule as the second, so these two gaps stay the same even
        // when the first row's padding is hidden.
        thirdSubtitle.setPadding(0, context.resources.getDimensionPixelSize(topPadding ?: DimenRes.top_padding_default), 0, 0)
    }
}
