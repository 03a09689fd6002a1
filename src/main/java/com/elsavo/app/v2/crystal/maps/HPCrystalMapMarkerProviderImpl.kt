/*
 * Turns marker data into bitmaps and collects positioned markers for a map to draw. A caller first
 * suspends on inflateMarkerLayout to get an icon bitmap. It then passes that bitmap with the same
 * data to addMarker, which appends an HPMarkerUIData to the markers list, and clearMarkers empties
 * that list. Images are fetched by fetchBitmap, which turns Glide's listener callbacks into a
 * suspending call that yields null on failure.
 */
package com.elsavo.app.v2.crystal.maps

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ui.IconGenerator
import com.elsavo.app.AppDimens
import com.elsavo.app.AppIds
import com.elsavo.app.LayoutIds
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.HPMarkerData
import com.elsavo.app.v2.beans.HPMarkerUIData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.bumptech.glide.Glide as ImageRequestManager
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class HPCrystalMapMarkerProviderImpl : HPMapMarkerProvider() {

    /**
     * Non-null and mutable here even though the base type allows a nullable read-only list;
     * addMarker appends to it and clearMarkers empties it.
     */
    override val markers: MutableList<HPMarkerUIData>? = mutableListOf()

    override fun clearMarkers() {
        markers?.clear()
    }

    override suspend fun inflateMarkerLayout(hpMarkerData: HPMarkerData): Bitmap {
        val view = LayoutInflater.from(WApplication.getAppContext())
            .inflate(LayoutIds.mapMarkerLayout, null, false)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val imageView = view.findViewById<ZRoundedImageView>(AppIds.markerImage)
        if (view.parent != null) (view.parent as? ViewGroup)?.removeAllViews()

        // withContext returns only after its async child finishes, so the download runs on the IO
        // pool and the await below gets an already-completed result.
        val deferredBitmap = withContext(Dispatchers.IO) {
            async {
                fetchBitmap(hpMarkerData.iconImage?.url)
            }
        }
        val bitmap = deferredBitmap.await()
        imageView?.setImageBitmap(bitmap)

        val mapIconFactory = IconGenerator(WApplication.getAppContext())
        mapIconFactory.setContentView(view)
        mapIconFactory.setBackground(view.background)
        val icon = mapIconFactory.makeIcon()

        // A downloaded image is scaled to the given dp size converted to pixels, and each missing
        // dimension falls back to the default marker size on its own; e.g. width 32 with no height
        // scales to dpToPx(32) by the default size. The generated layout icon is returned only
        // when the download yields null.
        return if (bitmap != null) {
            Bitmap.createScaledBitmap(
                bitmap,
                hpMarkerData.iconImage?.width
                    ?.let { ViewUtils2.dpToPx(it) }
                    ?: AtomicLibInit.getDimensionPixelSize(AppDimens.markerIconDefaultSize),
                hpMarkerData.iconImage?.height
                    ?.let { ViewUtils2.dpToPx(it) }
                    ?: AtomicLibInit.getDimensionPixelSize(AppDimens.markerIconDefaultSize),
                true
            )
        } else {
            icon
        }
    }

    override fun addMarker(hpMarkerData: HPMarkerData, markerIconBitmap: Bitmap){
        // Both coordinates must be present, otherwise the marker is dropped without error. Ids are
        // not checked, so adding the same data twice gives two entries.
        hpMarkerData.let {
            val lat = it.latitude
            val lng = it.longitude

            if (lat != null && lng != null) {
                markers?.add(
                    HPMarkerUIData(
                        id = it.id,
                        type = it.type,
                        position = LatLng(lat.toDouble(), lng.toDouble()),
                        bitmap = markerIconBitmap,
                        circleData = it.circleData
                    )
                )
            }
        }
    }

    /**
     * Suspends until Glide reports success or failure, then resumes with the bitmap or with null.
     */
    private suspend fun fetchBitmap(url: String?) = suspendCancellableCoroutine<Bitmap?> { cont ->

        class BitmapLoadListener : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The isActive guard stops a resume after cancellation or an earlier resume.
                if (cont.isActive) {
                    cont.resume(resource)
                }
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                if (cont.isActive) {
                    cont.resume(null)
                }
                return false
            }
        }

        // submit() starts the load without needing a view, and the result arrives only through the
        // listener above.
        ImageRequestManager.with(ResourceUtils.getContext()).asBitmap()
            .load(url)
            .listener(BitmapLoadListener()).submit()
    }
}
