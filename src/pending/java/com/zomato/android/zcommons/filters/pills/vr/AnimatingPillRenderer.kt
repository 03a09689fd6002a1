/*
 * Renders AnimatingPillData items by creating one AnimatingPillView per view holder, wired to the
 * optional pill listener. The view is wrapped in an attach-aware holder that takes it in all three
 * roles. Binding and rebinding are inherited unchanged from BaseViewRendererV2.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import com.zomato.android.zcommons.filters.pills.data.AnimatingPillData
import com.zomato.android.zcommons.filters.pills.view.AnimatingPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolderImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2

class AnimatingPillRenderer(
        private val pillListener: PillView.PillListener? = null
) : BaseViewRendererV2<AnimatingPillData>(data = AnimatingPillData::class.java) {

    override fun createViewHolder(
            parent: ViewGroup
    ): AttachAwareViewHolder<AnimatingPillData> {
        // Every holder gets a new view; unlike HorizontalPillVR, no view cache is consulted.
        val view = AnimatingPillView(parent.context, pillListener = pillListener)
        return AttachAwareViewHolderImpl(view, view, view)
    }
}
