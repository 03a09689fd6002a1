/*
 * Checks that the onboarding renderer, bound to an OTP snippet of length 4, keeps its button
 * disabled and submits nothing until the input holds four characters, and then hands the code to
 * the listener once. The listener only records each submitted code in a list, and the test
 * compares that list at the end.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.appcompat.view.ContextThemeWrapper
import com.evdara.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingVRTest {

    private val submitted = mutableListOf<String>()
    private val renderer = OnboardingVR(interaction = object : OtpSnippetInteractionListener {
        override fun onOtpSubmitted(data: OTPSnippetTypeFieldsData, otp: String) {
            submitted += otp
        }
    })

    @Test
    fun anOtpSnippetSubmitsTheOtpOnlyOnceItIsComplete() {
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        val data = OnboardingSnippetType1Data(
            title = TextData("Verify your number"),
            type = "otp",
            configData = OTPSnippetTypeFieldsData(otpSnippetData = OtpFieldSnippetType1Data.OtpSnippetData(length = 4))
        )
        renderer.bindView(data, holder)
        // single() also fails the test unless the bound row holds exactly one EditText and exactly
        // one ZButton.
        val input = all(holder.itemView).filterIsInstance<EditText>().single()
        val button = all(holder.itemView).filterIsInstance<ZButton>().single()

        input.setText("12")
        assertFalse(button.isEnabled)
        // This click comes while the button is disabled; the final list of one entry proves it
        // reached no listener.
        button.performClick()
        input.setText("1234")
        assertTrue(button.isEnabled)
        button.performClick()

        assertEquals(listOf("1234"), submitted)
    }

    /**
     * Collects root and all its descendants depth first, with children listed before their parent.
     */
    private fun all(root: View): List<View> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } + root else listOf(root)
}
