package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/**
 * Shows a form field snippet (FormFieldType2View), whose edits go to [interaction]. Besides a full
 * bind it takes the form's partial updates: focus to one field, and its error shown or hidden.
 */
open class FormFieldViewRenderer(
    private val interaction: FormFieldType2Interaction? = null
) : BaseViewRenderer<FormFieldDataType2>(FormFieldDataType2::class.java) {

    sealed class Payload {
        /** Puts the cursor in the field whose id is [key]. */
        data class ConsumeFocus(val key: String?) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FormFieldDataType2> =
        ViewHolder(FormFieldType2View(parent.context, interaction))

    override fun rebindView(item: FormFieldDataType2, holder: ViewHolder<FormFieldDataType2>?, payloads: List<Any>) {
        val view = holder?.itemView as? FormFieldType2View
        if (view == null) {
            super.rebindView(item, holder, payloads)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                is Payload.ConsumeFocus -> view.consumeFocus(payload.key)
                is ViewRendererPayloads.Payload.ToggleErrorPayload -> view.toggleError(payload.showError, payload.errorText, payload.inputFieldId)
                else -> onPayload(view, payload) ?: view.setData(item)
            }
        }
    }

    /** A payload of a subclass's own; null when it is none, and the row is bound again. */
    protected open fun onPayload(view: FormFieldType2View, payload: Any): Unit? = null
}
