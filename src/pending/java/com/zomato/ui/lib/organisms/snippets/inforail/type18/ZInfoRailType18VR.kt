/*
 * Recycler renderer that shows ZInfoRailType18Data in an AeroBarClickListener view. It does not
 * override rebindView, so payload rebinds follow the base renderer's behaviour.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

// viewType is passed on to the base renderer.
class ZInfoRailType18VR(
    private val listener: AeroBarClickListener.ClickListener? = null,
    viewType: Int = 1,
    private val extraViewRenderers: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<ZInfoRailType18Data>(ZInfoRailType18Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZInfoRailType18Data> {
        // The view is full width and wraps its height. It receives the listener and
        // extraViewRenderers given to this renderer.
        val view = AeroBarClickListener(parent.context, clickListener = listener, extraViewRenderers = extraViewRenderers).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The one view serves as both the holder's item view and its bind target.
        return ViewHolder(view, view)
    }
}
