/*
 * Renders TextFieldSnippetType6Data rows with TextFieldSnippetType6View and supports changing the
 * text in place. When a caller sends an InputFieldAction.UpdateInputFieldText payload, rebindView
 * passes its text to the existing view's updateText.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextFieldSnippetType6VR(
    private val interaction: TextFieldSnippetType6Interaction? = null
) : BaseViewRenderer<TextFieldSnippetType6Data>(TextFieldSnippetType6Data::class.java) {

    /**
     * Because the class is sealed, the when in rebindView can match each payload kind.
     * UpdateInputFieldText is its only subtype.
     */
    sealed class InputFieldAction {
        data class UpdateInputFieldText(val text: String) : InputFieldAction()
    }

    override fun rebindView(
        item: TextFieldSnippetType6Data,
        holder: ViewHolder<TextFieldSnippetType6Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Returns early when there is no holder or its view is not a TextFieldSnippetType6View, so
        // no payload is applied.
        val textFieldSnippetType6View = holder?.itemView as? TextFieldSnippetType6View ?: return
        payloads.forEach {
            // Payloads that are not an InputFieldAction fall through this when and are ignored.
            when (it) {
                is InputFieldAction.UpdateInputFieldText -> textFieldSnippetType6View.updateText(it.text)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextFieldSnippetType6Data> {
        return ViewHolder(
            TextFieldSnippetType6View(
                parent.context,
                interaction = interaction
            )
        )
    }
}
