/*
 * Supplies recycler rows for ZInfoRailType13Data by creating a ZInfoRailType13View for each holder
 * and passing along the renderer list this renderer was built with.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZInfoRailType13VR(
        private val rendererList: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<ZInfoRailType13Data>(ZInfoRailType13Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZInfoRailType13Data> {
        val context = parent.context
        val view = ZInfoRailType13View(context, null, 0, rendererList)
        return ViewHolder(view)
    }
}
