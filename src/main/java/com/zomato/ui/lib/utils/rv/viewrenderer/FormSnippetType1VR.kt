/*
 * Creates the row views for type 1 form items, handing the renderer's one listener to every view,
 * so all form rows in a list report to the same host.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1Listener
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

/** Renders ZFormSnippetDataType1 items as type 1 forms; their focus and button taps go to the listener. */
class FormSnippetType1VR(private val listener: FormSnippetType1Listener? = null) :
    BaseViewRenderer<ZFormSnippetDataType1>(ZFormSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZFormSnippetDataType1> {
        // The listener is named because the view's second parameter is attrs, which stays null
        // here.
        val view = FormSnippetType1View(parent.context, listener = listener)
        // The same view is passed twice, as the row's view and as the DataConsumer that takes each
        // item.
        return ViewHolder(view, view)
    }
}
