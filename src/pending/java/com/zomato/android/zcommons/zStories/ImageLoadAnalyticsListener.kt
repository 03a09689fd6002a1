/*
 * Reports to the story tracking provider how long a type 3 story's image took to load. The image
 * loader calls this listener. Only a completed load of image media, in an active fragment that is
 * not a video story, sends an event with the elapsed time and the fragment's request id.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.init.AnalyticsProvider
import com.zomato.zimageloader.ZImageLoader

class ImageLoadAnalyticsListener(
    private val data: ZStoryType3Data,
    private val fragment: ZStoryFragmentType3
) : ZImageLoader.ImageLoadingListener {
    override fun onLoadingStarted(view: View) {
    }

    override fun onLoadingComplete(view: View, loadedImage: Bitmap) {
        if (data.media?.getData() is ImageData && fragment.isActive()) {
            val endTime = System.currentTimeMillis()
            if (!ZStoryFragmentType3.isVideoStory(fragment)) {
                // Milliseconds since the fragment's recorded start time; for example, a start of
                // 1000 and an end of 1350 give 350.
                val timeTakenToLoad = endTime - ZStoryFragmentType3.getStartTime(fragment)
                AnalyticsProvider.provider
                    .exceptionHandler()
                    ?.getStoryTrackingProvider()
                    ?.trackEvent(
                        fragment.currentStory,
                        "event1",
                        mapOf<String?, Any?>(
                            Pair("var4", timeTakenToLoad),
                            Pair("var8", ZStoryFragmentType3.getRequestId(fragment))
                        )
                    )
            }
        }
    }

    override fun onLoadingFailed(view: View, ex: Exception, callbacks: List<Throwable>) {

    }
}
