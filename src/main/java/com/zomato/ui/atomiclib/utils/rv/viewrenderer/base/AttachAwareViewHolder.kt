package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener

/**
 * A ViewHolder that hears when its view is attached to and detached from the window (the adapter
 * calls these), for views that start and stop work such as timers or videos.
 */
abstract class AttachAwareViewHolder<T>(
    itemView: View,
    dataConsumer: DataConsumer<T>?
) : ViewHolder<T>(itemView, dataConsumer), WindowAttachmentListener

/**
 * An AttachAwareViewHolder that hands the attach and detach calls to a listener, usually the
 * item view itself.
 */
open class AttachAwareViewHolderImpl<T>(
    itemView: View,
    dataConsumer: DataConsumer<T>?,
    private val attachListener: WindowAttachmentListener?
) : AttachAwareViewHolder<T>(itemView, dataConsumer) {

    override fun onAttachToWindow() {
        attachListener?.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        attachListener?.onDetachFromWindow()
    }
}

/**
 * A ViewHolder whose item view (holderView) also shows the data.
 */
open class ViewRendererHolder<T>(
    itemView: View,
    holderView: DataConsumer<T>?
) : ViewHolder<T>(itemView, holderView)
