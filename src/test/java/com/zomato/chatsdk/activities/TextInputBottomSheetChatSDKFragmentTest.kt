/*
 * Shows TextInputBottomSheetChatSDKFragment over a bare Host activity that implements its
 * ResultListener and records every result. show() builds the sheet from a ChatEvent with one text
 * and one button and idles the main looper so the sheet's view exists before the tests read it.
 * Each test then checks the button's enabled state against the input, and that sending or closing
 * delivers exactly one result and removes the sheet.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat's text input sheet: its texts and button, a blank answer refused, the trimmed text handed to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextInputBottomSheetChatSDKFragmentTest {

    class Host : AppCompatActivity(), TextInputBottomSheetChatSDKFragment.ResultListener {
        /**
         * A null entry means the sheet closed without an answer.
         */
        val results = mutableListOf<ChatEvent?>()
        override fun onResult(result: ChatEvent?) {
            results.add(result)
        }
    }

    @Before
    fun startTheUiLibrary() {
        // Sets the UI library's context and Gson before each test, ahead of showing any of its
        // views.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun theSheetShowsItsTextsAndHandsTheTrimmedAnswerToTheHost() {
        val (host, sheet) = show()
        val view = sheet.requireView()
        val texts = view.findViewById<LinearLayout>(ChatSdkIds.detailsContainer)
        assertEquals("Tell us what went wrong", (texts.getChildAt(0) as ZTextView).text.toString())
        val send = view.findViewById<ZButton>(ChatSdkIds.primaryButton)
        assertEquals("Send", send.text.toString())
        // The answer starts empty, so Send starts disabled.
        assertFalse(send.isEnabled)

        // Surrounding spaces: enabling only needs non-blank text, and the result below is expected
        // trimmed.
        view.findViewById<EditText>(ChatSdkIds.inputField).setText("  cold food ")
        assertTrue(send.isEnabled)
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("cold food", host.results.single()!!.getInputValue())
        // Sending also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aBlankAnswerCannotBeSentAndTheCloseIconHandsTheHostNothing() {
        val (host, sheet) = show()
        val view = sheet.requireView()
        view.findViewById<EditText>(ChatSdkIds.inputField).setText(" \t ")
        // Whitespace-only input counts as blank and keeps Send disabled.
        assertFalse(view.findViewById<ZButton>(ChatSdkIds.primaryButton).isEnabled)

        view.findViewById<android.view.View>(ChatSdkIds.closeIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing delivers exactly one null result.
        assertNull(host.results.single())
        assertFalse(sheet.isAdded)
    }

    private fun show(): Pair<Host, TextInputBottomSheetChatSDKFragment> {
        val controller = Robolectric.buildActivity(Host::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val data = ChatEvent(listOf(TextData("Tell us what went wrong")), listOf(ButtonData().apply { text = "Send" }))
        val sheet = TextInputBottomSheetChatSDKFragment.newInstance(data)
        sheet.show(host.supportFragmentManager, "input")
        // DialogFragment.show commits asynchronously; idling runs the transaction so requireView()
        // works.
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }
}
