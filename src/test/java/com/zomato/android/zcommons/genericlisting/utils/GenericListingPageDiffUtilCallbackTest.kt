/*
 * Checks GenericListingPageDiffUtilCallback's isSameItem on pairs of snippet data built here, with
 * one isSameContent check. A single callback instance serves both tests. The video helper builds
 * its network video through Gson from a one-field JSON object.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How a refreshed listing page's items are matched to the shown ones: a video by its url and its
 * file paths in order, a counter by its value, an image-text type 13 by its image; other kinds
 * never match.
 */
class GenericListingPageDiffUtilCallbackTest {

    private val callback = GenericListingPageDiffUtilCallback()

    /**
     * Only the url is set on the parsed NetworkVideoData. The paths become mediaFilePaths in the
     * order given, and the list is empty when none are passed.
     */
    private fun video(url: String, vararg paths: String) = VideoSnippetDataType7(
        video = Gson().fromJson("""{"url":"$url"}""", NetworkVideoData::class.java),
        mediaFilePaths = paths.toList()
    )

    @Test
    fun videoIsTheSameItemOnlyWithItsUrlAndPathsInOrder() {
        assertTrue(callback.isSameItem(video("a.mp4", "1", "2"), video("a.mp4", "1", "2")))
        // The same two paths in reverse order fail, so order counts and not just which paths are
        // present.
        assertFalse(callback.isSameItem(video("a.mp4", "1", "2"), video("a.mp4", "2", "1")))
        // One path against two fails, even though the shorter list is a prefix of the longer.
        assertFalse(callback.isSameItem(video("a.mp4", "1"), video("a.mp4", "1", "2")))
        // Neither side has paths here, so the urls alone decide.
        assertFalse(callback.isSameItem(video("a.mp4"), video("b.mp4")))
    }

    @Test
    fun counterMatchesByValueImageTextByImageAndOtherKindsNever() {
        // The first arguments differ ("a" against "b") and the value is 2 on both sides, yet they
        // match, so only the counter value takes part.
        assertTrue(callback.isSameItem(CounterSnippetDataType1("a", CounterSnippetData(2)), CounterSnippetDataType1("b", CounterSnippetData(2))))
        assertFalse(callback.isSameItem(CounterSnippetDataType1("a", CounterSnippetData(2)), CounterSnippetDataType1("a", CounterSnippetData(3))))
        val image = ImageTextSnippetDataType13(imageData = ImageData("x.png"))
        assertTrue(callback.isSameItem(image, ImageTextSnippetDataType13(imageData = ImageData("x.png"))))
        // Equal images also count as the same content, not only the same item.
        assertTrue(callback.isSameContent(image, ImageTextSnippetDataType13(imageData = ImageData("x.png"))))
        assertFalse(callback.isSameItem(image, ImageTextSnippetDataType13(imageData = ImageData("y.png"))))
        // The video's url equals this image's url, yet the two do not match because they are
        // different kinds.
        assertFalse(callback.isSameItem(image, video("x.png")))
    }
}
