/*
 * Recycler view renderer for V3ImageTextSnippetDataType47 items. createViewHolder builds a
 * V3ImageTextSnippetType47View with the optional action listener and wraps it in a custom holder.
 * That holder's window attach and detach callbacks forward to the view's attachView and
 * detachView.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.RecyclerInteractionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes

class V3ImageTextViewRendererType47(
    private val actionListener: V3ImageTextSnippetType47View.ActionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType47>(V3ImageTextSnippetDataType47::class.java, viewType) {

    /**
     * The holder keeps a typed reference to the view so its lifecycle hooks can call the view's
     * attach and detach methods.
     */
    class V3ImageTextViewHolderType47(
        private val view: V3ImageTextSnippetType47View
    ) : ViewHolder<V3ImageTextSnippetDataType47>(view, view),
        WindowAttachmentListener, RecyclerInteractionListener {

        override fun onAttachToWindow() {
            view.attachView()
        }

        override fun onDetachFromWindow() {
            view.detachView()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType47> {
        val context = parent.context
        val view = V3ImageTextSnippetType47View(context, null, 0, actionListener)
        ViewUtils.e(view, DimenRes.P, viewWidth)
        // Returns the custom holder rather than a plain ViewHolder, so the holder carries the
        // WindowAttachmentListener hooks.
        return V3ImageTextViewHolderType47(view)
    }
}
