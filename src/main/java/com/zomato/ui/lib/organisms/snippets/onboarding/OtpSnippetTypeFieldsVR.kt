/*
 * Renders OTPSnippetTypeFieldsData items. Each new holder wraps a freshly built
 * OtpSnippetTypeFieldsView that gets the renderer's interaction listener, and that same view is
 * passed as both holder arguments.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class OtpSnippetTypeFieldsVR(
    viewType : Int = 1,
    private var interactionListener: OtpSnippetInteractionListener? = null,
) : BaseViewRenderer<OTPSnippetTypeFieldsData>(OTPSnippetTypeFieldsData::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<OTPSnippetTypeFieldsData> {
        val view = OtpSnippetTypeFieldsView(parent.context, interactionListener = interactionListener)
        return ViewHolder(view, view)
    }
}
