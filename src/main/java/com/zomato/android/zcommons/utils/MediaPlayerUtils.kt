package com.zomato.android.zcommons.utils

import android.content.Context
import android.media.MediaPlayer

object MediaPlayerUtils {

    /**
     * Plays the app's raw audio resource named [audioResName], else the audio at [audioUrl]. The
     * player goes to [onPrepared] once it plays; a failure to set it up goes to [onError].
     */
    fun playAudio(
        context: Context,
        audioResName: String?,
        audioUrl: String?,
        onPrepared: (MediaPlayer) -> Unit,
        onCompletion: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val player = MediaPlayer()
        try {
            val resId = audioResName?.let { context.resources.getIdentifier(it, "raw", context.packageName) } ?: 0
            when {
                resId != 0 -> context.resources.openRawResourceFd(resId).use {
                    player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
                audioUrl != null -> player.setDataSource(audioUrl)
                else -> return player.release()
            }
            var prepared = false
            player.setOnPreparedListener {
                prepared = true
                it.start()
                onPrepared(it)
            }
            player.setOnCompletionListener { onCompletion() }
            player.setOnErrorListener { mp, what, extra ->
                onError(Exception("MediaPlayer error what=$what extra=$extra"))
                // Once handed to onPrepared the caller holds the player and releases it on the
                // completion that follows; before that, it is released here.
                if (!prepared) mp.release()
                !prepared
            }
            player.prepareAsync()
        } catch (e: Exception) {
            player.release()
            onError(e)
        }
    }
}
