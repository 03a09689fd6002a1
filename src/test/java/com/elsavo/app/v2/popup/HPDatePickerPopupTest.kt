/*
 * Opens the date picker popup through RedirectionController with a DATE_PICKER action and an
 * output format. It then checks the picked date through the fragment result API. The plain
 * Robolectric runner and a bare Application are used instead of the app host runner. The result
 * listener is registered before the popup exists, pending transactions are flushed so the popup
 * can be found by tag, and a date is set on it directly.
 */
package com.elsavo.app.v2.popup

import androidx.fragment.app.FragmentActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPDatePickerPopupTest {

    @Test
    fun aDatePickerActionOpensThePickerAndHandsThePickedDateBackInTheOutputFormat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: String? = null
        // Registered on the activity's fragment manager under the popup's request key, with the
        // activity as lifecycle owner, so the result reaches picked.
        activity.supportFragmentManager.setFragmentResultListener(
            HPDatePickerPopup.HP_DATE_PICKER_POPUP_REQUEST_KEY, activity
        ) { _, bundle -> picked = bundle.getString(HPDatePickerPopup.HP_DATE_PICKER_POPUP_RESULT_KEY) }

        RedirectionController.redirectActionFromActivity(
            activity,
            RedirectionController.RedirectionAction2("DATE_PICKER", "{\"OutputDateFormat\":\"dd/MM/yyyy\"}")
        )
        // Flushes the popup's add so it can be found by its canonical-name tag right away.
        activity.supportFragmentManager.executePendingTransactions()
        val popup = activity.supportFragmentManager
            .findFragmentByTag(HPDatePickerPopup.canonicalName) as HPDatePickerPopup

        // DatePickerDialog months are zero-based, so month 0 is January. Under dd/MM/yyyy, 2030,
        // 0, 15 gives "15/01/2030".
        popup.onDateSet(null, 2030, 0, 15)
        // Flushes any pending fragment work before the result is read.
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals("15/01/2030", picked)
    }
}
