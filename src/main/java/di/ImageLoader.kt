package di

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.zomato.zimageloader.ZImageLoader

/**
 * Shows an image from a url in a view: hands the load on to [ZImageLoader] (Glide) and reports
 * its start, result and failure to the caller's listener.
 */
object ImageLoader {

    interface ImageLoadingListener {
        fun onLoadingStarted(view: View?)

        fun onLoadingComplete(view: View?, bitmap: Bitmap)

        fun onLoadingFailed(view: View?)
    }

    @JvmStatic
    fun displayImage(imageView: ImageView?, progressBar: ProgressBar?, url: String?, type: Int, listener: ImageLoadingListener?) {
        ZImageLoader.loadImage(imageView, progressBar, url, type, listener?.let {
            object : ZImageLoader.ImageLoadingListener {
                override fun onLoadingStarted(view: View?) = it.onLoadingStarted(view)

                override fun onLoadingComplete(view: View?, bitmap: Bitmap) = it.onLoadingComplete(view, bitmap)

                override fun onLoadingFailed(view: View?, e: Exception?, causes: MutableList<Throwable>?) = it.onLoadingFailed(view)
            }
        })
    }
}
