/*
 * Shows the SDK dialog through its Builder with alert data and a listener. The test then finds it
 * under the tag "ChatSDKDialogFragment". updateAlert, an activity extension imported from
 * DialogControl, changes the title of the dialog already on screen. The test reads that title from
 * the same view reference, so the update has to happen in place. Only the secondary tap dismisses,
 * so the final tag lookup shows that both taps arrived and the second closed the dialog.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.DialogControl.updateAlert
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSDKDialogFragmentTest {

    @Test
    fun theDialogShowsItsDataTakesAnUpdateInPlaceAndHandsItsTapsToTheListener() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Records taps in order: "primary" and then "secondary" are expected.
        val taps = mutableListOf<String>()
        ChatSDKDialogFragment.Builder(activity)
            .setAlertData(alert("Raising your ticket", isCancellable = true))
            .setListener(object : ChatSDKDialogFragment.DialogListener {
                override fun onPrimaryClick(dialog: ChatSDKDialogFragment) { taps.add("primary") }
                // Only this callback dismisses, so the dialog is still up for the secondary button
                // after the primary tap.
                override fun onSecondaryClick(dialog: ChatSDKDialogFragment) { taps.add("secondary"); dialog.dismiss() }
            })
            .show()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no dialog was added under that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as ChatSDKDialogFragment
        val view = dialog.requireView()

        assertEquals("Raising your ticket", view.findViewById<ZTextView>(ChatSdkIds.dialog_title).text.toString())
        // The data's isCancellable = true turns up as the fragment's isCancelable.
        assertTrue(dialog.isCancelable)

        // No looper idle follows, so the new title is expected to be set synchronously, on the
        // same view.
        activity.updateAlert(alert("Could not raise the ticket"))
        assertEquals("Could not raise the ticket", view.findViewById<ZTextView>(ChatSdkIds.dialog_title).text.toString())

        view.findViewById<ZButton>(ChatSdkIds.dialog_primary_button).performClick()
        view.findViewById<ZButton>(ChatSdkIds.dialog_secondary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("primary", "secondary"), taps)
        // After the idle, the dismissed dialog is no longer in the fragment manager.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment"))
    }

    /**
     * Builds alert data with Retry and Cancel buttons, not cancellable unless asked.
     */
    private fun alert(title: String, isCancellable: Boolean = false) = ChatSDKDialogViewData(
        title = TextData(title),
        primaryButton = ButtonData().apply { text = "Retry" },
        secondaryButton = ButtonData().apply { text = "Cancel" },
        isCancellable = isCancellable,
    )
}
