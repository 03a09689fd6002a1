package com.zomato.android.zcommons.viewModels

import android.widget.SeekBar
import androidx.lifecycle.LiveData

/** What an audio player row asks of its player: the file, play/pause, seeking and the player's state. */
interface AudioPlayerInteraction : SeekBar.OnSeekBarChangeListener {
    fun getPlayStateLD(): LiveData<*>
    fun getDurationLD(): LiveData<*>
    fun getCurrentTimeLD(): LiveData<*>
    fun getMessageLD(): LiveData<*>
    fun onPlayPauseClicked()
    fun setFilePath(filePath: String)
    fun resetPlayer()
}

/** The form sheet's name for the player's actions. */
typealias AudioPlayerActions = AudioPlayerInteraction
