/*
 * Builds the type 37 snippet as a horizontal row: a weighted column of three texts fills the
 * width, and the right button sits at the end. The constructor wires both click listeners once,
 * and they read the data field at tap time, so they act on whatever setData stored last. setData
 * fills the texts and the button, hides the button when its text is empty, and draws a rounded,
 * bordered background only when a colour resolves.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The v2 image-text type 37 snippet: its title, subtitles and right button on the snippet's
 * background; a tap on the snippet hands on its click action, a tap on the button the button's.
 */
class V2ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    private val interaction: V2ImageTextInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataConsumer<V2ImageTextSnippetDataType37> {

    /**
     * Read by the click listeners at tap time; it stays null until setData runs, so an earlier tap
     * passes null.
     */
    private var data: V2ImageTextSnippetDataType37? = null
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val rightButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        // 12dp in pixels; for example, 36 at density 3.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(title)
        texts.addView(subtitle)
        texts.addView(subtitle2)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
        setOnClickListener { interaction?.onV2ImageTextSnippetType37SnippetClicked(data?.clickAction) }
        rightButton.setOnClickListener {
            // Sends the whole data together with the button's click action; both are null before
            // setData.
            interaction?.onV2ImageTextSnippetType37RightButtonClicked(data, data?.rightButton?.clickAction)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType37?) {
        this.data = data
        // Null data is still stored, so later taps send null, but the views keep their previous
        // content.
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        rightButton.setButtonData(data.rightButton)
        // Set on every call, visible or gone, so a reused view does not keep the visibility of
        // earlier data.
        rightButton.visibility = if (data.rightButton?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // snippetBg wins over bgColor; if neither resolves to a colour, the background is cleared
        // below.
        val color = ViewUtils2.getColor(context, data.snippetBg ?: data.bgColor)
        if (color != null) {
            // One radius in dp is taken from topLeftRadius, else from cornerRadius, else 0, and
            // converted to pixels below; for example, 8 at density 2 gives 16px.
            val radius = data.snippetCornerRadiusData?.topLeftRadius ?: data.cornerRadius ?: 0f
            ViewUtils2.setRoundedBackground(this, color, radius * resources.displayMetrics.density, ViewUtils2.getColor(context, data.borderColor))
        } else {
            // Cleared so that a reused view drops a background from earlier data.
            background = null
        }
    }
}
