/*
 * Checks a retry dialog shown over a small host activity under Robolectric: the title and button
 * text it shows, the close icon and cancelability when back is off, and that its button hands the
 * request type and data back to the host and closes the dialog. The show helper builds and resumes
 * the host, shows the dialog through the fragment's own showInActivity, drains the main looper so
 * the transaction commits, and finds the dialog by tag. Each test then reads the dialog's inflated
 * view.
 */
package app.melneren

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.hpuikit.atom.HPButton
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryDialogFragmentTest {

    /**
     * The host is the dialog's callback; retried keeps every onRetry call as its request type and
     * data, in order, so a test can check there was exactly one.
     */
    class HostActivity : AppCompatActivity(), RetryDialogFragment.RetryCallback {
        val retried = mutableListOf<Pair<String, Any?>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, as AppCompat needs, so views inflated later
            // resolve the app theme's attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun <DATA : Parcelable> onRetry(requestType: String, data: DATA?) {
            retried.add(requestType to data)
        }

        override fun onRetryCancelled() {}
    }

    private fun show(pojo: RetryDialogFragment.RetryPOJO, data: Bundle?): Pair<HostActivity, RetryDialogFragment<*>> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        RetryDialogFragment.showInActivity(activity, pojo, data)
        // Showing only queues a fragment transaction; without this idle the lookup below finds
        // nothing and the cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("HPRetryView") as RetryDialogFragment<*>
        return activity to fragment
    }

    @Test
    fun theRetryButtonHandsTheRequestAndItsDataBackToTheActivityAndCloses() {
        val data = Bundle().apply { putString("cart", "42") }
        val (activity, fragment) = show(RetryDialogFragment.RetryPOJO("cart_fetch", displayMsg = "No network"), data)
        val view = fragment.requireView()
        assertEquals("No network", view.findViewById<HPTextView>(ViewIds.retryTitle).text.toString())
        val cta = view.findViewById<HPButton>(ViewIds.retryButton)
        assertEquals(activity.getString(R.string.hp_retry), cta.text.toString())

        cta.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails on zero calls as well as on more than one.
        assertEquals("cart_fetch", activity.retried.single().first)
        assertEquals("42", (activity.retried.single().second as Bundle).getString("cart"))
        // A null lookup after the click means the dialog was removed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("HPRetryView"))
    }

    @Test
    fun withoutAMessageItShowsTheDefaultTitleAndHidesCloseWhenBackIsOff() {
        val (activity, fragment) = show(
            RetryDialogFragment.RetryPOJO("orders", ctaText = "Reload", isBackEnabled = false), null
        )
        val view = fragment.requireView()
        assertEquals(
            activity.getString(R.string.oops_something_went_wrong_please_try_again),
            view.findViewById<HPTextView>(ViewIds.retryTitle).text.toString()
        )
        assertEquals("Reload", view.findViewById<HPButton>(ViewIds.retryButton).text.toString())
        assertEquals(View.GONE, view.findViewById<HPImageView>(ViewIds.retryBack).visibility)
        // With back off the dialog must not be cancelable, so neither back nor a touch outside can
        // close it.
        assertFalse(shadowOf(fragment.dialog).isCancelable)
    }
}
