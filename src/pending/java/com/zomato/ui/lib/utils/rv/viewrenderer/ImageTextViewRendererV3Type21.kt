/*
 * Builds the list rows for V3ImageTextSnippetDataType21, with a layout config type that defaults
 * to 2; the other renderers here that take one default to 1. createViewHolder builds the snippet
 * from the context alone and sizes it with setSnippetWidth from the page-side spacing and
 * viewWidth. It then hands the snippet the optional listener through setInteraction before
 * wrapping it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetType21.V3ImageTextType21ClickListener

class ImageTextViewRendererV3Type21(
    private val interaction: V3ImageTextType21ClickListener? = null,
    layoutConfigType: Int = 2,
) : BaseViewRenderer<V3ImageTextSnippetDataType21>(V3ImageTextSnippetDataType21::class.java, layoutConfigType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType21> {
        val it = V3ImageTextSnippetType21(parent.context)
        it.setSnippetWidth(R.dimen.sushi_spacing_page_side, viewWidth)
        // The listener is passed through a setter after construction rather than as a constructor
        // argument, and a null listener is passed on as is.
        it.setInteraction(interaction)
        // Only the view is given to ViewHolder here.
        return ViewHolder(it)
    }
}
