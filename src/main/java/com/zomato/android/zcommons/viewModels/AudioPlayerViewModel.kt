/*
 * Plays one local audio file at a time for a UI that observes LiveData. Setting a file path resets
 * the MediaPlayer and prepares it off the main thread. Its prepared and completion callbacks then
 * publish the duration, elapsed time, progress and a playback state code. Play and pause toggle
 * the player, and while it plays a Handler posts the position once per second. That Handler also
 * carries a 2-second fallback to the preview state, so clearing it cancels both. setFilePath must
 * come first, because play is refused with a toast until preparation finishes.
 */
package com.zomato.android.zcommons.viewModels

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.StringIds
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class AudioPlayerViewModel :
    ViewModel(),
    AudioPlayerInteraction,
    CoroutineScope {

    /**
     * Holds one of the PLAYBACK_STATE_ constants; every write uses postValue, so writes may come
     * from any thread.
     */
    private val playbackState = MutableLiveData<Int>()
    private val duration = SingleLiveEvent<Int>()
    val currentTime = MutableLiveData<String?>()
    val progress = MutableLiveData<Int>()
    private val messageEvent = SingleLiveEvent<String>()
    private var filePath: String? = null
    /**
     * One player is reused for every file, and the instance itself is the lock around reset,
     * setDataSource and prepareAsync.
     */
    private var mediaPlayer = MediaPlayer()
    /**
     * Set only by onPrepared and cleared by setFilePath; onPlayPauseClicked refuses to play while
     * it is false.
     */
    private var prepared = false
    /**
     * Launches run on the main dispatcher unless they override it, as setFilePath does with IO.
     */
    override val coroutineContext: CoroutineContext = GlobalScope.coroutineContext + Dispatchers.Main

    /**
     * Created lazily with the no-argument constructor, so it binds to the looper of the thread
     * that first uses it.
     */
    private val handler: Handler by lazy {
        Handler()
    }

    init {
        progress.postValue(0)
        playbackState.postValue(PLAYBACK_STATE_SHOW_PREVIEW)
        currentTime.postValue(ResourceUtils.getString(StringIds.audio_default_time))

        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build(),
        )
    }

    override fun getPlayStateLD(): LiveData<*> {
        return playbackState
    }

    /** The playback state (one of the PLAYBACK_STATE_ values) as the form sheet observes it. */
    val playerStateEvent: LiveData<Int>
        get() = playbackState

    override fun onPlayPauseClicked() {
        if (!prepared) {
            val toast = Toast.makeText(ResourceUtils.getContext(), StringIds.audio_not_ready, Toast.LENGTH_LONG)
            toast.show()
            return
        }
        if (mediaPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    override fun setFilePath(filePath: String) {
        // The same file is only loaded again when it is the address audio file
        if (!filePath.endsWith("/address_audio.aac") && filePath == this.filePath) {
            return
        }

        this.filePath = filePath
        // Cleared before the reset so that a click during loading shows the not-ready toast
        // instead of starting a player with no source.
        prepared = false
        synchronized(mediaPlayer) {
            mediaPlayer.reset()
        }

        // setDataSource may block on file access, so it runs on IO; CoroutineErrorHandler logs
        // failures such as a missing file instead of crashing, which leaves prepared false.
        launch(Dispatchers.IO + CoroutineErrorHandler()) {
            synchronized(mediaPlayer) {
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepareAsync()
            }
        }
        mediaPlayer.setOnPreparedListener { onPrepared() }
        mediaPlayer.setOnCompletionListener { onCompletion() }

        playbackState.postValue(PLAYBACK_STATE_LOADING)
        // After 2000 ms the state falls back to preview. play, pause, resetPlayer and onCompletion
        // cancel this by clearing the handler, but onPrepared does not, so a file that loads in
        // time also ends in preview.
        handler.postDelayed(this::resetPlaybackState, 2000)
    }

    override fun resetPlayer() {
        // Passing null removes every pending callback, which covers both the progress loop and the
        // delayed state reset.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        progress.postValue(0)
        playbackState.postValue(PLAYBACK_STATE_SHOW_PREVIEW)
        currentTime.postValue(ResourceUtils.getString(StringIds.audio_default_time))
        messageEvent.clear()
    }

    final override fun getDurationLD(): SingleLiveEvent<Int> {
        return duration
    }

    override fun getCurrentTimeLD(): LiveData<*> {
        return currentTime
    }

    override fun getMessageLD(): LiveData<*> {
        return messageEvent
    }

    @Suppress("DEPRECATION")
    private fun resetPlaybackState() {
        playbackState.postValue(PLAYBACK_STATE_SHOW_PREVIEW)
    }

    protected override fun onCleared() {
        super.onCleared()


        // Callbacks are removed first so the progress loop cannot read the player after release.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    open fun play() {
        // Removes any earlier loop so that only one progress Runnable runs at a time.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.start()
        playbackState.postValue(PLAYBACK_STATE_SHOW_PAUSE)

        // The Runnable reposts itself every 1000 ms until pause, completion, resetPlayer or
        // onCleared clears the handler.
        handler.post(
            object : Runnable {
                override fun run() {
                    val player = this@AudioPlayerViewModel.mediaPlayer
                    val position = player?.currentPosition ?: 0

                    progress.postValue(position)
                    // For example, a position of 2300 ms gives ceil(2.3) = 3 seconds for
                    // formatDuration.
                    currentTime.postValue(TimelineUtils.formatDuration(Math.ceil(position / 1000.0).toLong()))

                    handler.postDelayed(this, 1000)
                }
            },
        )
    }

    open fun pause() {
        // The early return keeps a pause while stopped from ending the progress loop or changing
        // the state.
        if (!mediaPlayer.isPlaying) return

        handler.removeCallbacksAndMessages(null)
        playbackState.postValue(PLAYBACK_STATE_SHOW_PLAY)
        mediaPlayer.pause()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The seek bar's value is used as milliseconds, the same unit as the positions posted to
        // progress and the duration posted on prepare.
        seekBar?.progress?.let(mediaPlayer::seekTo)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    @Suppress("DEPRECATION")
    private fun onPrepared() {
        with(mediaPlayer) {
            val duration = duration
            // A duration of -1 means the length is unknown; prepared then stays false and play
            // stays refused.
            if (duration == -1) return

            progress.postValue(0)
            // The qualified name is needed because inside with, duration refers to the local
            // value.
            this@AudioPlayerViewModel.duration.postValue(duration)
            // Shows the total length before playback; for example, 61500 ms rounds up to 62
            // seconds.
            currentTime.postValue(
                TimelineUtils.formatDuration(
                    ceil(
                        duration / 1000.0
                    ).toLong()
                )
            )

            prepared = true
        }
    }

    @Suppress("DEPRECATION")
    private fun onCompletion() {
        with(mediaPlayer) {
            val duration = duration
            // Stops the progress loop so it cannot overwrite the final time or the reset progress.
            handler.removeCallbacksAndMessages(null)
            if (duration != -1) {
                currentTime.postValue(TimelineUtils.formatDuration(Math.ceil(duration / 1000.0).toLong()))
            }
            // Progress returns to 0 while currentTime keeps showing the total length.
            progress.postValue(0)
            playbackState.postValue(PLAYBACK_STATE_SHOW_PREVIEW)
        }
    }

    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is a normal end of a coroutine, so only other errors are logged.
            if (exception is CancellationException) return
            AtomicLibInit.logException(exception)
        }
    }

    companion object {
        /**
         * These codes reach observers through playbackState; LOADING is set by setFilePath while a
         * file is being prepared.
         */
        const val PLAYBACK_STATE_SHOW_PREVIEW = -1
        const val PLAYBACK_STATE_SHOW_PLAY = 0
        const val PLAYBACK_STATE_SHOW_PAUSE = 1
        const val PLAYBACK_STATE_LOADING = 99
    }
}
