/*
 * Builds the list rows for InfoRailType7Data. createViewHolder builds an InfoRailSnippetType7 from
 * the parent's context and wraps it in a ViewHolder, passing the view as both arguments, with no
 * layout params or width sizing set here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailSnippetType7
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7ClickListener
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data

class InfoRailSnippetType7VR(
    private val clickListener: InfoRailType7ClickListener? = null,
    layoutConfigType: Int = 1
) : BaseViewRenderer<InfoRailType7Data>(InfoRailType7Data::class.java, layoutConfigType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType7Data> {
        // The renderer's clickListener is handed on under the snippet's parameter name
        // interaction, and its default of null is passed as is.
        val view = InfoRailSnippetType7(parent.context, interaction = clickListener)
        return ViewHolder(view, view)
    }
}
