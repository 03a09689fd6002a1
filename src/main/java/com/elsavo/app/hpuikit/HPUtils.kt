package com.elsavo.app.hpuikit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.ContactsContract
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

/**
 * Stateless helpers for image loading, a centre-zoom carousel and reading a picked contact.
 */
object HPUtils {

    /**
     * Loads an image from a URL and hands it on as a drawable object.
     * @param url The URL of the image to load.
     * @param context The context to use for loading the image.
     * @param onImageReady A callback to receive the drawable object when it's ready.
     */
    fun loadImage(
            context: Context,
            url: String,
            width: Int = Int.MIN_VALUE,
            height: Int = Int.MIN_VALUE,
            onImageReady: ((Drawable) -> Unit)? = null,
            onImageFailed: ((Drawable) -> Unit)? = null
    ) {
        try {
            // The Int.MIN_VALUE defaults equal Glide's SIZE_ORIGINAL, so the image loads at its
            // source size. If an exception is thrown here, onImageFailed receives the placeholder
            // drawable.
            Glide.with(context).asBitmap().load(url).into(
                    object : CustomTarget<Bitmap>(width, height) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val drawable = BitmapDrawable(context.resources, resource)
                            onImageReady?.invoke(drawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Not used here
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // errorDrawable is null when the request has no error drawable, so the
                            // placeholder resource is used instead.
                            val drawable = errorDrawable ?: ContextCompat.getDrawable(context, DrawableIds.imagePlaceholder)
                            onImageFailed?.invoke(drawable!!)
                        }
                    }
            )
        } catch (e: Exception) {
            ContextCompat.getDrawable(context, DrawableIds.imagePlaceholder)?.let { onImageFailed?.invoke(it) }
        }
    }

    /**
     * Loads URLs one at a time, in list order. onAllImagesLoaded fires once every entry has been
     * loaded, failed or skipped; an empty list fires it at once, on the calling thread.
     */
    fun loadImages(
            context: Context,
            urls: List<String>,
            width: Int = Int.MIN_VALUE,
            height: Int = Int.MIN_VALUE,
            onAllImagesLoaded: (() -> Unit)? = null,
    ) {
        loadImageAt(urls, onAllImagesLoaded, context, width, height, 0)
    }

    private fun loadImageAt(
            imageUrls: List<String>,
            onAllImagesLoaded: (() -> Unit)?,
            context: Context,
            width: Int,
            height: Int,
            index: Int,
    ) {
        // Base case: index has passed the last entry.
        if (index == imageUrls.size) {
            // All images loaded, invoke the callback
            onAllImagesLoaded?.invoke()
            return
        }

        val imageUrl = imageUrls[index]
        // Case-sensitive filter. Only URLs starting with "http" and ending in .png, .jpeg or .jpg
        // are fetched, so a ".webp" file or a trailing query string is skipped without loading.
        if (imageUrl != null && imageUrl.isNotBlank() && imageUrl != null && imageUrl.startsWith("http") && (imageUrl.endsWith(".png") || imageUrl.endsWith(".jpeg") || imageUrl.endsWith(".jpg"))) {
            // Load the image from the URL and check for errors
            try {
                Glide.with(context).asBitmap().load(imageUrl).into(
                        object : CustomTarget<Bitmap>(width, height) {
                            // The next load starts only from a Glide callback, which keeps the
                            // loads sequential. The final callback therefore waits for every
                            // request to report back.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Image loaded, load the next image recursively
                                loadImageAt(imageUrls, onAllImagesLoaded, context, width, height, index + 1)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // Not used here
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // Error loading image, load the next one recursively
                                loadImageAt(imageUrls, onAllImagesLoaded, context, width, height, index + 1)
                            }
                        }
                )
            } catch (e: Exception) {
                // Error loading image, load the next one recursively
                loadImageAt(imageUrls, onAllImagesLoaded, context, width, height, index + 1)
            }
        } else {
            // Invalid image URL, load the next one recursively
            loadImageAt(imageUrls, onAllImagesLoaded, context, width, height, index + 1)
        }
    }


    /**
     * Horizontal manager that shrinks children by their distance from the centre. Requires
     * zoomRange > 0 and a laid-out width; otherwise ratio is 0/0. Example: width 1000, defaults,
     * child centred at 750 gives distance 250, ratio 0.5 and zoom 0.94; at 500 or more away, zoom
     * is 0.88.
     */
    class CenterZoomLinearLayoutManager(
            context: Context,
            private val zoomRange: Float = 1f,
            private val zoomAmount: Float = 0.12f,
            private val scaleHorizontally: Boolean = true,
            private val scaleVertically: Boolean = true,
    ) : LinearLayoutManager(context, HORIZONTAL, false) {

        private fun applyCenterZoom() {
            // center of our RecycleView (Axis X)
            val centerX = width / 2f

            // how far to zoom
            val zoomRangeDistance = zoomRange * centerX

            // loop by all of our visible child
            for (i in 0 until childCount) {
                val child = getChildAt(i) as View

                // calculate how far from the center
                val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                // After clamping, ratio stays within 0..1, so zoom stays between 1 - zoomAmount
                // and 1.
                var distanceFromCenter = abs(centerX - childCenterX)

                // limiting min distance from center
                distanceFromCenter = min(zoomRangeDistance, distanceFromCenter)

                // ratio from zoomed range & current child distance (max : 0..1)
                val ratio = distanceFromCenter / zoomRangeDistance

                // zoom value
                val zoom = 1f - zoomAmount * ratio

                // apply zoom
                if (scaleHorizontally) {
                    child.scaleX = zoom
                }

                if (scaleVertically) {
                    child.scaleY = zoom
                }
            }
        }

        /**
         * Scale is recomputed after every scroll step. In any other orientation, no horizontal
         * scroll is consumed.
         */
        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            return if (orientation == HORIZONTAL) {
                super.scrollHorizontallyBy(dx, recycler, state).also { applyCenterZoom() }
            } else {
                0
            }
        }

        override fun onLayoutCompleted(state: RecyclerView.State?) {
            // Reapplies the zoom after each layout, so the first frame and data changes are scaled
            // before any scroll.
            super.onLayoutCompleted(state).also { applyCenterZoom() }
        }
    }

    /**
     * Example: "+91 98765-43210" becomes "919876543210", which is 12 digits starting with 91, so
     * the result is "9876543210". "09876543210" also becomes "9876543210". Numbers of any other
     * length are returned as bare digits.
     */
    private fun normalizePhoneNumber(phoneNumber: String): String {
        // Remove all non-digit characters
        var digitsOnly = phoneNumber.replace("[^0-9]".toRegex(), "")

        //Remove country code
        if (digitsOnly.length == 12 && digitsOnly.startsWith("91")) {
            digitsOnly = digitsOnly.removePrefix("91")
        } else if (digitsOnly.length == 11 && digitsOnly.startsWith("0")) {
            digitsOnly = digitsOnly.removePrefix("0")
        }

        return digitsOnly
    }


    @SuppressLint("Range")
    fun readContact(data: Intent?, weakReference: WeakReference<FragmentActivity>): Pair<String, String> {
        val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
        )
        val context = weakReference.get()
        if (data == null || data.data == null || context == null) return Pair("", "")
        try {

            val contacts = context.contentResolver?.query(
                    /* uri = */ data.data!!,
                    /* projection = */ projection,
                    /* selection = */ null,
                    /* selectionArgs = */ null,
                    /* sortOrder = */ null
            ) ?: return Pair("", "")

            contacts.use {
            // Only the first row of the picked contact is read.
            contacts.moveToFirst()

            val numberRaw = contacts.getString(contacts.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            if (numberRaw == null || numberRaw.isEmpty())
                return Pair("", "")

            val name = contacts.getString(contacts.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
            // A null display name becomes "".
            return Pair(name ?: "", normalizePhoneNumber(numberRaw))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Pair("", "")
    }

}
