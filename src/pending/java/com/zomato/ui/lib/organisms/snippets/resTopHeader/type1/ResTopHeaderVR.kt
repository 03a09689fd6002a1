/*
 * Builds views for ResTopHeaderData items, handing each new ResTopHeaderView the single listener
 * given to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ResTopHeaderVR(
    private val interactionListener: ResTopHeaderView.InteractionListener? = null
) : BaseViewRenderer<ResTopHeaderData>(
    ResTopHeaderData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ResTopHeaderData> {
        val content = ResTopHeaderView(parent.context, interactionListener = interactionListener)
        // The view takes the full parent width, and its height follows its own content.
        content.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        // The same view is passed as both ViewHolder arguments.
        return ViewHolder(content, content)
    }
}
