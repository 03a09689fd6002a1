/*
 * Each test opens one popup or sheet in its own themed activity through that class's show helper.
 * It then idles the main looper so the fragment is added, finds it by tag and reads its data
 * binding. After a click it checks which listener ran and, for some, that the fragment is gone
 * after another idle. Several classes share the tag HPAskPermissionDialog, and two share
 * MelneRenPopup, which is why each test has its own activity.
 */
package com.elsavo.app.hpuikit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.AnimatedCardBinding
import app.ui.binding.CheckoutBinding2
import app.ui.binding.DetailCardBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.ProductCardBinding
import app.ui.binding.ProductThumbBinding
import app.ui.binding.RestaurantInfoBinding
import com.elsavo.app.hpuikit.MelneRenPopup.Companion.show
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.hpuikit.molecule.HPRatingView.HPRatingViewInfo
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPKitPopupsTest {

    /**
     * The theme goes on before setup so the popups inflate with AppTheme.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Runs the fragment transactions and posted work that show helpers and clicks leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bottomPopupShowsTheUpdateMessageAndItsCancelOnlyForASoftUpdate() {
        val activity = activity()
        var ok = 0
        HPBottomPopup.show(
            activity, "Update available", null, null, "A <b>new</b> version is ready", isSoftUpdate = true,
            okCtaText = "Update", cancelCtaText = "Later", onCancelClickListener = null, onOkClickListener = { ok++ }
        )
        idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as HPBottomPopup
        val binding = DataBindingUtil.getBinding<CheckoutBinding2>(popup.requireView())!!
        assertEquals("Update available", binding.headerText.text.toString())
        assertEquals("A new version is ready", binding.descriptionHtv.text.toString())
        assertEquals(View.GONE, binding.iconView.visibility)
        assertEquals(View.VISIBLE, binding.cancelButton.visibility)

        // The ok click runs the listener once, and the fragment is only found to be removed after
        // idling.
        binding.okButton.performClick()
        idle()
        assertEquals(1, ok)
        assertNull(activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog"))
    }

    @Test
    fun fullScreenPopupHandsOnItsActionOnlyWhenItHasAType() {
        val activity = activity()
        val actions = mutableListOf<String?>()
        // Type DEEPLINK and a JSON data string go to the action listener, which joins them and
        // ignores its third argument.
        HPFullScreenPopup.show(activity, null, null, "DEEPLINK", "{\"Url\":\"offers\"}", null, { type, data, _ -> actions += type + data }, null)
        idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("HPFullScreenPopUp") as HPFullScreenPopup
        val binding = DataBindingUtil.getBinding<ProductThumbBinding>(popup.requireView())!!
        assertEquals(View.GONE, binding.iconView.visibility)

        binding.actionButton.performClick()
        idle()
        assertEquals(listOf<String?>("DEEPLINK{\"Url\":\"offers\"}"), actions)
        assertNull(activity.supportFragmentManager.findFragmentByTag("HPFullScreenPopUp"))
    }

    @Test
    fun modalPopupShowsItsTextsAndHidesTheDismissWhenNotAsked() {
        val activity = activity()
        var cancelled = 0
        // show here is MelneRenPopup's companion extension, called on the activity.
        activity.show(
            "Outlet closed", null, null, "Orders reopen at <b>9 AM</b>", showDismissCTA = false,
            okCtaText = "Okay", cancelCtaText = "Call us", cancelListener = { cancelled++ },
            okListener = null, dismissListener = null, keyDismissListener = null
        )
        idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("MelneRenPopup") as MelneRenPopup
        val binding = DataBindingUtil.getBinding<DetailCardBinding>(popup.requireView())!!
        assertEquals("Outlet closed", binding.tvHeaderMessage.text.toString())
        assertEquals("Orders reopen at 9 AM", binding.descriptionHtv.text.toString())
        assertEquals(View.GONE, binding.btnCancel.visibility)
        assertEquals("Okay", binding.btnOk.text.toString())

        binding.btnStandaloneCancel.performClick()
        idle()
        assertEquals(1, cancelled)
    }

    @Test
    fun notifyPopupOfType2ShowsItsTitlesAndFallsBackToTheDefaultColourForABadOne() {
        val activity = activity()
        var cta = 0
        HPNotifyT2Popup.show(
            activity, null, null, null, "Welcome", null, "Your first order ships free", "Shop now",
            showDismissCta = false, backgroundImage = null, headerImage = null,
            title1Color = "#1C1C1C", title2Color = "#1C1C1C", descriptionColor = "not a colour",
            ctaColor = "#EF4F5F", ctaBoundaryColor = "#EF4F5F", ctaListener = { cta++ }, dismissListener = null,
            keyDismissListener = null
        )
        idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("MelneRenPopup") as HPNotifyT2Popup
        val binding = DataBindingUtil.getBinding<AnimatedCardBinding>(popup.requireView())!!
        assertEquals("Welcome", binding.title1Htv.text.toString())
        assertEquals(View.GONE, binding.title2Htv.visibility)
        assertEquals(activity.getColor(R.color.default_text_color), binding.descriptionHtv.currentTextColor)
        assertEquals(View.GONE, binding.dismissCta.visibility)

        binding.bottomCtaHtv.performClick()
        assertEquals(1, cta)
    }

    @Test
    fun orderRatingPopupShowsTheOrderAndItsRatingsAndHandsOnThePrimaryClick() {
        val activity = activity()
        var confirmed = 0
        OrderRatingPopup.show(
            activity,
            OrderDetail(heading = "How was your order experience?", title = "#4521", subtitle = "Delivered today", imagesText = "3 items", ratingText = "Please give us your rating"),
            null,
            arrayListOf(HPRatingViewInfo(1, "Bad"), HPRatingViewInfo(3, "Okay"), HPRatingViewInfo(5, "Great")),
            { confirmed++ }, null, null
        )
        idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as OrderRatingPopup
        val binding = DataBindingUtil.getBinding<RestaurantInfoBinding>(popup.requireView())!!
        assertEquals("How was your order experience?", binding.tvHeading.text.toString())
        assertEquals("#4521", binding.tvTitle.text.toString())
        assertEquals("3 items", binding.tvImagesText.text.toString())
        assertEquals(View.GONE, binding.ivImage.visibility)
        assertEquals(View.GONE, binding.ctaView.visibility)
        assertEquals(listOf(1, 3, 5), binding.ratingView.ratingInfoList!!.map { it.rating })

        binding.btnPrimary.performClick()
        assertEquals(1, confirmed)
    }

    @Test
    fun permissionSheetsOkButtonRunsThePrimaryListener() {
        val activity = activity()
        val taps = mutableListOf<String>()
        // Only the ok button is tapped, so only the primary listener may run.
        HPAskPermissionView.show(
            activity, null, "Allow location access?", "Allow", "Not now", null,
            { taps += "primary" }, { taps += "secondary" }
        )
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as HPAskPermissionView
        DataBindingUtil.getBinding<ProductCardBinding>(sheet.requireView())!!.okBtn.performClick()
        idle()
        assertEquals(listOf("primary"), taps)
    }

    @Test
    fun askPermissionDialogWithoutATitleStillClosesOnItsButtons() {
        val activity = activity()
        val taps = mutableListOf<String>()
        // An empty title must still give a dialog that closes on the secondary button.
        HPAskPermissionDialog.show(activity, "", null, { taps += "primary" }, { taps += "secondary" })
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as HPAskPermissionDialog
        DataBindingUtil.getBinding<HeaderBinding>(dialog.requireView())!!.secondaryBtn.performClick()
        idle()
        assertEquals(listOf("secondary"), taps)
        assertNull(activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog"))
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null if
     * none matches.
     */
    private fun View.label(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).label(text) } }

    @Test
    fun testBannersPopupHandsTheTappedTypeToItsListener() {
        val activity = activity()
        val picks = mutableListOf<Pair<String?, Int?>>()
        val popup = HPTestBannersPopup()
        // Each tap on a banner adds its type and template number as a pair.
        popup.templateSelectedListener = { type, template -> picks += type to template }
        popup.show(activity.supportFragmentManager, "banners")
        idle()

        // The banner is found by its label text, and the tap must hand on the pair bottom_popup
        // and 2.
        popup.requireView().label("NORTHWIND PAY LATER")!!.performClick()
        idle()
        assertEquals(listOf<Pair<String?, Int?>>("bottom_popup" to 2), picks)
    }
}
