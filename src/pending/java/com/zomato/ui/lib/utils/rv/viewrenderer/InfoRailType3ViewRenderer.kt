/*
 * Renders InfoRailType3Data rows as InfoRailType3Snippet views with the optional interaction and
 * the base class's default viewType. Unlike the Type8 and Type9 renderers, it sets no layout
 * params. Its createViewHolder is declared to return a nullable holder, but this body always
 * returns one.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Snippet

class InfoRailType3ViewRenderer(
    private val interaction: InfoRailType3Snippet.InfoRailType3Interaction? = null
) : BaseViewRenderer<InfoRailType3Data>(InfoRailType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType3Data>? {
        val context = parent.context
        val view = InfoRailType3Snippet(context = context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
