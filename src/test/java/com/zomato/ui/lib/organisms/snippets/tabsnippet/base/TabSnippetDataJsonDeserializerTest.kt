/*
 * Parses a type 3 tab item with plain Gson whose tab_data object carries an explicit null type.
 * The test checks that the title is still read and that the tab data's type comes back null
 * instead of the parse failing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.Gson
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3ItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabSnippetDataJsonDeserializerTest {

    @Test
    fun aTabWhoseTabDataHasANullTypeIsStillRead() {
        val tab = Gson().fromJson(
            """{"identifier":"offers","title":{"text":"Offers"},"tab_data":{"type":null}}""",
            TabSnippetType3ItemData::class.java
        )
        assertEquals("Offers", tab.titleData?.text)
        assertNull(tab.getTabData()?.tabDataType)
    }
}
