package com.zomato.android.zmediakit.mediapicker.viewmodel

import android.net.Uri
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto

/**
 * What happened on the V2 picker, handed to MediaSelectionViewModel.dispatch.
 */
sealed class MediaEvent {
    /** The screen opened: ask for a source, or go straight to the gallery. */
    object Reset : MediaEvent()

    /** The source sheet's pick: "pick_from_camera" or "pick_from_gallery". */
    data class SourceChosen(val source: String) : MediaEvent()

    data class UriPicked(val uri: Uri?) : MediaEvent()

    data class MediaListSelected(val uris: List<Uri>?) : MediaEvent()

    data class PathsCaptured(val paths: ArrayList<String>) : MediaEvent()

    /** The picker screen's selection (request 6969). */
    data class PhotosPicked(val photos: ArrayList<GalleryPhoto>) : MediaEvent()
}
