/*
 * Checks how VideoSnippetData is parsed. layout_config.snippet_type both names the key that holds
 * the snippet body and decides the class it is read into. For image_text_snippet_type_10 the body
 * becomes a SnippetItemListResponse of ImageTextSnippetDataType10. A type that is not handled
 * keeps layoutData.snippetType but leaves snippetData null.
 */
package com.zomato.ui.lib.data.video.timeDependant

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnippetJsonDeserializerVideoTest {

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun theLayoutsSnippetTypeDecidesHowTheSnippetListIsRead() {
        val data = Gson().fromJson(
            """{"layout_config":{"snippet_type":"image_text_snippet_type_10"},
               "image_text_snippet_type_10":{"items":[{"title":{"text":"Masala dosa"},"is_ad":true}]}}""",
            VideoSnippetData::class.java
        )
        val item = (data.snippetData as SnippetItemListResponse<*>).itemList?.first() as ImageTextSnippetDataType10
        assertEquals("Masala dosa", item.title?.text)
        assertEquals(true, item.isAd)
        // The JSON has no is_inactive, yet isInactive must read as false rather than null.
        assertEquals(false, item.isInactive)
    }

    @Test
    fun aTypeThatIsNotHandledGivesNoSnippetData() {
        val data = Gson().fromJson(
            """{"layout_config":{"snippet_type":"v2_image_text_snippet_type_99"},"data":{"items":[]}}""",
            VideoSnippetData::class.java
        )
        assertEquals("v2_image_text_snippet_type_99", data.layoutData?.snippetType)
        assertNull(data.snippetData)
    }
}
