/*
 * Holds process-wide video playback flags and broadcasts their changes through one shared
 * Observable instance. The companion keeps an auto-play flag, a default-playback flag and
 * per-snippet overrides. The publish methods store the new flag first, then mark the instance
 * changed and notify observers with a private event object. VideoPreferenceObserver's default
 * update turns those events into callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable
import java.util.Observer

class VideoPreferences : Observable() {
    private class AutoPlayEvent(val value: Boolean)
    private class DefaultPlaybackEvent(val value: Boolean)
    private class VideoStopEvent

    override fun addObserver(observer: Observer?) {
        // Rejects any other observer type with IllegalArgumentException, so every registered
        // observer gets the event dispatch in VideoPreferenceObserver.update.
        if (observer !is VideoPreferenceObserver) {
            throw IllegalArgumentException()
        }
        super.addObserver(observer)
    }

    interface VideoPreferenceObserver : Observer {
        fun onFlagChanged(value: Boolean)

        fun onStopRequested()

        // Reacts only to events published by the shared instance
        override fun update(
            observable: Observable?,
            data: Any?,
        ) {
            if (observable == instance) {
                // Both flag events land in the same onFlagChanged, so the callback alone does not
                // say which flag changed; unknown data is ignored.
                when (data) {
                    is AutoPlayEvent -> onFlagChanged(data.value)
                    is DefaultPlaybackEvent -> onFlagChanged(data.value)
                    is VideoStopEvent -> onStopRequested()
                    else -> {}
                }
            }
        }
    }

    companion object {
        val instance: VideoPreferences by lazy { createInstance() }

        private var autoPlay: Boolean = true

        /* Used as fallback value when no override is provided in snippetOverrides */
        private var defaultPlayback: Boolean = false

        val snippetOverrides: HashMap<String, Boolean> = HashMap()

        /**
         * An override wins over the default: with overrides {a=true} and default false, a gives
         * true and any other id gives false.
         */
        fun isSnippetPlayable(snippetId: String): Boolean = snippetOverrides[snippetId] ?: isDefaultPlayback()

        fun isAutoPlay(): Boolean = autoPlay

        fun isDefaultPlayback(): Boolean = defaultPlayback

        fun isAutoPlayEnabled(): Boolean {
            return isAutoPlay()
        }

        private fun createInstance(): VideoPreferences {
            return VideoPreferences.InstanceHolder.instance
        }

        fun stopAllPlayback() {
            // notifyObservers does nothing unless setChanged was called first, so each broadcast
            // sets it again.
            instance.setChanged()
            instance.notifyObservers(VideoStopEvent())
        }

        fun setAutoPlay(enabled: Boolean) {
            autoPlay = enabled
        }

        fun setDefaultPlayback(enabled: Boolean) {
            defaultPlayback = enabled
        }

        fun publishAutoPlayChange(enabled: Boolean) {
            // The flag is stored before notifying, so observers reading isAutoPlay inside the
            // callback see the new value.
            setAutoPlay(enabled)
            instance.setChanged()
            instance.notifyObservers(AutoPlayEvent(enabled))
        }

        fun publishDefaultPlaybackChange(enabled: Boolean) {
            setDefaultPlayback(enabled)
            instance.setChanged()
            instance.notifyObservers(DefaultPlaybackEvent(enabled))
        }
    }

    private object InstanceHolder {
        val instance = VideoPreferences()
    }
}
