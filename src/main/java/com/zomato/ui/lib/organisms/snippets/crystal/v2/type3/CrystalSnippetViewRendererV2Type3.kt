/*
 * Lets a recycler list build rows for CrystalSnippetDataType3 items, each shown by a
 * CrystalSnippetViewType3 that is given the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class CrystalSnippetViewRendererV2Type3(
    private val listener: CrystalSnippetViewType3.Listener? = null,
    orientation: Int = LinearLayout.VERTICAL
) : BaseViewRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java, orientation) {

    /**
     * Each row gets a new full-width, content-height view passed twice to ViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<CrystalSnippetDataType3> {
        // Passes a null attribute set and a zero default style.
        val v = CrystalSnippetViewType3(parent.context, null, 0, listener)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(v, v)
    }
}
