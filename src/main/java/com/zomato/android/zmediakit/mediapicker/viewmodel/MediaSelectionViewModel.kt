/*
 * Drives the V2 picker as a small state machine. Each user action or picker result is fed into
 * dispatch, and the model answers by posting to one of its LiveData streams, which tell observers
 * to open the source sheet, the camera or the gallery, or to return or preview the selection.
 * Picked media are appended to one running list that starts with the caller's already selected
 * media, so every hand-back carries the whole selection so far. The Factory builds the model from
 * the config, repository and curator.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zmediakit.mediapicker.repo.MediaPickerRepository
import com.zomato.android.zmediakit.mediapicker.view.PickerConfig
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.android.zmediakit.photos.photos.model.MediaType

/**
 * The V2 picker's state: which picker to open next, and the media picked, handed back at once or,
 * with a preview asked for, first shown on the picker screen.
 */
class MediaSelectionViewModel(
    private val config: PickerConfig,
    private val repository: MediaPickerRepository,
    private val curator: MediaSelectionCurator
) : ViewModel() {

    /**
     * These are declared as nullable read-only LiveData but built as MutableLiveData, and emit
     * relies on that when it casts back to post. The Unit streams carry no data, only the signal
     * to open something.
     */
    val sourceSheetRequests: LiveData<Unit>? = MutableLiveData()
    val cameraRequests: LiveData<Unit>? = MutableLiveData()
    val galleryRequests: LiveData<Unit>? = MutableLiveData()
    val selectedMediaUpdates: LiveData<ArrayList<GalleryPhoto>>? = MutableLiveData()
    val bundleUpdates: LiveData<Bundle>? = MutableLiveData()

    /**
     * Starts with the caller's selectedMedia, if any, so new picks are appended to it. It is a new
     * list, so adding to it leaves the config's own list untouched.
     */
    private val selected = arrayListOf<GalleryPhoto>().apply { config.selectedMedia?.let { addAll(it) } }

    val selectionLimit: Int
        get() = config.maxSelectLimit

    /** The camera may add what the selection still has room for. */
    val cameraLimit: Int
        get() = (config.maxSelectLimit - selected.size).coerceAtLeast(0)

    /** True once the first picker was asked for: from then on closing it closes the screen. */
    var selectionDone: Boolean = false
        private set

    fun dispatch(event: MediaEvent) {
        when (event) {
            MediaEvent.Reset -> {
                // Set before the emit, so observers woken by it already see selectionDone as true.
                selectionDone = true
                // With the camera allowed, the sheet lets the user choose a source; otherwise the
                // gallery opens directly.
                emit(if (config.shouldShowCameraInGallery) sourceSheetRequests else galleryRequests, Unit)
            }
            is MediaEvent.SourceChosen ->
                emit(if (event.source == "pick_from_camera") cameraRequests else galleryRequests, Unit)
            is MediaEvent.UriPicked -> event.uri?.let { picked(listOf(GalleryPhoto(it.toString()))) }
            is MediaEvent.MediaListSelected ->
                picked(event.uris.orEmpty().map { GalleryPhoto(it.toString()) })
            is MediaEvent.PathsCaptured -> picked(event.paths.map { GalleryPhoto(it) })
            is MediaEvent.PhotosPicked -> emit(selectedMediaUpdates, event.photos)
        }
    }

    private fun picked(photos: List<GalleryPhoto>) {
        // An empty batch, such as an empty or null uri list, stops here: nothing is emitted and
        // the selection is unchanged.
        if (photos.isEmpty()) return
        // Example: with two photos preselected and three picked, selected holds five, and either
        // branch below sends all five.
        selected.addAll(photos)
        if (config.showPreview) {
            // With a preview asked for, observers get the picker screen's extras: the media type
            // as its key string, the limit, the camera flag and a copy of the selection.
            emit(bundleUpdates, Bundle().apply {
                putString("media_type", when (config.mediaType) {
                    MediaType.VIDEOS -> "media_type_video"
                    MediaType.IMAGES_AND_VIDEOS -> "media_type_image_and_video"
                    else -> "media_type_image"
                })
                putInt("maximum_media_select_limit", config.maxSelectLimit)
                putBoolean("should_show_camera_in_gallery", config.shouldShowCameraInGallery)
                // ArrayList is Serializable, so the copy can go into the bundle, and copying keeps
                // later additions to selected out of the value already sent.
                putSerializable("selected_media_photo_list", ArrayList(selected))
            })
        } else {
            emit(selectedMediaUpdates, ArrayList(selected))
        }
    }

    /**
     * Posts only when the target is a MutableLiveData; a null target is skipped silently. It uses
     * setValue, so it must run on the main thread.
     */
    private fun <T> emit(target: LiveData<T>?, value: T) {
        (target as? MutableLiveData<T>)?.value = value
    }

    class Factory(
        private val config: PickerConfig,
        private val repository: MediaPickerRepository,
        private val curator: MediaSelectionCurator
    ) : ViewModelProvider.Factory {
        /**
         * Always builds MediaSelectionViewModel, whatever modelClass names, so this factory suits
         * only that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MediaSelectionViewModel(config, repository, curator) as T
    }
}
