/*
 * Renders SelectedImageData rows as SelectedImageView items, passing a shared listener and span
 * count to each view.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.ViewGroup
import com.zomato.android.zmediakit.mediapicker.repo.SelectedImageData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class SelectedImageVR(
    private val listener: SelectedMediaListener? = null,
    private val spanCount: Int = 1
) : BaseViewRenderer<SelectedImageData>(SelectedImageData::class.java) {

    /**
     * Only delegates to the base binding, so any per-item work happens in the base renderer.
     */
    override fun bindView(item: SelectedImageData, holder: ViewHolder<SelectedImageData>?){
        super.bindView(item, holder)
    }
    /**
     * Each holder gets a new SelectedImageView, used as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SelectedImageData> {
        val view = SelectedImageView(parent.context, listener = listener, spanCount = spanCount)
        return ViewHolder(view, view)
    }
}
