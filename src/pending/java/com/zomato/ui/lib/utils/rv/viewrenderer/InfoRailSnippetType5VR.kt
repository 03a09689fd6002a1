/*
 * Builds the list rows for InfoRailType5Data. The renderer passes that class and layoutConfigType
 * to BaseViewRenderer. createViewHolder builds an InfoRailSnippetType5 with the optional click
 * listener and wraps it in a ViewHolder, setting no layout params or width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailSnippetType5
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5ClickListener
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data

class InfoRailSnippetType5VR(
    private val interaction: InfoRailType5ClickListener? = null,
    layoutConfigType: Int = 1
) : BaseViewRenderer<InfoRailType5Data>(InfoRailType5Data::class.java, layoutConfigType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType5Data> {
        // A null interaction, the default, is passed straight to the snippet.
        val it = InfoRailSnippetType5(parent.context, interaction = interaction)
        return ViewHolder(it, it)
    }
}
