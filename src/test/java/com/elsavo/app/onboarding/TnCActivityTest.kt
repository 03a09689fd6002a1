/*
 * Checks TnCActivity's terms screen. The accept button follows the terms check box in both
 * directions, and the terms text carries exactly one clickable span covering the terms address.
 * Clicking that span starts a view intent for the address.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import com.evdara.app.R
import com.elsavo.app.databinding.ActivityTncBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TnCActivityTest {

    @Test
    fun acceptIsEnabledOnlyWhileTheTermsAreTickedAndTheLinkIsClickable() {
        // The theme is set on the created activity before setup inflates its layout.
        val controller = Robolectric.buildActivity(TnCActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The layout root is the first child of the content frame, and bind attaches the generated
        // binding to it.
        val binding = ActivityTncBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        assertFalse(binding.acceptButton.isEnabled)
        binding.termsCheckBox.isChecked = true
        assertTrue(binding.acceptButton.isEnabled)
        binding.termsCheckBox.isChecked = false
        assertFalse(binding.acceptButton.isEnabled)

        val text = binding.termsText.text as Spanned
        val link = "https://www.store.example/buyerterms"
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        // The span's start and end are read back from the text to show that it covers exactly the
        // link, not the whole sentence.
        assertEquals(link, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
    }

    @Test
    fun theTermsLinkOpensTheTermsPageInTheBrowser() {
        val controller = Robolectric.buildActivity(TnCActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val binding = ActivityTncBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val text = binding.termsText.text as Spanned

        // single() also fails the test if more than one clickable span appears.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(binding.termsText)

        // The started intent is recorded rather than sent to a browser, so its action and address
        // can be read.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.store.example/buyerterms", started.dataString)
    }
}
