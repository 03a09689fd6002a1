/*
 * Exercises RedirectionController.redirectActionFromActivity for action types that show popups and
 * bottom sheets, show a toast or reopen the listing, under a plain Application. redirect sends an
 * action and drains the main looper so fragment transactions and posted work finish before the
 * assertions. Shown fragments are then found by their tags on the host's fragment manager, and
 * text reads a TextView by id. The fragment-result test registers listeners for both popup kinds
 * and checks the order in which they answer.
 */
package com.elsavo.app.v2.notification.utilities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.popup.GSTConsentPopUp
import com.elsavo.app.v2.popup.UniversalBottomSheet
import com.elsavo.app.v2.popup.UniversalPopUp
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogRedirectionTest {

    /**
     * The theme is set before super.onCreate so it applies when the popups' layouts inflate.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * A new host for each test, since JUnit creates a fresh instance for every test method.
     */
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    private fun redirect(type: String, data: String?) {
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2(type, data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theUniversalPopupAndSheetShowTheirDataAndAnswerWithTheTappedCtasAction() {
        val answers = mutableListOf<String?>()
        // Each popup kind answers on its own request key and stores its CTAAction under its data
        // key; the host is the lifecycle owner, so results arrive while it is started.
        listOf("fragment_result_universal_popup", "fragment_result_universal_bs").forEach { key ->
            host.supportFragmentManager.setFragmentResultListener("${key}_request_key", host) { _, result ->
                answers += result.getParcelable<CTAAction>("${key}_data_key")?.actionType
            }
        }
        // The same data feeds both kinds: the main CTA carries CART, and the secondary one carries
        // DISMISS.
        val data = """{"Heading":"Stock is low","CTA":{"Text":"Order now","Action":{"ActionType":"CART"}},
            "SecondaryCTA":{"Text":"Later","Action":{"ActionType":"DISMISS"}}}"""

        redirect("UNIVERSAL_POPUP", data)
        val popup = host.supportFragmentManager.findFragmentByTag(UniversalPopUp.getTag()) as UniversalPopUp
        assertEquals("Stock is low", text(popup.requireView(), R.id.headingHitv))
        // The popup's positive button should answer CART.
        popup.requireView().findViewById<android.view.View>(R.id.positiveCtaHitv).performClick()
        redirect("UNIVERSAL_BOTTOM_SHEET", data)
        val sheet = host.supportFragmentManager.findFragmentByTag(UniversalBottomSheet.getTag()) as UniversalBottomSheet
        assertEquals("Stock is low", text(sheet.requireView(), R.id.heading))
        // The sheet's negative button should answer DISMISS; the idle that follows delivers the
        // pending result.
        sheet.requireView().findViewById<android.view.View>(R.id.negativeCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The order proves that each answer came from the button that was tapped, popup first.
        assertEquals(listOf("CART", "DISMISS"), answers)
    }

    @Test
    fun theUniversalPopupAndSheetKeepTheirDataWhenTheScreenIsRebuilt() {
        // A controller is kept because recreate needs it; the shared host cannot be rebuilt.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        listOf("UNIVERSAL_POPUP", "UNIVERSAL_BOTTOM_SHEET").forEach {
            RedirectionController.redirectActionFromActivity(controller.get(), RedirectionController.RedirectionAction2(it, """{"Heading":"Stock is low"}"""))
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation destroys the activity and restores its fragments from saved state; the
        // headings must still appear afterwards.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val manager = controller.get().supportFragmentManager
        assertEquals("Stock is low", text((manager.findFragmentByTag(UniversalPopUp.getTag()) as UniversalPopUp).requireView(), R.id.headingHitv))
        assertEquals("Stock is low", text((manager.findFragmentByTag(UniversalBottomSheet.getTag()) as UniversalBottomSheet).requireView(), R.id.heading))
    }

    @Test
    fun aMalformedButtonColourFallsBackInTheUniversalPopupAndSheet() {
        // TextColor lacks a leading # and BgColor is a word, so neither parses as a colour; the
        // button must still show its text.
        val data = """{"Heading":"Stock is low","CTA":{"Text":"Order now","TextColor":"FFFFFF","BgColor":"red"}}"""

        redirect("UNIVERSAL_POPUP", data)
        redirect("UNIVERSAL_BOTTOM_SHEET", data)

        val popup = host.supportFragmentManager.findFragmentByTag(UniversalPopUp.getTag()) as UniversalPopUp
        assertEquals("Order now", text(popup.requireView(), R.id.positiveCtaHitv))
        val sheet = host.supportFragmentManager.findFragmentByTag(UniversalBottomSheet.getTag()) as UniversalBottomSheet
        // Here the sheet's CTA uses positiveCtaHitv, the same id as the popup's.
        assertEquals("Order now", text(sheet.requireView(), R.id.positiveCtaHitv))
    }

    @Test
    fun theInformationAndGstConsentPopupsShowTheirTexts() {
        redirect("INFORMATION_POPUP", """{"DescriptionText":"Paid","DescriptionSubText":"Thank you"}""")
        redirect("GST_CONSENT_POPUP", """{"Heading":"Share your GST number","CTA":{"Text":"Agree"}}""")

        val manager = host.supportFragmentManager
        // HPSuccessPopup exposes its tag as a property, while the others use getTag().
        val information = manager.findFragmentByTag(HPSuccessPopup.tag) as HPSuccessPopup
        assertEquals("Paid", text(information.requireView(), R.id.descriptionTv))
        val consent = manager.findFragmentByTag(GSTConsentPopUp.getTag()) as GSTConsentPopUp
        assertEquals("Share your GST number", text(consent.requireView(), R.id.headerTv))
        assertEquals("Agree", text(consent.requireView(), R.id.positiveCtaHitv))
    }

    @Test
    fun theGstConsentPopupsSecondButtonClosesIt() {
        // The secondary CTA has text but no action; tapping it should remove the popup.
        redirect("GST_CONSENT_POPUP", """{"Heading":"Share your GST number","CTA":{"Text":"Agree"},"SecondaryCTA":{"Text":"Not now"}}""")
        val consent = host.supportFragmentManager.findFragmentByTag(GSTConsentPopUp.getTag()) as GSTConsentPopUp

        consent.requireView().findViewById<android.view.View>(R.id.negativeCtaHitv).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(host.supportFragmentManager.findFragmentByTag(GSTConsentPopUp.getTag()))
    }

    @Test
    fun popupDataThatDoesNotParseShowsNothing() {
        // Data that is not JSON must add no fragment, for any of the four popup kinds.
        listOf("UNIVERSAL_POPUP", "UNIVERSAL_BOTTOM_SHEET", "INFORMATION_POPUP", "GST_CONSENT_POPUP").forEach {
            redirect(it, "not json")
        }

        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aToastActionShowsItsTextAndOneWithoutTextShowsNone() {
        redirect("TOAST", """{"Text":"Added to your list"}""")
        assertEquals("Added to your list", ShadowToast.getTextOfLatestToast())

        // Clears the earlier toast so the null check below sees only the second action.
        ShadowToast.reset()
        // Data without Text should show no toast at all.
        redirect("TOAST", """{"TextColor":"#000000"}""")
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aCategoryActionGoesBackToTheListingAtItsCategory() {
        // CategoryId is sent as the string "12" and read back as the number 12; Endpoint becomes
        // the API endpoint extra.
        redirect("CATEGORY", """{"CategoryId":"12","SubCategoryId":4,"Endpoint":"consumer/listing"}""")

        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(HPListingActivityV2::class.java.name, started.component?.className)
        // The listing is started with CLEAR_TOP, which returns to an existing listing instead of
        // stacking another.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(12, started.getParcelableExtra<CategoryV2>("intent_data_selected_category")?.categoryId)
        assertEquals("consumer/listing", started.getStringExtra("intent_api_endpoint"))
        assertTrue(started.getBooleanExtra("show_back_icon", false))
    }
}
