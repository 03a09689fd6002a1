package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/** The partial rebind payloads that a list hands its renderers. */
object ViewRendererPayloads {
    sealed class Payload {
        /** The row takes the updated data; [animate] says whether the change animates. */
        data class UpdateSnippetPayload(val data: UpdateSnippetActionData?, val animate: Boolean) : Payload()

        /**
         * The row shows [errorText] under its field [inputFieldId] (its first field when none is
         * named) while [showError] is true, and hides that error otherwise.
         */
        data class ToggleErrorPayload(val showError: Boolean?, val errorText: String?, val inputFieldId: String? = null) : Payload()
    }
}
