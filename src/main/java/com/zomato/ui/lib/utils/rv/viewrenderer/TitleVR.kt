/*
 * Supplies the list renderer for TitleRvData rows. It builds a TitleView with a minimum height
 * taken from a dimension resource, then wraps it in a holder that relays window attach and detach
 * events to the view. For tracking, it reports the item's button data unless the title is all
 * caps. The click target is found by a fixed view id inside the row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.rv.setupDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolderImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteractionHandler
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleView

class TitleVR(
    private val interactionHandler: TitleInteractionHandler? = null
) : BaseViewRendererV2<TitleRvData>(TitleRvData::class.java) {

    /**
     * The tracking source is chosen per item. An all-caps title yields null; otherwise the result
     * is buttonData, so isAllCaps = false with a button set returns that button.
     */
    override fun getTrackingDataProvider(item: TitleRvData): Trackable? {
        return if (item.isAllCaps) {
            null
        } else {
            item.buttonData
        }
    }

    /**
     * Returns null when v is null or when no descendant carries ViewIds.clickView.
     */
    override fun getClickView(v: View?): View? {
        return v?.findViewById(ViewIds.clickView)
    }

    // Forwards window attach/detach events to the title view
    class TitleViewHolder(
        private val titleView: TitleView
    ) : AttachAwareViewHolderImpl<TitleRvData>(titleView, titleView, null) {
        override fun onAttachToWindow() {
            // The base hook runs before the view's own hook. Dropping this super call would skip
            // the base class's attach handling.
            super.onAttachToWindow()
            titleView.onAttachToWindow()
        }

        override fun onDetachFromWindow() {
            super.onDetachFromWindow()
            titleView.onDetachFromWindow()
        }
    }

    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<TitleRvData> {
        // Every TitleView created here shares the constructor's interactionHandler, which may be
        // null.
        val titleView = TitleView(parent.context, null, 0, interactionHandler)
        // The dimension resource is converted to pixels for this context before it is used as the
        // floor height.
        titleView.minimumHeight = getDimenPx(parent.context, DimenRes.titleMinHeight)
        titleView.setupDefaults()
        return TitleViewHolder(titleView)
    }
}
