/*
 * Extends the title-subtitle snippet with a second subtitle and a bottom button, padded 12 dp on
 * every side. setData stores the item for the click listener, fills the extra views, then draws a
 * rounded background when a colour resolves.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/**
 * The v2 image-text type 9 snippet: its title, two subtitles and bottom button on the snippet's
 * background, with its border; a tap hands the data to the interaction.
 */
class V2ImageTextType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    private val interaction: V2ImageTextType9Interaction? = null
) : TitleSubtitleSnippetView<V2ImageTextSnippetDataType9>(context, attrs, defStyleAttr, { it.titleData }, { it.subtitleData }) {

    private var data: V2ImageTextSnippetDataType9? = null
    private val subtitle2 = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        // 12 dp in pixels; at density 2 each side gets 24 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(subtitle2)
        addView(bottomButton)
        setOnClickListener { interaction?.onImageTextType9V2Click(data) }
    }

    override fun setData(data: V2ImageTextSnippetDataType9?) {
        this.data = data
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        bottomButton.setButtonData(data.bottomButton)
        // The button collapses when its text is null or empty, so its slot takes no space.
        bottomButton.visibility = if (data.bottomButton?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The snippet's own colour wins over the base background colour; if neither resolves, the
        // background is left as it is.
        val color = ViewUtils2.getColor(context, data.snippetBgColor ?: data.getBgColor())
        if (color != null) {
            // Takes the top-left corner radius, else cornerRadius, else 0, in dp; a radius of 8 at
            // density 3 gives 24 px.
            val radius = data.snippetCornerRadiusData?.topLeftRadius ?: data.cornerRadius ?: 0f
            ViewUtils2.setRoundedBackground(this, color, radius * resources.displayMetrics.density, ViewUtils2.getColor(context, data.borderColor))
        }
    }
}
