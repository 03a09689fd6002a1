/*
 * Extends the base image-text row with a second subtitle in the base's text column and with a
 * vertical right column holding a title, an icon and two buttons. setData lets the base fill the
 * image, title and subtitle, then sets the added views. Taps reach the interaction only from the
 * two buttons, and each button sends the data it holds at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The v3 type 3 image-text snippet: its left image, its title and subtitles, its right title and
 * icon, and its two right buttons. A tap on a button hands that button to the interaction.
 */
class V3ImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : ImageTextRowView<V3ImageTextSnippetDataType3>(context, attrs, 0, { it.title }, { it.subtitle }, { it.leftImage }) {

    // The only callback; this class sets no click listener on the row itself.
    interface Interaction {
        fun onButtonClicked(button: ButtonData?)
    }

    private val subtitle2 = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val icon = ZIconFontTextView(context)
    private val rightButton = ZButton(context)
    private val rightButton2 = ZButton(context)

    init {
        // texts is the base's text column, so subtitle2 sits under the base's subtitle.
        texts.addView(subtitle2)
        val right = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(rightTitle)
            addView(icon)
            addView(rightButton)
            addView(rightButton2)
        }
        addView(right)
        // Sends the ZButton's currentData as it is at tap time, not this snippet's data.
        rightButton.setOnClickListener { interaction?.onButtonClicked(rightButton.currentData) }
        rightButton2.setOnClickListener { interaction?.onButtonClicked(rightButton2.currentData) }
    }

    override fun setData(data: V3ImageTextSnippetDataType3?) {
        super.setData(data)
        // On null data it returns after the base call, and the added views keep their earlier
        // content.
        data ?: return
        ViewUtils2.setTextData(subtitle2, data.subtitle2)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        ViewUtils2.setIconData(icon, data.icon)
        rightButton.setButtonData(data.rightButton)
        rightButton2.setButtonData(data.rightButton2)
    }
}
