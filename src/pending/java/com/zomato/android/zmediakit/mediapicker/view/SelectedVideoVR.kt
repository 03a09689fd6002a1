/*
 * Renders SelectedVideoData rows as SelectedVideoView items that share one listener and span
 * count.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.ViewGroup
import com.zomato.android.zmediakit.mediapicker.repo.SelectedVideoData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class SelectedVideoVR(
    private val listener: SelectedMediaListener? = null,
    private val spanCount: Int = 1
) : BaseViewRenderer<SelectedVideoData>(SelectedVideoData::class.java) {

    /**
     * Each holder gets a new SelectedVideoView built from the parent's context, used as both
     * ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SelectedVideoData> {
        val view = SelectedVideoView(parent.context, listener = listener,spanCount = spanCount)
        return ViewHolder(view, view)
    }

}
