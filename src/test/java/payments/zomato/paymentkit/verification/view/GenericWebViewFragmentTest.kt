/*
 * Adds GenericWebViewFragment for an instruction URL to a bare activity and uses Robolectric's
 * WebView shadow for two checks. The URL must be loaded at once while the overlay covers the page,
 * and the page-finished callback must hide the overlay.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.ui.android.wrapper.ObservableWebView
import resources.IdResources

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericWebViewFragmentTest {

    @Test
    fun theTermsPageLoadsItsUrlBehindTheLoaderUntilThePageFinishes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GenericWebViewFragment.getInstance(GenericWebViewFragment.InstructionIM("https://terms.example/adcb"))

        // commitNow creates the fragment's view synchronously, so requireView below does not
        // throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        val webView = view.findViewById<ObservableWebView>(IdResources.web_view)
        val overlay = view.findViewById<PaymentsNoContentView>(IdResources.overlay_view)
        assertEquals("https://terms.example/adcb", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, overlay.visibility)

        // The shadow keeps the WebViewClient the fragment set, and calling its onPageFinished
        // directly runs what the fragment does when loading ends.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://terms.example/adcb")
        assertEquals(View.GONE, overlay.visibility)
    }
}
