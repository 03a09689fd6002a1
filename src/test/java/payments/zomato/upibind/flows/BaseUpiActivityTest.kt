/*
 * Tests the shared base activity of the UPI screens under Robolectric with a plain Application.
 * The small Page subclass puts an empty-state layout into the base's page container. One test
 * fills the toolbar from onboarding data and follows its button and back arrow. The other installs
 * a recording detector in RootDetectorHolder and recreates the page, to see the detector's globals
 * saved and then restored in that order.
 */
package payments.zomato.upibind.flows

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.utils.RootDetector
import payments.zomato.upibind.utils.RootDetectorHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseUpiActivityTest {

    /** A UPI page as the flows' screens make one: its own layout under the shared toolbar. */
    class Page : BaseUpiActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after super.onCreate; the first test expects this layout to sit inside the
            // base's page container, with the error text's grandparent being that container.
            setContentView(Layouts.emptyStateFragment)
        }
    }

    /** The kit's side, as the UPI screens reach it through RootDetectorHolder. */
    object Kit : RootDetector {
        /**
         * Kit is one object shared by every test, so the second test clears this list before using
         * it.
         */
        val calls = mutableListOf<String>()
        override suspend fun checkDeviceRooted(context: Context) = false
        override fun registerUpiScheme() {}
        override fun deregisterUpiScheme() {}
        override fun restoreGlobals(savedInstanceState: Bundle?, context: Context) {
            // Records the value stored under kit_global, or null when there is no saved state, so
            // the expected list shows whether the bundle written in saveGlobals reached the
            // restore.
            calls += "restore:" + savedInstanceState?.getString("kit_global")
        }
        override fun saveGlobals(outState: Bundle) {
            calls += "save"
            outState.putString("kit_global", "kept")
        }
        override fun trackException(exception: Exception, hash: String?) {}
        override fun track(eventKey: String?, eventName: String?, extras: String?) {}
        override fun getPaymentSuccessfulAudioSoundResourceID(): Int? = null
    }

    @Test
    fun aPageSitsUnderTheToolbarWhoseDataTitleWinsAndWhoseButtonHandsOnItsAction() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        val container = page.findViewById<FrameLayout>(Ids.pageContainer)
        assertSame(container, (page.findViewById<View>(Ids.errorText).parent as View).parent)

        val action = ActionItemData(actionType = "open_upi_manage")
        val button = ButtonData().apply { text = "Manage"; clickAction = action }
        val clicked = mutableListOf<ActionItemData?>()
        // The textTitle passed here loses: the assertion below expects the toolbar to show the
        // title from the OnboardingData's TextData instead.
        page.setPageContents(
            textTitle = "UPI",
            data = OnboardingData(TextData("Your UPI accounts"), button),
            callback = object : OnboardingCallback {
                override fun onButtonClicked(actionItemData: ActionItemData?) {
                    clicked += actionItemData
                }
            }
        )
        assertEquals("Your UPI accounts", page.findViewById<TextView>(Ids.toolbarTitle).text.toString())
        val actionButton = page.findViewById<TextView>(Ids.toolbarActionButton)
        assertEquals("Manage", actionButton.text.toString())
        actionButton.performClick()
        assertEquals(listOf(action), clicked)

        page.findViewById<View>(Ids.toolbarBack).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theKitsGlobalsAreSavedWithThePageAndRestoredWhenItIsMadeAgain() {
        Kit.calls.clear()
        // Set before the activity is built, so both the first creation and the recreation read
        // this detector.
        RootDetectorHolder.detector = Kit
        val controller = Robolectric.buildActivity(Page::class.java).setup()
        // recreate saves state and then builds the activity again, so the expected list is save
        // followed by restore carrying the value written in saveGlobals.
        controller.recreate()
        assertEquals(listOf("save", "restore:kept"), Kit.calls)
    }
}
