package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Plain stand-in for the device camera (the app's wrapper of CameraX, which the registry does not
 * serve). No camera is behind it: it shows no preview, getFlashMode() is null, it never records,
 * and a picture or a recording reports failure (status 1) through the result LiveData the caller
 * passes, so the screen says the capture failed. It writes no file and hands back no canned media.
 */
class CameraController @JvmOverloads constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    previewView: View?,
    focusView: View? = null,
    overlayView: View? = null,
) {

    fun isRecording(): Boolean = false

    fun getFlashMode(): Int? = null

    fun setFlashMode(mode: Int) {}

    fun switchToPhotoMode() {}

    fun switchToVideoMode() {}

    fun takePicture(file: File, result: MutableLiveData<Pair<Int, Uri>>) {
        result.postValue(Pair(NO_CAMERA, Uri.EMPTY))
    }

    fun startRecording(file: File, result: MutableLiveData<Pair<Int, Uri>>) {
        result.postValue(Pair(NO_CAMERA, Uri.EMPTY))
    }

    fun stopRecording() {}

    fun stopCamera() {}

    fun release() {}

    private companion object {
        /** The failure status the callers read from the result pair. */
        const val NO_CAMERA = 1
    }
}
