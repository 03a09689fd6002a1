/*
 * Renders ProgressData items with a ProgressCircleType1 view created from the parent's context,
 * and pushes each item to the holder after the base binding.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.progress.ProgressData
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressCircleType1

/**
 * JvmOverloads also gives Java callers a no-argument constructor that uses priority 1, which is
 * forwarded to the base renderer.
 */
class ProgressCircleViewRendererType1 @JvmOverloads constructor(
    priority: Int = 1
) : BaseViewRenderer<ProgressData>(ProgressData::class.java, priority) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ProgressData> = ProgressCircleType1(
        parent.context
    ).let {
        ViewHolder(it, it)
    }

    override fun bindView(item: ProgressData, holder: ViewHolder<ProgressData>?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }
}
