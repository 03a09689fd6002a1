/*
 * Holds the camera screen's shared state: the running selection of URI strings, the capture mode,
 * a result pair, and limit and flag settings with defaults. Selection changes go through addUri
 * and removeUri, which mutate selectedUris and then republish that same list object through
 * selectedUrisLiveData, so observers always see the live list.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zmediakit.photos.photos.view.CaptureMode
import com.zomato.android.zmediakit.utils.FileUtils

class CameraActivityViewModal : ViewModel() {

    /**
     * Starts at -1, so the first incrementIndex gives 0; resetIndex restores -1.
     */
    var currentIndex = -1
        private set
    val selectedUris = arrayListOf<String>()
    var selectedUrisLiveData = MutableLiveData<ArrayList<String>>()

    val modeLiveData = MutableLiveData<CaptureMode>()
    val resultLiveData = MutableLiveData<Pair<Int, Uri>>()


    var isRecording: Boolean = false
    var isMultipleAllowed: Boolean = false
    var maxImages: Int = 10
    var maxVideos: Int = 10
    var isCaptureEnabled: Boolean = true
    var minSelection: Int = 1
    var maxDuration: Int = 30

    fun incrementIndex() {
        currentIndex++
    }

    fun resetIndex() {
        currentIndex = -1
    }

    fun addUri(value: String) {
        selectedUris.add(value)
        // setValue must be called on the main thread, so addUri and removeUri must be as well.
        selectedUrisLiveData.setValue(selectedUris)
    }

    fun removeUri(value: String) {
        selectedUris.remove(value)
        // toFile accepts only file-scheme strings, such as those from FileUtils.toFileUri; the
        // deletion itself is queued on the view model's scope.
        FileUtils.deleteFile(Uri.parse(value).toFile(), viewModelScope)
        selectedUrisLiveData.setValue(selectedUris)
    }

    fun setMode(value: CaptureMode) {
        modeLiveData.setValue(value)
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CameraActivityViewModal() as T
        }
    }
}
