package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextFieldSnippetType3VR(
    interaction: TextFieldSnippetType3Interaction? = null,
    matchPareToTextMaxWidth: Int = 1
) : BaseViewRenderer<TextFieldSnippetType3Data>(TextFieldSnippetType3Data::class.java, matchPareToTextMaxWidth) {
    /**
     * Builds the view in code with null attrs, style 0 and a null fourth argument. The one view
     * instance is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextFieldSnippetType3Data> {
        val view =
            TextFieldSnippetType3View(parent.context, null, 0, null)
        return ViewHolder(view, view)
    }
}
