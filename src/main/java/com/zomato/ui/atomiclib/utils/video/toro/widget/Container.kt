package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector

/**
 * A RecyclerView that holds the playback settings of the players in its rows: the cache manager,
 * the player selector and whether playback is on at all. It starts with playback on.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var cacheManager: CacheManager? = null
        private set
    var playerSelector: PlayerSelector = PlayerSelector.defaultSelector()
        private set
    var isPlaybackActive: Boolean = true
        private set

    fun setCacheManager(manager: CacheManager?) {
        cacheManager = manager
    }

    fun setPlayerSelector(selector: PlayerSelector?) {
        playerSelector = selector ?: PlayerSelector.defaultSelector()
    }

    fun resumePlayback() {
        isPlaybackActive = true
    }

    fun pausePlayback() {
        isPlaybackActive = false
    }
}
