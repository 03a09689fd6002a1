/*
 * Renders InputTextSnippetType5Data rows as InputTextSnippetType5 views and changes a bound view
 * in place through payloads. rebindView runs the base rebind first. For each payload it then
 * applies an input config or an error message, or clears the edit text's focus.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data

class InputTextViewRendererType5(
    private val interaction: InputTextSnippetType5.InputTextType5Interaction? = null
) : BaseViewRenderer<InputTextSnippetType5Data>(
    InputTextSnippetType5Data::class.java
) {

    override fun rebindView(
        item: InputTextSnippetType5Data,
        holder: ViewHolder<InputTextSnippetType5Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            val inputTextSnippetType5 = holder?.itemView as? InputTextSnippetType5
            // Payloads are handled in list order. For example, an InputConfigPayload followed by
            // an ErrorMessagePayload sets the config before the error. Unmatched types are
            // skipped.
            when (payload) {
                is InputConfigPayload -> {
                    inputTextSnippetType5?.setInputConfig(payload.inputConfig)
                }
                is ErrorMessagePayload -> {
                    inputTextSnippetType5?.setErrorMessage(payload.errorMessage)
                }
                is ClearEditTextFocus -> {
                    inputTextSnippetType5?.clearEditTextFocus()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InputTextSnippetType5Data> {
        val context = parent.context
        val inputTextSnippetType5 =
            InputTextSnippetType5(context = context, interaction = interaction)
        return ViewHolder(inputTextSnippetType5, inputTextSnippetType5)
    }
}
