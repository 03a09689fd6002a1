/*
 * Recycler renderer for OtpFieldSnippetType1Data: each new view holder gets a fresh
 * OtpFieldSnippetType1View that carries the optional listener, registered under the given view
 * type, which defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class OtpFieldSnippetType1VR(
    private val listener: OtpFieldSnippetType1View.Listener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<OtpFieldSnippetType1Data>(OtpFieldSnippetType1Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<OtpFieldSnippetType1Data> {
        val view = OtpFieldSnippetType1View(parent.context, listener = listener)
        return ViewHolder(view, view)
    }
}
