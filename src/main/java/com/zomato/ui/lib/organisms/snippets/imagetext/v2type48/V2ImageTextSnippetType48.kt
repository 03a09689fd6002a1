/*
 * Adds a bottom button under the image, title and subtitle that the base view draws from the data.
 * setData lets the base fill those first, then sets the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleSubtitleSnippetView

/** The v2 type 48 image-text snippet: its image, title, subtitle and bottom button. */
class V2ImageTextSnippetType48 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageTitleSubtitleSnippetView<V2ImageTextSnippetDataType48>(context, attrs, 0, { it.imageData }, { it.titleData }, { it.subtitleData }) {

    private val button = ZButton(context)

    init {
        addView(button)
    }

    override fun setData(data: V2ImageTextSnippetDataType48?) {
        super.setData(data)
        // On null data the button keeps its last content.
        data ?: return
        button.setButtonData(data.bottomButton)
    }
}
