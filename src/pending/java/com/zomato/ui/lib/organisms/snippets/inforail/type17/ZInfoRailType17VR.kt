/*
 * Recycler renderer for ZInfoRailType17Data items that creates an InfoRailType17View for each row.
 * Updates arriving as InfoRailType17Payload are applied through the view's bindPayload.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZInfoRailType17VR(
    private val listener: InfoRailType17View.Listener? = null,
    private val extraViewRenderers: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<ZInfoRailType17Data>(ZInfoRailType17Data::class.java) {

    override fun rebindView(item: ZInfoRailType17Data, viewHolder: ViewHolder<ZInfoRailType17Data>?, payloads: List<Any>) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads of other types are skipped, and so is a null viewHolder.
        payloads.forEach {
            if (it is InfoRailType17Payload) {
                val view = viewHolder?.itemView
                if (view is InfoRailType17View) {
                    view.bindPayload(it)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZInfoRailType17Data> {
        // Layout params are not set here, unlike the type 16 and type 18 renderers.
        val view = InfoRailType17View(parent.context, listener = listener, extraViewRenderers = extraViewRenderers)
        return ViewHolder(view, view)
    }
}
