package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.Gson
import com.zomato.ui.lib.data.video.NetworkVideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoAllControlsType1DataTest {

    @Test
    fun theServersVideoFillsTheDataAndAnotherVideosDataCopiesIt() {
        val network = Gson().fromJson(
            """{"id":"v1","url":"https://example.test/v1.mp4","aspect_ratio":1.5}""",
            NetworkVideoData::class.java
        )
        val data = VideoAllControlsType1Data(network)
        assertEquals("v1", data.id)
        assertEquals("https://example.test/v1.mp4", data.url)
        assertEquals(1.5f, data.aspectRatio)

        data.shouldAutoPlayVideo = true
        assertTrue(data.autoPlay)

        val copy = VideoAllControlsType1Data(data as BaseVideoData)
        assertEquals("v1", copy.id)
        assertEquals("https://example.test/v1.mp4", copy.url)
        assertEquals(1.5f, copy.aspectRatio)
    }
}
