/*
 * Shows the document picker sheet in a bare activity and checks it end to end. Its heading, rows
 * and button text come from the JSON handed to newInstance, and the button starts off. Tapping a
 * row and then the button posts the picked document as a fragment result and dismisses the sheet.
 */
package com.elsavo.app.v2.documents

import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The FSSAI document picker: the popup's documents as choices, the picked one handed to the opener. */
@RunWith(AppHostRunner::class)
class HpChooseDocBottomSheetTest {

    @Test
    fun theDocumentsAreShownAndThePickedOneIsHandedBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: DocumentFssaiData? = null
        // The result is caught under this request key and its document read under the data key.
        // With the activity as owner, it arrives once the activity is started.
        activity.supportFragmentManager.setFragmentResultListener("fragment_fssai_result_request_key", activity) { _, bundle ->
            picked = bundle.getParcelable("fragment_fssai_result_data_key")
        }
        HpChooseDocBottomSheet.newInstance(DATA).show(activity.supportFragmentManager, "choose_doc")
        activity.supportFragmentManager.executePendingTransactions()
        val root = activity.supportFragmentManager.findFragmentByTag("choose_doc")!!.requireView()

        assertEquals("Choose your document", root.findViewById<TextView>(R.id.toolbarIv).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.rvFssai)
        // A RecyclerView creates and binds its rows only when laid out, so it is measured and
        // placed in a 1000 by 2000 box before getChildAt can reach them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val second = list.getChildAt(1).findViewById<RadioButton>(R.id.docRb)
        assertEquals("Registration certificate", second.text.toString())
        val submit = root.findViewById<Button>(R.id.summaryButton)
        assertEquals("Continue", submit.text.toString())
        // The button is expected off even though the first document's data has IsSelected true.
        assertFalse(submit.isEnabled)

        // A tap picks the row (only one stays picked) and enables the button, which hands it back.
        second.performClick()
        // Laid out again so the rebound rows show the new checked states.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertTrue(list.getChildAt(1).findViewById<RadioButton>(R.id.docRb).isChecked)
        assertFalse(list.getChildAt(0).findViewById<RadioButton>(R.id.docRb).isChecked)
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Draining the looper lets the result reach the listener and the dismissal finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("REGISTRATION", picked!!.docType)
        assertEquals("Enter registration number", picked!!.textHint)
        assertNull(activity.supportFragmentManager.findFragmentByTag("choose_doc"))
    }

    private companion object {
        const val DATA = "{\"Heading\":\"Choose your document\",\"Documents\":[" +
            "{\"Text\":\"FSSAI licence\",\"DocType\":\"LICENCE\",\"IsSelected\":true}," +
            "{\"Text\":\"Registration certificate\",\"TextHint\":\"Enter registration number\",\"DocType\":\"REGISTRATION\"}]," +
            "\"ButtonCTA\":{\"Text\":\"Continue\"}}"
    }
}
