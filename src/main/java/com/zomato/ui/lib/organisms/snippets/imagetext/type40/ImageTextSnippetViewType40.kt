package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The type 40 image-text snippet: its image, then its title and subtitle, then its icon, in a row.
 * A tap on the row (its click container) goes to the listener with the shown data.
 */
class ImageTextSnippetViewType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interactionListener: ImageTextType40ClickListener? = null
) : ImageTextRowView<ImageTextSnippetDataType40>(context, attrs, 0, { it.titleData }, { it.subTitleData }, { it.imageData }) {

    interface ImageTextType40ClickListener {
        fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    }

    private val icon = ZIconFontTextView(context)
    private var currentData: ImageTextSnippetDataType40? = null

    init {
        id = ViewIds.click_container
        addView(icon)
        setOnClickListener { interactionListener?.onType40ItemClicked(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType40?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setIconData(icon, data.iconData)
    }
}
