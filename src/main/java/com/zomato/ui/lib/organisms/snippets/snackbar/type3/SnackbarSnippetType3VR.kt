/*
 * Plugs type-3 snackbar data into the recycler view-renderer framework. The base renderer is
 * registered for SnackbarSnippetDataType3 under the given view type. createViewHolder builds a new
 * SnackbarSnippetType3View for each holder it is asked for.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

// The interaction is handed to each created view.
class SnackbarSnippetType3VR(
    private val interaction: SnackbarSnippetType3View.Interaction? = null,
    viewType: Int = 1,
) : BaseViewRenderer<SnackbarSnippetDataType3>(SnackbarSnippetDataType3::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SnackbarSnippetDataType3> {
        val snippetView =
            SnackbarSnippetType3View(parent.context, interaction = interaction).apply {
                // Matching the parent's width and wrapping content height makes the snackbar span
                // the list and size itself to its content.
                layoutParams =
                    ViewGroup
                        .LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT,
                        )
            }
        return ViewHolder(snippetView, snippetView)
    }
}
