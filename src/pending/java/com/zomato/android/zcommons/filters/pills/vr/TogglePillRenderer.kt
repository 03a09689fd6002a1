/*
 * Renders TogglePillData items by creating one TogglePillView per view holder, wired to the
 * optional pill listener. The view is wrapped in an attach-aware holder that takes it in all three
 * roles. Binding and rebinding are inherited unchanged from BaseViewRendererV2.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import com.zomato.android.zcommons.filters.pills.data.TogglePillData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.view.TogglePillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolderImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2

class TogglePillRenderer(
        private val pillListener: PillView.PillListener? = null
) : BaseViewRendererV2<TogglePillData>(data = TogglePillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<TogglePillData> {
        // Every holder gets a new view with the same listener; no cached view is reused.
        val view = TogglePillView(parent.context, pillListener = pillListener)
        return AttachAwareViewHolderImpl(view, view, view)
    }
}
