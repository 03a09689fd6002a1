/*
 * Parses TabFloatingViewData with a bare Gson and reads its fields by reflection. The "type" value
 * picks which sibling key holds the payload and what its class is: "button" gives ButtonData and
 * "pip" gives a MediaOverlay. The MediaOverlay's own "type" in turn picks its overlay data, here a
 * Media holding ImageData. An unknown type leaves the payload null but keeps id and type.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.Gson
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TabFloatingViewJsonDeserializerTest {

    private fun parse(json: String) = Gson().fromJson(json, TabFloatingViewData::class.java)

    /**
     * getDeclaredField with isAccessible set reads a field by its property name even where the
     * class gives no getter for it.
     */
    private fun TabFloatingViewData.read(name: String): Any? =
        TabFloatingViewData::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun theTypeKeyChoosesThePayloadsClass() {
        val view = parse("""{"id":"f1","type":"button","button":{"text":"Open"},"config":{}}""")
        assertEquals("f1", view.read("floatingViewId"))
        assertTrue(view.read("floatingViewData") is ButtonData)
        assertTrue(view.read("config") is Config)
    }

    @Test
    fun aPipPayloadIsAMediaOverlayWhoseTypeKeyChoosesItsMedia() {
        val view = parse(
            """{"id":"f2","type":"pip","pip":{"id":"m1","type":"media",
              "media":{"media_type":"image","image":{"url":"u"}},
              "dismiss_button":{"text":"x"},"tracking_data":[{"table_name":"t"}]}}"""
        )
        // Inside "pip", "type":"media" sends the overlay to the "media" object, whose media_type
        // "image" makes getData return ImageData with the url.
        val overlay = view.read("floatingViewData") as MediaOverlay
        assertEquals("m1", overlay.id)
        assertEquals("u", ((overlay.overlayData as Media).getData() as ImageData).url)
        assertTrue(overlay.dismissButtonData is ButtonData)
        assertEquals("t", overlay.trackingDataList?.single()?.tableName)
    }

    @Test
    fun anUnknownTypeLeavesNoPayloadButKeepsTheRest() {
        val view = parse("""{"id":"f3","type":"banner","banner":{"url":"u"}}""")
        assertEquals("f3", view.read("floatingViewId"))
        assertEquals("banner", view.read("floatingViewType"))
        assertNull(view.read("floatingViewData"))
        // A MediaOverlay parsed on its own also drops a "video" payload, so overlayData stays
        // null.
        val overlay = Gson().fromJson("""{"id":"m2","type":"video","video":{}}""", MediaOverlay::class.java)
        assertNull(overlay.overlayData)
    }
}
