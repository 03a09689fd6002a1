/*
 * Turns list items of type ZV3ImageTextSnippetDataType32 into V3ImageTextView rows.
 * createViewHolder builds and sizes the view once, while rebindView handles partial updates by
 * passing payloads on to that view instead of doing a full bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.ResetPayload
import com.zomato.ui.atomiclib.utils.BgColorPayload
import com.zomato.ui.atomiclib.utils.LayoutUtils
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.DimenRes

class V3ImageTextViewRendererType32(
    private val stringRes: StringRes? = null,
    viewType: Int = 1
) : BaseViewRenderer<ZV3ImageTextSnippetDataType32>(
    ZV3ImageTextSnippetDataType32::class.java,
    viewType
) {
    /**
     * Runs the base rebind first, then each payload in list order. Payload types other than the
     * three below are ignored, and a null holder or an item view that is not a V3ImageTextView
     * skips the call.
     */
    override fun rebindView(item: ZV3ImageTextSnippetDataType32, holder: ViewHolder<ZV3ImageTextSnippetDataType32>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is ResetPayload -> (holder?.itemView as? V3ImageTextView)?.resetView()
                is BgColorPayload -> (holder?.itemView as? V3ImageTextView)?.updateBgColor(payload.bgColor)
                is SelectionPayload -> (holder?.itemView as? V3ImageTextView)?.updateSelection(payload.isSelected)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType32> {
        val v3ImageTextView = V3ImageTextView(
            context = parent.context,
            stringRes = stringRes
        )
        LayoutUtils.applyLayoutParams(v3ImageTextView, DimenRes.snippetLayoutDimen, viewWidth)
        // The same view is given as both arguments of the holder.
        return ViewRendererHolder(v3ImageTextView, v3ImageTextView)
    }
}
