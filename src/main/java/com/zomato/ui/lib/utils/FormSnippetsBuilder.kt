package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Interaction
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR

/**
 * Builds the renderers of a form's list. A list shows each row with the first renderer that takes
 * it, so the screen's own renderers come first and win for their types; the form's default
 * renderers follow, each only for a type that none of the screen's renderers takes. The form's
 * view model hears the edits of its form fields when it is their interaction.
 */
object FormSnippetsBuilder {

    @JvmStatic
    fun getSnippets(formViewModel: Any?, screenRenderers: List<Any>): ArrayList<Any> {
        val snippets = ArrayList(screenRenderers)
        val takenTypes = screenRenderers.mapNotNull { (it as? BindingViewRenderer<*, *>)?.type }
        defaultRenderers(formViewModel as? FormFieldType2Interaction).filterTo(snippets) { it.type !in takenTypes }
        return snippets
    }

    private fun defaultRenderers(interaction: FormFieldType2Interaction?): List<BindingViewRenderer<*, *>> =
        listOf(FormFieldType2VR(interaction))
}
