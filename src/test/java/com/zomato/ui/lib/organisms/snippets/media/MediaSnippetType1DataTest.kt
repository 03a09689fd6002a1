/*
 * Checks that MediaSnippetType1Data reads id, type and a nested media_content Media from JSON.
 * getMediaType turns that media into an int: 1 for a video, and 0 for an image or for no media at
 * all. setUp initialises AtomicLibInit with a Gson before each test.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSnippetType1DataTest {

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun aVideoItemTellsTheIndicatorItIsAVideoAndKeepsItsTypeAndId() {
        val item = Gson().fromJson(
            """{"id":"m1","type":"media_snippet_type_1","media_content":{"media_type":"video","video":{"url":"https://host/v.mp4"}}}""",
            MediaSnippetType1Data::class.java
        )
        // media_content is parsed as Media, so its media_type "video" gives 1.
        assertEquals(1, item.getMediaType())
        assertEquals("media_snippet_type_1", item.getType())
        assertEquals("m1", item.id)
    }

    @Test
    fun anImageOrMissingMediaCountsAsAnImage() {
        val image = Gson().fromJson(
            """{"media_content":{"media_type":"image","image":{"url":"https://host/i.png"}}}""",
            MediaSnippetType1Data::class.java
        )
        assertEquals(0, image.getMediaType())
        // An empty JSON object has no media_content, and getMediaType must still return 0 rather
        // than fail.
        assertEquals(0, Gson().fromJson("{}", MediaSnippetType1Data::class.java).getMediaType())
    }
}
