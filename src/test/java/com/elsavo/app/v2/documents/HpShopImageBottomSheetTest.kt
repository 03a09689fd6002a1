/*
 * Shows the shop image bottom sheet in a bare FragmentActivity, built from a JSON string, and
 * checks the texts it binds. Tapping the gallery button must deliver that button's action as a
 * fragment result and close the sheet. The result goes through the activity's fragment manager
 * under a fixed request key and bundle key, which the sheet and the listener must share.
 */
package com.elsavo.app.v2.documents

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elsavo.app.hpuikit.models.CTAAction
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The shop image sheet: its texts and two buttons, the tapped button's action handed to the opener. */
@RunWith(AppHostRunner::class)
class HpShopImageBottomSheetTest {

    @Test
    fun theSheetShowsItsDataAndHandsTheGalleryActionBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: CTAAction? = null
        // Registered before the sheet is shown. With the activity as owner, the listener fires
        // only while the activity is started, which it is after setup().
        activity.supportFragmentManager.setFragmentResultListener("fragment_shop_result_request_key", activity) { _, bundle ->
            answer = bundle.getParcelable("fragment_shop_result_data_key")
        }
        HpShopImageBottomSheet.newInstance(DATA).show(activity.supportFragmentManager, "shop_image")
        // show() only commits a transaction; running the pending transactions now lets the sheet's
        // view be found by its tag at once.
        activity.supportFragmentManager.executePendingTransactions()
        val root = activity.supportFragmentManager.findFragmentByTag("shop_image")!!.requireView()

        assertEquals("Add a photo of your shop", root.findViewById<TextView>(R.id.headingTextView).text.toString())
        // DATA has no subheading, so that view is hidden.
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.subheadingTextView).visibility)
        assertEquals("Take a photo", root.findViewById<Button>(R.id.cameraButton).text.toString())
        val gallery = root.findViewById<Button>(R.id.galleryButton)
        assertEquals("Pick from gallery", gallery.text.toString())

        gallery.performClick()
        // Idling the main looper runs any work the click posted, such as the result and the
        // dismissal, before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OPEN_GALLERY", answer!!.actionType)
        assertEquals("gallery", answer!!.actionData!!.asJsonObject["Source"].asString)
        // Once its action is handed back, the sheet is gone from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("shop_image"))
    }

    private companion object {
        const val DATA = "{\"Heading\":\"Add a photo of your shop\"," +
            "\"CameraCTA\":{\"Text\":\"Take a photo\",\"Action\":{\"ActionType\":\"OPEN_CAMERA\",\"ActionData\":{\"Source\":\"camera\"}}}," +
            "\"GalleryCTA\":{\"Text\":\"Pick from gallery\",\"Action\":{\"ActionType\":\"OPEN_GALLERY\",\"ActionData\":{\"Source\":\"gallery\"}}}}"
    }
}
