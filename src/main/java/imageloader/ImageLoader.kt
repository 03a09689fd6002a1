package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.zomato.zimageloader.ZImageLoader

/**
 * Loads images from urls through [ZImageLoader] (Glide): into a view, or as a bitmap handed to a
 * listener.
 */
object ImageLoader {

    interface ImageLoadingListener {
        fun onLoadingStarted(view: View?)

        fun onLoadingComplete(view: View?, bitmap: Bitmap)

        fun onLoadingFailed(view: View?)
    }

    /**
     * The listener of a load that has no view: each view argument is null.
     */
    interface LoadingListener : ImageLoadingListener

    @JvmStatic
    fun load(imageView: ImageView?, url: String?) = ZImageLoader.loadImage(imageView, url)

    @JvmStatic
    fun loadImage(imageView: ImageView?, progressBar: ProgressBar?, url: String?, type: Int, listener: ImageLoadingListener?) {
        ZImageLoader.loadImage(imageView, progressBar, url, type, listener?.let { reporting(it) })
    }

    /**
     * Fetches the image at url as a bitmap and hands it to the listener.
     */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, listener: LoadingListener?) {
        ZImageLoader.loadImageContext(context, url, listener?.let { reporting(it) }, null)
    }

    private fun reporting(listener: ImageLoadingListener) = object : ZImageLoader.ImageLoadingListener {
        override fun onLoadingStarted(view: View?) = listener.onLoadingStarted(view)

        override fun onLoadingComplete(view: View?, bitmap: Bitmap) = listener.onLoadingComplete(view, bitmap)

        override fun onLoadingFailed(view: View?, e: Exception?, causes: MutableList<Throwable>?) = listener.onLoadingFailed(view)
    }
}
