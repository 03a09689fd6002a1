package app.melneren

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.suspendCoroutine

/**
 *
 * Utility for Glide image operations.
    */
    object ImageUtils {

    /**
     *
     * Loads an image from the given URL into a [Drawable] and passes it to the callback function.
     * @param context: Context of activity, fragment or view.
     * @param url: URL of the image.
     * @param width: Width of the image.
     * @param height: Height of the image.
     * @param callback: Function to call when the image is loaded.
        */
        fun loadImage(
        context: Context,
        url: String,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        callback: ((Drawable) -> Unit)? = null
        ) {
            // Errors thrown while building the request are swallowed. In that case the callback is
            // never invoked.
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(BitmapTarget(context, callback, width, height))
            } catch (e: Exception) {
            }
        }

    /**
     *
     * Preloads a list of image URLs into Glide cache.
     * @param context: Context of activity, fragment or view.
     * @param urls: List of image URLs.
     * @param width: Width of the images.
     * @param height: Height of the images.
        */
        suspend fun preloadImagesAwait(
        context: Context,
        urls: List<String>,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        ): Boolean = suspendCoroutine { continuation ->
            preloadImages(context.applicationContext, urls, width, height) {
                // Always resumes with true once the chain reaches the end, because failed or
                // skipped URLs only move on to the next one. The preload runs under the
                // application context, not the caller's.
                continuation.resumeWith(runCatching { true })
            }
        }


    /**
     *
     * Preloads a list of image URLs into Glide cache.
     * @param context: Context of activity, fragment or view.
     * @param urls: List of image URLs.
     * @param width: Width of the images.
     * @param height: Height of the images.
     * @param callback: Function to call when all images are loaded.
        */
        fun preloadImages(
        context: Context,
        urls: List<String>,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        callback: (() -> Unit)? = null
        ) {
            // URLs load one after another, each starting when the previous one finishes. An empty
            // list invokes the callback at once.
            ImagePreloader(
                urls = urls,
                callback = callback,
                context = context,
                width = width,
                height = height
            ).loadImageAt(0)
        }

    /**
     *
     * A [CustomTarget] that loads an image from a [Bitmap] and passes it to the callback function.
     * @param context: Context of activity, fragment or view.
     * @param callback: Function to call when the image is loaded.
     * @param width: Width of the image.
     * @param height: Height of the image.
        */
        private class BitmapTarget(
        private val context: Context,
        private val callback: ((Drawable) -> Unit)?,
        width: Int,
        height: Int
        ) : CustomTarget<Bitmap>(width, height) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmap is wrapped with the context's resources so it is scaled for the display
            // density.
            val drawable = BitmapDrawable(context.resources, resource)
            callback?.invoke(drawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Handle cleanup if necessary
        }
    }

    /**
     *
     * A helper class to preload a list of image URLs into Glide cache.
     * @param urls: List of image URLs.
     * @param context: Context of activity, fragment or view.
     * @param width: Width of the images.
     * @param height: Height of the images.
        */
        private class ImagePreloader(
        private val urls: List<String>,
        private val callback: (() -> Unit)? = null,
        private val context: Context,
        private val width: Int,
        private val height: Int,
        ) {

        /**
         * Load image at [index] from [urls].
            */
            fun loadImageAt(index: Int) {
                // Reaching the end of the list is the only place the callback runs, and it runs
                // once per chain.
                if (index == urls.size) {
                    // No more images to load
                    callback?.invoke()
                    return
                }
                val url = urls[index]

                // Only URLs starting with "http" (which covers https) and ending in .png, .jpeg or
                // .jpg are fetched. The suffix check is case-sensitive, so ".PNG" or a URL with a
                // query string is skipped.
                if (!(url.isNullOrBlank() || !url.startsWith("http") ||
                                !(url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".jpg")))
                ) {
                    try {
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(object : CustomTarget<Bitmap>(width, height) {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Success and failure both move to the next index, so a bad
                                    // URL does not stop the chain.
                                    loadImageAt(index + 1)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    loadImageAt(index + 1)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // Handle cleanup if necessary
                                }
                            })
                    } catch (e: Exception) {
                        // A synchronous exception from Glide also skips to the next URL.
                        loadImageAt(index + 1)
                    }
                } else {
                    loadImageAt(index + 1)
                }
            }
    }


}
