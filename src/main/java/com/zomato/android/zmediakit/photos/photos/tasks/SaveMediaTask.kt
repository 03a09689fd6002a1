package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.os.AsyncTask
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity

/**
 * Copies the captured files into the device gallery off the main thread, then hands the
 * captured uris to [callback] on the main thread.
 */
@Suppress("DEPRECATION")
class SaveMediaTask(
    private val uris: ArrayList<String>?,
    private val callback: CameraActivity.OutputCallback?,
    context: Context,
) : AsyncTask<Void, Void, ArrayList<String>>() {

    private val appContext = context.applicationContext

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        val saved = uris.orEmpty().toList()
        saved.forEach { MediaUtils.saveFileToGallery(appContext, it) }
        return ArrayList(saved)
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: ArrayList<String>) {
        callback?.onOutput(result)
    }
}
