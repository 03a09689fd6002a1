/*
 * Supplies V2TitleSubtitleSnippetType84View cells for V2TitleSubtitleSnippetDataType84 items. No
 * span count is passed, so the base renderer's default applies.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetType84View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetType84View.V2TitleSubtitleSnippetType84Interaction

class V2TitleSubtitleSnippetType84VR(
    private val interaction: V2TitleSubtitleSnippetType84Interaction? = null
) : BaseViewRenderer<V2TitleSubtitleSnippetDataType84>(V2TitleSubtitleSnippetDataType84::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2TitleSubtitleSnippetDataType84> {
        // Each call builds a fresh view with the parent's context and the optional, possibly null
        // interaction, and passes that same instance as both ViewHolder arguments.
        val uiType24 = V2TitleSubtitleSnippetType84View(context = parent.context, interaction = interaction)
        return ViewHolder(uiType24, uiType24)
    }
}
