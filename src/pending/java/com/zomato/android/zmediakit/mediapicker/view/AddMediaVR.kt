/*
 * Renders AddNewMediaData rows by creating an AddMediaView for each view holder.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.ViewGroup
import com.zomato.android.zmediakit.mediapicker.repo.AddNewMediaData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AddMediaVR(
    private val listener: AddMediaListener? = null,
    private val spanCount: Int = 1
) : BaseViewRenderer<AddNewMediaData>(AddNewMediaData::class.java) {

    /**
     * Builds a fresh AddMediaView from the parent's context with this renderer's listener and
     * spanCount; the same view fills both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<AddNewMediaData> {
        val view = AddMediaView(parent.context, listener = listener, spanCount = spanCount)
        return ViewHolder(view, view)
    }
}
