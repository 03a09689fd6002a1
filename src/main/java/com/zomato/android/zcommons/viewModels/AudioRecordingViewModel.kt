package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.InstructionServiceApi

/**
 * The recording side of a form's audio instructions: where recordings go ([cacheDirPath]), the
 * service they are saved with ([api]) and the text the recording row shows.
 */
class AudioRecordingViewModel(
    val cacheDirPath: String?,
    val api: InstructionServiceApi,
) : ViewModel() {

    private val recordingText = MutableLiveData<String?>()

    val recordingTextEvent: LiveData<String?> = recordingText

    class Factory(private val cacheDirPath: String?, private val api: InstructionServiceApi) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AudioRecordingViewModel(cacheDirPath, api) as T
    }
}
