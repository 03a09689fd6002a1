/*
 * Creates a ChatFormButton, gives it an interaction that logs each tap with its data, and sets
 * data whose boundData is "camera". A tap on the button goes to onPrimaryClick and a tap on the
 * trailing icon goes to onSecondaryClick, each with the bound value. After setData(null), a tap
 * still reaches the listener, now with null.
 */
package com.zomato.chatsdk.chatuikit.atoms

import androidx.appcompat.view.ContextThemeWrapper
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// Run under the app itself, which starts the UI library that the button reads its sizes from.
@RunWith(AppHostRunner::class)
class ChatFormButtonTest {

    @Test
    fun aTapHandsOnTheButtonsValueAndItsTrailingIconTheSecondaryTap() {
        // A themed wrapper around the application, so the button inflates with AppTheme without an
        // activity.
        val button = ChatFormButton(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val taps = mutableListOf<String>()
        button.setInteraction(object : ChatFormButton.ChatFormButtonInteraction {
            override fun onPrimaryClick(data: Any?) { taps.add("primary $data") }
            override fun onSecondaryClick(data: Any?) { taps.add("secondary $data") }
        })
        button.setData(ChatFormButtonData(titleText = "Add photos", trailingIconData = IconData(code = "e900"), boundData = "camera"))

        assertEquals("Add photos", button.findViewById<ZTextView>(IdRes.title).text.toString())
        button.performClick()
        button.findViewById<android.view.View>(IdRes.trailing_icon).performClick()
        // Clearing the data keeps the interaction in place.
        button.setData(null)
        button.performClick()
        // The null in the last entry shows the cleared data being handed on as it is.
        assertEquals(listOf("primary camera", "secondary camera", "primary null"), taps)
    }
}
