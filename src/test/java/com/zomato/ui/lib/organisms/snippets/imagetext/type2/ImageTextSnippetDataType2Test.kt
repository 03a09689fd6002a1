/*
 * Checks Gson parsing of ImageTextSnippetDataType2: title, image and click_action map to their
 * fields. "bg_color" fills itemBgColor, and bgColor stays null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageTextSnippetDataType2Test {

    @Test
    fun bgColorFromJsonFillsTheItemColourAndLeavesTheCuratorsColourUnset() {
        val item = Gson().fromJson(
            """{"title":{"text":"Fresh"},"image":{"url":"https://host/i.png"},"bg_color":{"type":"red","tint":"100"},"click_action":{"type":"deeplink"}}""",
            ImageTextSnippetDataType2::class.java
        )
        assertEquals("Fresh", item.titleData?.text)
        assertEquals("https://host/i.png", item.imageData?.url)
        assertEquals("red", item.itemBgColor?.type)
        // This JSON gives no key for bgColor, so it must stay null even though bg_color is
        // present.
        assertNull(item.bgColor)
        assertEquals("deeplink", item.clickAction?.actionType)
    }
}
