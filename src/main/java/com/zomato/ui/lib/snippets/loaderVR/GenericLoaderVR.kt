/*
 * Creates the row view for LoaderData2 items: a LoaderView that fills its parent in both
 * directions, wrapped in a ViewHolder.
 */
package com.zomato.ui.lib.snippets.loaderVR

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class GenericLoaderVR : BaseViewRenderer<LoaderData2>(LoaderData2::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<LoaderData2> {
        val view: View = LoaderView(parent.getContext())
        // Because both sides use MATCH_PARENT, the loader takes the whole slot the parent gives
        // it.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder<LoaderData2>(view)
    }
}
