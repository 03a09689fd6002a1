/*
 * Checks that Media is read from JSON by using "media_type", or "type" when that is missing, to
 * choose which key holds the payload and which class it becomes. A video becomes NetworkVideoData
 * and an image becomes ImageData, while an unhandled kind keeps its name but has no data. setUp
 * initialises AtomicLibInit with a Gson before each test.
 */
package com.zomato.ui.lib.data.media

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.video.NetworkVideoData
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
class MediaTest {

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun aVideoIsReadFromTheKeyItsKindNamesWithTheDefaultAspectRatio() {
        val media = Gson().fromJson(
            """{"media_type":"video","video":{"url":"https://host/v.mp4","time_dependent_data":[{"type":"t","data":{"section_items":[{"type":"TITLE_DESCRIPTION_BUTTON"},{"type":"OTHER"}]}}]}}""",
            Media::class.java
        )
        val video = media.getData() as NetworkVideoData
        assertEquals("https://host/v.mp4", video.getUrl())
        // The JSON gives no aspect ratio, so 0.5625 is the value the video data must fall back to.
        assertEquals(0.5625f, video.getAspectRatio())
        assertEquals(1, video.getTimeDependentData()?.size)
    }

    @Test
    fun theKindFallsBackToTypeAndAnUnknownKindKeepsItsNameWithoutData() {
        // No "media_type" here, so the kind comes from "type", and the body is read from the
        // "image" key.
        val image = Gson().fromJson("""{"type":"image","image":{"url":"https://host/i.png"}}""", Media::class.java)
        assertEquals("https://host/i.png", (image.getData() as ImageData).url)

        // "gif" is not a handled kind: getMediaType still returns it, but getData is null.
        val unknown = Gson().fromJson("""{"media_type":"gif","gif":{"url":"x"}}""", Media::class.java)
        assertEquals("gif", unknown.getMediaType())
        assertNull(unknown.getData())
    }
}
