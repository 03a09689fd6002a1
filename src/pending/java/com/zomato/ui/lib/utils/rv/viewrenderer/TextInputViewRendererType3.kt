/*
 * Provides a renderer for ZInputTextDataType3 built on the V2 renderer base. Each holder wraps a
 * new ZInputTextView that carries the shared optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolderV2
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextView

class TextInputViewRendererType3(
    private val interaction: ZInputTextView.ZInputTextInteraction? = null
):BaseViewRendererV2<ZInputTextDataType3>(ZInputTextDataType3::class.java){
    override fun createViewHolder(parent: ViewGroup): ViewHolderV2<ZInputTextDataType3> {
        val view = ZInputTextView(parent.context, interaction = interaction)
        // The same view is passed as all three ViewHolderV2 arguments.
        return ViewHolderV2(view,view,view)
    }
}
