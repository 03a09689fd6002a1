/*
 * Parses snippet JSON with the Gson that BaseGsonParser returns for AppKit.TAG, and reads the
 * title of the type 60 image text data. The tests pin down which type wins and where the payload
 * is read from. They also pin down what an unknown type or a missing payload yields.
 */
package com.zomato.ui.lib.utils

import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The rules by which the app's Gson, as the app's start sets it up, reads a snippet. */
@RunWith(AppHostRunner::class)
class SnippetJsonDeserializerTest {

    private fun parse(json: String): SnippetResponseData =
        BaseGsonParser.getGson(AppKit.TAG).fromJson(json, SnippetResponseData::class.java)

    private fun title(snippet: SnippetResponseData) = (snippet.snippetData as V2ImageTextSnippetType60Data).titleData?.text

    @Test
    fun theLayoutTypeWinsAndItsDataIsReadFromDataOrElseFromTheKeyOfItsType() {
        // layout_config.snippet_type overrides the top-level type "other", and the payload under
        // data is read as that type.
        val fromData = parse("""{"id":"s1","type":"other","layout_config":{"snippet_type":"v2_image_text_snippet_type_60"},
            "data":{"title":{"text":"Identity proof"}}}""")
        // With no data key, the payload is taken from the key named after the type.
        val fromTypeKey = parse("""{"type":"v2_image_text_snippet_type_60","v2_image_text_snippet_type_60":{"title":{"text":"Address proof"}}}""")

        assertEquals("s1", fromData.id)
        assertEquals("v2_image_text_snippet_type_60", fromData.type)
        assertEquals("Identity proof", title(fromData))
        assertEquals("Address proof", title(fromTypeKey))
    }

    @Test
    fun anUnknownTypeOrAMissingPayloadLeavesTheDataNull() {
        // The type string is kept even when no class is known for it.
        val unknown = parse("""{"type":"unknown_type","data":{"title":{"text":"x"}}}""")
        val noPayload = parse("""{"type":"v2_image_text_snippet_type_60"}""")

        assertEquals("unknown_type", unknown.type)
        assertNull(unknown.snippetData)
        assertNull(noPayload.snippetData)
    }
}
