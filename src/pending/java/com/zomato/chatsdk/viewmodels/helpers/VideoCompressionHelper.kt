/*
 * Runs video compression jobs from a first-in first-out queue, and the processing flag keeps only
 * one transform in flight. enqueue adds a job and starts work only when idle. Each success, cancel
 * or error callback clears the flag, reports to the listener and calls processQueue again to take
 * the next job. The listener is also told which MediaTransformer is active and receives null
 * whenever a job ends.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.VideoData
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.VideoTransformer
import com.zomato.chatsdk.viewmodels.ChatSessionHandler
import java.util.ArrayDeque
import java.util.Queue

/**
 * Compresses queued videos one at a time, in the order they were added.
 */
class VideoCompressionHelper(private var listener: ChatSessionHandler? = null) {
    /**
     * True from the moment a job is taken until one of its terminal callbacks runs; processQueue
     * does nothing while it is set.
     */
    private var processing = false
    private val pendingVideos: Queue<VideoData> = ArrayDeque()

    private fun processQueue() {
        if (pendingVideos.isEmpty()) {
            processing = false
            return
        }

        if (!processing) {
            processing = true
            // remove cannot throw here because the empty case already returned above.
            with(pendingVideos.remove()) {
                val key = this?.key
                val metaData = this?.metaData
                val inputPath = this?.path

                val file = ChatUtils2.getFile(metaData?.sourcePath ?: "")
                // The job runs only when the file, metadata, key and input path are all present.
                // Otherwise it goes down the failure branch and the queue moves on.
                if (file != null && metaData != null && key != null && inputPath != null) {
                    AnalyticsTracker2.trackEvent(
                        "VIDEO_PROCESSING_STARTED",
                        jsonObject = JsonUtils.toJson(metaData)
                    )
                    VideoTransformer.transform(
                        metaData,
                        file,
                        inputPath,
                        object : VideoTransformer.TransformListener {
                            override fun onSuccess(newMetadata: MediaMetaData) {
                                AnalyticsTracker2.trackEvent(
                                    "VIDEO_PROCESSING_DONE",
                                    jsonObject = JsonUtils.toJson(newMetadata)
                                )
                                // The flag is cleared before notifying. If the listener enqueues
                                // from onVideoCompressed, the next job starts at once, and the
                                // processQueue call below then finds processing set and does
                                // nothing.
                                processing = false

                                listener?.onVideoCompressed(inputPath, key, newMetadata)
                                listener?.onTransformerChanged(null)

                                processQueue()
                            }

                            override fun onTransformerReady(mediaTransformer: MediaTransformer) {
                                listener?.onTransformerChanged(mediaTransformer)
                            }

                            // A cancel reports no failure to the listener; it only clears the
                            // active transformer and moves on.
                            override fun onCancel() {
                                processing = false
                                AnalyticsTracker2.trackEvent("VIDEO_PROCESSING_CANCELED")

                                listener?.onTransformerChanged(null)
                                processQueue()
                            }

                            override fun onError(e: Throwable?) {
                                AnalyticsTracker2.trackEvent(
                                    "VIDEO_PROCESSING_FAILED",
                                    jsonObject = e?.stackTraceToString()
                                )
                                processing = false

                                listener?.onVideoFailed(inputPath)
                                listener?.onTransformerChanged(null)

                                processQueue()
                            }

                        }
                    )
                } else {
                    // The failure is reported only when an input path exists; without one the job
                    // is dropped with no callback.
                    inputPath?.let {
                        listener?.onVideoFailed(it)
                    }
                    processing = false
                    processQueue()
                }
            }
        }
    }

    /**
     * While a job is running the new video just waits, and that job's terminal callback picks it
     * up.
     */
    fun enqueue(videoData: VideoData) {
        pendingVideos.add(videoData)
        if (!processing)
            processQueue()
    }

    companion object
}
