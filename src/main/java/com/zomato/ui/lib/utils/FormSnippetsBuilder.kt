package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR

/**
 * Builds the renderers of a form's list. A list shows each row with the first renderer that takes
 * it, so the screen's own renderers come first and win for their types; the form's default
 * renderers follow, each only for a type that none of the screen's renderers takes.
 */
object FormSnippetsBuilder {

    @JvmStatic
    fun getSnippets(@Suppress("UNUSED_PARAMETER") formViewModel: Any?, screenRenderers: List<Any>): ArrayList<Any> {
        val snippets = ArrayList(screenRenderers)
        val takenTypes = screenRenderers.mapNotNull { (it as? BindingViewRenderer<*, *>)?.type }
        defaultRenderers().filterTo(snippets) { it.type !in takenTypes }
        return snippets
    }

    private fun defaultRenderers(): List<BindingViewRenderer<*, *>> = listOf(FormFieldType2VR())
}
