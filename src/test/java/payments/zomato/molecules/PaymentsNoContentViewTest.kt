/*
 * Checks both states of PaymentsNoContentView in one pass. A freshly built view shows its page
 * loader and hides the error group. setErrorState then swaps the two, fills the error text from
 * the string resource, and lets the retry button reach the listener registered beforehand.
 */
package payments.zomato.molecules

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsNoContentViewTest {

    @Test
    fun theViewShowsTheLoaderUntilAnErrorReplacesItWithMessageAndRetry() {
        // Wraps the Robolectric application in an AppCompat light theme, so the view is inflated
        // with that theme's attributes.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light
        )
        val view = PaymentsNoContentView(context)
        val loader = view.findViewById<View>(R.id.pageLoader)
        val message = view.findViewById<TextView>(R.id.errorText)
        // Counts retry clicks; the single performClick below must reach the listener exactly once.
        var retried = 0
        view.setRetryClickListener { retried++ }

        assertEquals(View.VISIBLE, loader.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.errorGroup).visibility)

        // The same themed context is used to read the expected message below, so both texts come
        // from the same resources.
        view.setErrorState(context)
        view.findViewById<View>(R.id.retryButton).performClick()

        assertEquals(View.GONE, loader.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errorGroup).visibility)
        assertEquals(context.getString(R.string.payments_no_content_error_message), message.text.toString())
        assertEquals(1, retried)
    }
}
