/*
 * Shows BaseOTPBottomSheet in a FragmentActivity that records the actions it is handed. A click
 * handler registered under "otp_test" records the sheet's clicks. show builds OtpBottomSheetData
 * with four numeric boxes, a 30-second wait, a verify action on the bottom button, the post params
 * "h-1" and a dismiss action, then passes it under "init_model" with the commons tag "otp_test".
 * It shows the sheet at once and idles. The sheet's tag must match the registered tag for the
 * confirm click to reach clicked.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import com.google.android.material.R as MaterialR
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.genericForm.GenericFormActionHandler
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.atom.ZOtpEditText
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The OTP sheet shown with its data: submit waits for every box, posts the code with the sheet's
 * hash, resend waits for its countdown, and a dismiss hands the sheet's dismiss action to the host.
 */
@RunWith(AppHostRunner::class)
class BaseOTPBottomSheetTest {

    /**
     * The sheet's dismiss action reaches the host through this handler.
     */
    class HostActivity : FragmentActivity(), GenericFormActionHandler {
        val actions = mutableListOf<ActionItemData?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The Material theme is set before super.onCreate so that the sheet's Material views
            // can be built.
            setTheme(MaterialR.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }

        override fun handleClickAction(actionItemData: ActionItemData?) {
            actions.add(actionItemData)
        }
    }

    /**
     * Filled by the registered click handler. JUnit makes a new test instance each time, so the
     * list starts empty in every test.
     */
    private val clicked = mutableListOf<ActionItemData>()

    @Before
    fun registerHandler() {
        // Registered before each test under the same tag that show puts on the sheet. It records
        // every action it gets and returns true.
        CommonsHandlerRegistry.register("otp_test", CommonsHandlerRegistry.Handlers(clickActionHandler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = "otp_test"
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
                flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
                view: View?, actionMarker: ActionMarker?
            ): Boolean {
                clicked.add(data)
                return true
            }
        }))
    }

    /**
     * The test reads the post body back from this same instance after the click.
     */
    private val verify = ActionItemData("api_call_on_tap", ApiCallActionData(url = "user/verify_otp"))
    /**
     * This is given as the dismiss button's action and is expected at the host once the sheet is
     * dismissed.
     */
    private val close = ActionItemData("dismiss")

    private var controller: ActivityController<HostActivity>? = null

    private fun show(): Pair<HostActivity, BaseOTPBottomSheet> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        // A length of 4 gives four boxes. The waitingTime of 30 is the countdown that the resend
        // test passes by idling 31 seconds.
        val data = OtpBottomSheetData(
            title = TextData("Enter the code"),
            subtitle = TextData("Sent to your phone"),
            otpSnippetData = OtpSnippetData(length = 4, otpButtonData = ButtonData().apply { subtext = "Resend in" }, type = "numeric", waitingTime = 30),
            bottomButton = BottomButtonData(button = ButtonData().apply { clickAction = verify }),
            postParams = "h-1",
            dismissData = ButtonData().apply { clickAction = close },
        )
        val sheet = BaseOTPBottomSheet().apply {
            arguments = Bundle().also {
                it.putSerializable("init_model", data)
                CommonsKitBottomSheetProviderFragment.putCommonsTag("otp_test", it)
            }
        }
        // showNow commits the sheet at once, and idling runs whatever work that posted.
        sheet.showNow(activity.supportFragmentManager, "otp")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    @Test
    fun submitWaitsForEveryBoxAndPostsTheCodeWithTheHash() {
        val (_, sheet) = show()
        val view = sheet.requireView()
        assertEquals("Enter the code", view.findViewById<ZTextView>(IdRes.title).text.toString())
        val otp = view.findViewById<ZOtpEditText>(IdRes.otpEditText)
        val confirm = view.findViewById<ZButtonWithLoader>(IdRes.confirmButton)
        assertEquals(4, otp.numItems)

        otp.setText("123")
        // The result is compared with true, so a null counts as disabled; three of the four digits
        // leave confirm off.
        assertFalse(confirm.isButtonEnabled() == true)
        otp.setText("1234")
        assertTrue(confirm.isButtonEnabled() == true)

        // The click goes to the registered handler, not to the host.
        confirm.performClick()
        assertEquals(listOf(verify), clicked)
        // The body carries the typed code as "otp" and the sheet's postParams as "hash".
        val body = JSONObject((verify.payload as ApiCallActionData).postBody!!)
        assertEquals("1234", body.getString("otp"))
        assertEquals("h-1", body.getString("hash"))
    }

    @Test
    fun aSheetRecreatedWithItsActivityKeepsItsTitle() {
        show()
        // The sheet is restored from its arguments, so the title comes back from the same data.
        val activity = controller!!.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("otp") as BaseOTPBottomSheet
        assertEquals("Enter the code", sheet.requireView().findViewById<ZTextView>(IdRes.title).text.toString())
    }

    @Test
    fun resendWaitsForItsCountdownAndADismissHandsTheHostItsAction() {
        val (activity, sheet) = show()
        val resend = sheet.requireView().findViewById<ZButtonWithLoader>(IdRes.resendOtpButton)
        assertFalse(resend.isButtonEnabled() == true)

        // Advancing the looper clock by 31 seconds, one past the 30-second wait, lets the
        // countdown finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isButtonEnabled() == true)

        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The host gets only the dismiss action, never the verify action.
        assertEquals(listOf<ActionItemData?>(close), activity.actions)
    }
}
