package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The v3 type 11 image-text snippet. A tap on it goes to the interaction with the shown data.
 */
class V3ImageTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<V3ImageTextType11Data> {

    interface Interaction {
        fun onSnippetClicked(snippet: V3ImageTextType11Data?)
    }

    private var currentData: V3ImageTextType11Data? = null

    init {
        setOnClickListener { interaction?.onSnippetClicked(currentData) }
    }

    override fun setData(data: V3ImageTextType11Data?) {
        currentData = data
    }
}
