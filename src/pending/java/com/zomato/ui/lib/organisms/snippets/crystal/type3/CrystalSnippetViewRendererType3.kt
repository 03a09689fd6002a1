/*
 * Builds RecyclerView holders for CrystalSnippetDataType3 by creating a CrystalSnippetView in code
 * and wrapping it, with viewType defaulting to 1.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetViewRendererType3(viewType: Int = 1) :
    BaseViewRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<CrystalSnippetDataType3> = CrystalSnippetView(parent.context).apply {
        // A view built in code has no layout params, so these are set before wrapping: the row
        // fills the parent's width and takes its content's height.
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }.run {
        // The same view is passed as both holder arguments.
        ViewRendererHolder(this, this)
    }
}
