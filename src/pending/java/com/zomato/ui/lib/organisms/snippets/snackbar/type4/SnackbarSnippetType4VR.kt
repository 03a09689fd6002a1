/*
 * Renderer that builds type4 snackbar views for a recycler list. Each new holder wraps a fresh
 * view made with the shared optional config and given full parent width.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class SnackbarSnippetType4VR(
    private val config: SnackbarSnippetType4.Config? = null,
    type: Int = 1
): BaseViewRenderer<SnackbarSnippetDataType4>(SnackbarSnippetDataType4::class.java, type) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SnackbarSnippetDataType4> {
        return SnackbarSnippetType4(parent.context, config = config).apply {
            // Width fills the parent and height wraps the content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.run {
           // The same view is passed as both ViewHolder arguments.
           ViewHolder(this, this)
        }
    }
}
