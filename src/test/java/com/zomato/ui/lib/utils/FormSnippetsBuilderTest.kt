/*
 * Checks how FormSnippetsBuilder.getSnippets, given null as its first argument, merges a screen's
 * renderers with its defaults. A screen renderer comes first and the default form field renderer
 * follows. When the screen already gives a renderer for FormFieldDataType2, the screen's renderer
 * is the only entry. ScreenRenderer only declares the data class it handles and throws if asked
 * for a view.
 */
package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FormSnippetsBuilderTest {

    private class ScreenRenderer<T>(type: Class<T>) : BaseViewRenderer<T>(type) {
        override fun createViewHolder(parent: ViewGroup): ViewHolder<T> = throw UnsupportedOperationException()
    }

    @Test
    fun theScreensRendererWinsAndTheDefaultsShowTheOtherTypes() {
        val timers = ScreenRenderer(TimerSnippetDataType2::class.java)
        val snippets = FormSnippetsBuilder.getSnippets(null, listOf(timers))
        assertEquals(timers, snippets[0])
        assertTrue(snippets[1] is FormFieldType2VR)

        val adapter = UniversalAdapter(snippets)
        adapter.getItems().addAll(listOf(TimerSnippetDataType2(), FormFieldDataType2()))
        // The adapter maps each item to the index of the renderer for its class: the timer to 0
        // and the form field to 1.
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(1, adapter.getItemViewType(1))
    }

    @Test
    fun aScreenRendererOfTheFormFieldsReplacesTheDefaultOne() {
        val fields = ScreenRenderer(FormFieldDataType2::class.java)
        val snippets = FormSnippetsBuilder.getSnippets(null, listOf(fields))
        assertEquals(listOf<Any>(fields), snippets)
    }
}
