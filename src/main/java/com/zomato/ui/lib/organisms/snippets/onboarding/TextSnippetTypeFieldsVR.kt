/*
 * Registers TextSnippetTypeFieldsData with the base renderer. createViewHolder builds a new
 * TextSnippetTypeFieldsView for each holder and passes that same view as both ViewHolder
 * arguments.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextSnippetTypeFieldsVR(defaultLayoutId: Int = 1) :
    BaseViewRenderer<TextSnippetTypeFieldsData>(TextSnippetTypeFieldsData::class.java, defaultLayoutId) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetTypeFieldsData> {
        val view = TextSnippetTypeFieldsView(parent.context)
        return ViewHolder(view, view)
    }
}
