/*
 * Renders V2ImageTextSnippetDataType46 items in a V2ImageTextSnippetType46View. Its layout is set
 * from DimenRes.layoutSpacing and the width value that was given to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.applyLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46View

/**
 * viewWidth defaults to 1 and is forwarded to the base class. createViewHolder reads it back from
 * there, since this constructor parameter is not a property.
 */
class V2ImageTextSnippetType46VR(viewWidth: Int = 1, private val interactionHandler: ClickListener? = null) : BaseViewRenderer<V2ImageTextSnippetDataType46>(
    V2ImageTextSnippetDataType46::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType46> {
        val context = parent.context
        val view2 = V2ImageTextSnippetType46View(context, interactionHandler = interactionHandler)
        // Layout is applied once at creation, so every holder from this renderer uses the same
        // spacing and width.
        view2.applyLayout(DimenRes.layoutSpacing, viewWidth)
        return ViewHolder(view2, view2)
    }
}
