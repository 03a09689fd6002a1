/*
 * Renders InfoRailType9Data rows as InfoRailType9Snippet views and wires in the optional
 * interaction. Each view takes the full parent width and wraps its height. Only view creation is
 * overridden, so every rebind, payloads included, goes through BaseViewRenderer. viewType defaults
 * to 1 and is handed to the base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Snippet

class InfoRailSnippetType9VR(
    private val interaction: InfoRailType9Snippet.InfoRailType9Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<InfoRailType9Data>(InfoRailType9Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType9Data> {
        val context = parent.context
        val view = InfoRailType9Snippet(context = context, interaction = interaction)
        view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The snippet is both the item view and the second holder argument.
        return ViewHolder(view, view)
    }
}
