/*
 * Renders TextFieldSnippetType4Data items in a recycler list by building one
 * TextFieldSnippetType4View per holder from the parent's context alone.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextFieldSnippetType4VR(
    matchPareToTextMaxWidth: Int = 1
) : BaseViewRenderer<TextFieldSnippetType4Data>(TextFieldSnippetType4Data::class.java, matchPareToTextMaxWidth) {
    /**
     * The one view instance is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextFieldSnippetType4Data> {
        val view = TextFieldSnippetType4View(context = parent.context)
        return ViewHolder(view, view)
    }
}
