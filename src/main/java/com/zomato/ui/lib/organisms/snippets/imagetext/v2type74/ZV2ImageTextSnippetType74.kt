/*
 * Builds the type 74 card inside a CardView as one vertical column: a cropped image that takes the
 * leftover height, the top title and subtitle, and a bottom block with its own title and subtitle.
 * setData reads every field null-safely and never returns early, so null data or a missing
 * container reaches each view as null. The bottom block's colour is set or cleared on every call.
 * setCardElevation lets a caller set the elevation from a dimension resource.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 74 card: its top image and texts over its bottom container's texts on the container's
 * colour, in the plainest form; the overlay is the caller's, as the scratch screen draws it.
 */
class ZV2ImageTextSnippetType74 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr), DataConsumer<V2ImageTextSnippetDataType74> {

    private val image = ZRoundedImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottom = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val bottomTitle = ZTextView(context)
    private val bottomSubtitle = ZTextView(context)

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Height 0 with weight 1 gives the image whatever height the texts leave.
        column.addView(image, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(title)
        column.addView(subtitle)
        bottom.addView(bottomTitle)
        bottom.addView(bottomSubtitle)
        column.addView(bottom, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun setData(type: V2ImageTextSnippetDataType74?) {
        // The image is the first of the top container's images, or null when the list is empty or
        // missing.
        val top = type?.topContainer
        ViewUtils2.setImageData(image, top?.images?.firstOrNull())
        ViewUtils2.setTextData(title, TextData2.create(24, top?.titleData))
        ViewUtils2.setTextData(subtitle, TextData2.create(22, top?.subtitleData))
        ViewUtils2.setTextData(bottomTitle, TextData2.create(22, type?.bottomContainer?.titleData))
        ViewUtils2.setTextData(bottomSubtitle, TextData2.create(21, type?.bottomContainer?.subtitleData))
        val bgColor = ViewUtils2.getColorFromData(context, type?.bottomContainer?.bgColor)
        // Cleared when no colour resolves, so a reused card does not keep the colour of earlier
        // data.
        if (bgColor != null) bottom.setBackgroundColor(bgColor) else bottom.background = null
    }

    /**
     * Takes a dimension resource id, not a value, and writes the resolved pixel size to the view's
     * elevation.
     */
    fun setCardElevation(dimenRes: Int) {
        elevation = ViewUtils2.getDimenPx(context, dimenRes).toFloat()
    }
}
