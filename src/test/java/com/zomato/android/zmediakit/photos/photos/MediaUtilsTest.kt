/*
 * Checks MediaUtils' key parsing and how it finishes with a selection. parseMediaType and
 * parsePermissionMediaType map the same keys to matching values in their own enums and both fall
 * back to images for null or an unknown key. finishWithSelection is expected to set RESULT_OK with
 * the photo list and the caller's "extra" value copied from the start intent, then finish the
 * activity.
 */
package com.zomato.android.zmediakit.photos.photos

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.permissions.PermissionMediaType
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaUtilsTest {

    @Test
    fun mediaKeysPickTheSameKindForPickerAndPermission() {
        assertEquals(MediaType.VIDEOS, MediaUtils.parseMediaType("media_type_video"))
        assertEquals(MediaType.IMAGES_AND_VIDEOS, MediaUtils.parseMediaType("media_type_image_and_video"))
        assertEquals(PermissionMediaType.VIDEOS, MediaUtils.parsePermissionMediaType("media_type_video"))
        assertEquals(
            PermissionMediaType.IMAGES_AND_VIDEOS,
            MediaUtils.parsePermissionMediaType("media_type_image_and_video")
        )
    }

    @Test
    fun aMissingOrUnknownKeyMeansImages() {
        assertEquals(MediaType.IMAGES, MediaUtils.parseMediaType(null))
        // An unknown key is not an error; it maps to images just like null does.
        assertEquals(MediaType.IMAGES, MediaUtils.parseMediaType("media_type_gif"))
        assertEquals(PermissionMediaType.IMAGES, MediaUtils.parsePermissionMediaType(null))
        assertEquals(PermissionMediaType.IMAGES, MediaUtils.parsePermissionMediaType("media_type_gif"))
    }

    @Test
    fun finishingWithASelectionHandsBackThePhotosAndTheCallersExtra() {
        // The start intent carries a value under "extra" that must come back unchanged in the
        // result.
        val start = Intent().putExtra("extra", "review_42")
        val activity = Robolectric.buildActivity(Activity::class.java, start).setup().get()
        val photos = arrayListOf(GalleryPhoto("/sdcard/a.jpg"), GalleryPhoto("/sdcard/b.jpg"))

        MediaUtils.finishWithSelection(photos, activity)

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("review_42", shadow.resultIntent.getSerializableExtra("extra"))
        // The photos come back as a serializable extra under selected_media_photo_list.
        assertEquals(photos, shadow.resultIntent.getSerializableExtra("selected_media_photo_list"))
        assertTrue(activity.isFinishing)
    }
}
