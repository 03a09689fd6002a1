package com.zomato.ui.lib.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.ui.init.SnippetTypeRegistry
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnippetJsonDeserializerTest {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SnippetResponseData::class.java, SnippetJsonDeserializer(TAG))
        .create()

    @Test
    fun theLayoutTypeWinsAndItsRegisteredTypeParsesTheData() {
        SnippetTypeRegistry.register(TAG, "image_text_snippet_type_10", ImageTextSnippetDataType10::class.java)
        val json = """{"id":"s1","type":"other","layout_config":{"snippet_type":"image_text_snippet_type_10"},
            "data":{"subtitle1":{"text":"Fresh today"}}}"""

        val snippet = gson.fromJson(json, SnippetResponseData::class.java)

        assertEquals("s1", snippet.id)
        assertEquals("image_text_snippet_type_10", snippet.type)
        assertEquals("Fresh today", (snippet.snippetData as ImageTextSnippetDataType10).subtitle1?.text)
    }

    @Test
    fun aTypeThatNoKitRegisteredLeavesTheDataNull() {
        val snippet = gson.fromJson("""{"type":"unknown_type","data":{"x":1}}""", SnippetResponseData::class.java)

        assertEquals("unknown_type", snippet.type)
        assertNull(snippet.snippetData)
    }

    private companion object {
        const val TAG = "snippet_test"
    }
}
