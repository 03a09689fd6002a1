/*
 * Renderer bound to InfoRailType14Data items that builds the view for each holder. It forwards the
 * interaction listener and decorator list to that view.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The `in` projection on decoratorList accepts lists whose element type is any supertype of
 * BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>.
 */
class ZInfoRailType14VR(
    private val interactionListener: AeroBarClickListener.InteractionListener? = null,
    viewType: Int = 1,
    private val decoratorList: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<InfoRailType14Data>(InfoRailType14Data::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup) =
        AeroBarClickListener(
            context = parent.context,
            interactionListener = interactionListener,
            decoratorList = decoratorList
        ).apply {
            // Fills the parent's width and sizes its height to the content.
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }.run {
            // The same instance is passed as both ViewHolder arguments.
            ViewHolder(this, this)
        }
}
