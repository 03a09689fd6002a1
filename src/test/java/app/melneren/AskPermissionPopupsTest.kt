/*
 * Opens DialogHelper's permission, clear-cart and log-out dialogs on a themed host and checks
 * their texts, icons and buttons. After the main looper is idled, each dialog is found in the
 * host's fragment manager under the tag "HPAskPermissionDialog". Its views are reached through the
 * data binding of its root view. Clicking the tested control is expected to run the listener given
 * in that position exactly once and remove the fragment. In the clear-cart case, clicking
 * titleView closes the dialog without running the listener. WApplication is initialized before
 * each test.
 */
package app.melneren

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.WApplication
import app.elsavo.utilities.DialogHelper
import app.modal.AppDrawables
import app.ui.binding.DialogHpAskPermissionBinding
import app.ui.binding.ViewHpAskPermissionBinding
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.assertReadable
import com.evdara.app.tap
import com.evdara.app.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The two ask-permission pop-ups, shown through DialogHelper as home and the cart call it. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AskPermissionPopupsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val host by lazy { Robolectric.buildActivity(HostActivity::class.java).setup().get() }

    @Before
    fun start() = WApplication.initialize(RuntimeEnvironment.getApplication())

    @Test
    fun homesPermissionSheetShowsItsTextsAndItsOkRunsTheListenerAndCloses() {
        var opened = 0
        // As HomeFragment shows it: no listener on the first button, the settings opener on the second.
        DialogHelper.showPermissionDialog(host, null, View.OnClickListener { opened++ })
        // Idling lets the pending fragment transaction commit, so findFragmentByTag can find the
        // sheet.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as AskPermissionBottomSheet
        val binding = DataBindingUtil.getBinding<ViewHpAskPermissionBinding>(shown.requireView())!!
        assertEquals("Permission required", binding.headerHtv.text.toString())
        assertEquals("Please allow the permission to continue.", binding.titleHtv.text.toString())
        assertEquals("OK", binding.okHtv.text.toString())
        assertEquals("Cancel", binding.cancelHtv.text.toString())
        // The icon's drawable is expected to be created from the AppDrawables alert resource id.
        assertEquals(AppDrawables.alertIcon, shadowOf(binding.iconHiv.drawable).createdFromResId)

        // The OK click is expected to run the listener given second and dismiss the sheet, so
        // opened becomes 1 and the tag is gone.
        binding.okHtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, opened)
        assertNull(host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog"))
    }

    @Test
    fun cartsClearDialogShowsItsMessageAndItsConfirmRunsTheListenerAndCloses() {
        var cleared = 0
        // As HPCartActivityV2 shows it on its empty-cart event: the clearing runs on the second view.
        DialogHelper.showCartDialog(host, null, View.OnClickListener { cleared++ })
        shadowOf(Looper.getMainLooper()).idle()

        val shown = host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as AskPermissionDialog
        val binding = DataBindingUtil.getBinding<DialogHpAskPermissionBinding>(shown.requireView())!!
        assertEquals("Do you want to clear your cart?", binding.titleHtv.text.toString())
        // The clear-cart dialog's icon is expected to come from the AppDrawables cart resource id.
        assertEquals(AppDrawables.cartIcon, shadowOf(binding.iconHiv.drawable).createdFromResId)

        // Clicking titleView closes the dialog without calling the listener, so cleared stays 0.
        binding.titleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, cleared)
        assertNull(host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog"))

        // A fresh dialog is shown for the second half, because the first one has already been
        // removed.
        DialogHelper.showCartDialog(host, null, View.OnClickListener { cleared++ })
        shadowOf(Looper.getMainLooper()).idle()
        val again = host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as AskPermissionDialog
        // Clicking valueView runs the second listener once and closes the dialog.
        DataBindingUtil.getBinding<DialogHpAskPermissionBinding>(again.requireView())!!.valueView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cleared)
        assertNull(host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog"))
    }

    @Test
    fun theLogOutDialogShowsItsQuestionAndTwoChoicesAPersonCanTap() {
        var loggedOut = 0
        // As the account's Log out asks it: the log-out runs on the first choice.
        DialogHelper.showLogoutDialog(host, View.OnClickListener { loggedOut++ }, null)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = host.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as AskPermissionDialog
        // The dialog view's rootView is used so that assertReadable and the text search cover the
        // whole dialog window.
        val root = shown.requireView().rootView
        assertReadable(root)
        // Tapping the view showing "Log out" is expected to run the first argument's listener
        // once.
        tap(viewWithText(root, "Log out"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loggedOut)
    }
}
