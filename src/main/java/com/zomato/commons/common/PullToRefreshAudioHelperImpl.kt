/*
 * Releases and clears the held MediaPlayer when the observed lifecycle stops. Any failure during
 * release is reported to the configured communicator, or dropped when none is set.
 */
package com.zomato.commons.common

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.commons.network.NetworkConfigHolder

class PullToRefreshAudioHelperImpl : LifecycleObserver {
    private var mediaPlayer: MediaPlayer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun doOnStop() {
        runCatching {
            mediaPlayer?.release()
            mediaPlayer = null
        }.onFailure {
            (NetworkConfigHolder.getCommunicator() ?: return@onFailure).logException(it)
        }
    }
}
