/*
 * Checks the intents built by the single and multiple media pick requests, and how the multiple
 * request reads its result. The single pick opens a document of the given MIME types with read and
 * persistable URI grants. The multiple pick also allows multiple selection, keeps only the first
 * limit URIs from the returned clip data, and gives an empty list for a cancelled result.
 */
package com.zomato.android.zmediakit.mediapicker.repo

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPickRequestTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun singlePickOpensADocumentOfTheGivenTypesWithReadAndPersistableGrants() {
        val intent = PickMediaRequest().createIntent(context, arrayOf("image/*", "video/*"))

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, intent.action)
        assertArrayEquals(arrayOf("image/*", "video/*"), intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // flags must equal exactly these two, so any other flag set on the intent would fail this.
        assertEquals(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
            intent.flags
        )
    }

    @Test
    fun multiPickKeepsNoMoreThanItsLimit() {
        // A limit of 2 is set against the three URIs returned below.
        val request = MultiMediaPickRequest(2)
        val intent = request.createIntent(context, arrayOf("image/*"))
        assertTrue(intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val picked = Intent().apply {
            clipData = ClipData.newRawUri("a", Uri.parse("content://media/1")).apply {
                addItem(ClipData.Item(Uri.parse("content://media/2")))
                addItem(ClipData.Item(Uri.parse("content://media/3")))
            }
        }
        // Only the first two clip items come back, in clip order.
        assertEquals(
            listOf(Uri.parse("content://media/1"), Uri.parse("content://media/2")),
            request.parseResult(Activity.RESULT_OK, picked)
        )
        // The same data with RESULT_CANCELED gives an empty list.
        assertEquals(emptyList<Uri>(), request.parseResult(Activity.RESULT_CANCELED, picked))
    }
}
