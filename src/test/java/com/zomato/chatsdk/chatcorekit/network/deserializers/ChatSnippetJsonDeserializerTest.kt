/*
 * Parses a snippet JSON through the shared GsonHolder.gson. The "type" value
 * "item_selection_snippet" is expected to yield a ChatMultiItemSelectionSnippetData as
 * snippetData. That data keeps its nested sections and their items.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSnippetJsonDeserializerTest {

    @Test
    fun anItemSelectionSnippetIsReadWithItsSectionsAndTheirItems() {
        val json = """{"type":"item_selection_snippet","id":"c1","data":{"id":"sel","itemSelectionSections":[
            {"id":"s1","itemSelectionSnippetsData":[{"id":"a1","itemId":"t1","quantity":1,"maxQuantity":3}]}]}}"""

        val snippet = GsonHolder.gson.fromJson(json, ChatSnippetResponseData::class.java)
        // The cast throws if the type did not select the multi-item selection data.
        val data = snippet.snippetData as ChatMultiItemSelectionSnippetData

        assertEquals("sel", data.id)
        val item = data.itemSelectionSections!!.single().itemSelectionSnippetsData!!.single()
        // The numbers are compared as strings, so the check holds whatever numeric types quantity
        // and maxQuantity have.
        assertEquals(listOf("t1", "1", "3"), listOf(item.itemId, item.quantity.toString(), item.maxQuantity.toString()))
    }
}
