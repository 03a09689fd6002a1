/*
 * Checks under Robolectric that an ExpandableBanner given a title, a subtitle and a content text
 * starts with its content hidden. A tap shows the content with the third text, and a second tap
 * hides it again. A banner given only a title, even one marked expanded, ignores taps and hides
 * its arrow. Each banner is built from a theme-wrapped application context, not an activity, so it
 * is never attached to a window.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.evdara.app.R
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandableBannerTest {

    /**
     * The app theme is wrapped around the application so that the banner's themed attributes
     * resolve without any activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun aBannerWithContentOpensAndClosesOnATapAndOneWithoutStaysShut() {
        val banner = ExpandableBanner(context)
        banner.setData(BannerData2(TextData("Refunds"), TextData("Takes 5 days"), TextData("To your wallet")))
        val content = banner.findViewById<View>(IdRes.expandable_banner_content_container)

        assertEquals(View.GONE, content.visibility)
        banner.performClick()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals("To your wallet", banner.findViewById<ZTextView>(IdRes.expandable_banner_content_text).text.toString())
        banner.performClick()
        // Running two seconds of main-looper time lets the collapse's posted or timed work finish
        // before the content is checked. The opening, by contrast, is checked straight after the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, content.visibility)

        val plain = ExpandableBanner(context)
        // Even with isExpanded set to true, a banner with no content text keeps its content hidden
        // after a tap.
        plain.setData(BannerData2(TextData("Refunds"), isExpanded = true))
        plain.performClick()
        assertEquals(View.GONE, plain.findViewById<View>(IdRes.expandable_banner_content_container).visibility)
        assertEquals(View.GONE, plain.findViewById<View>(IdRes.expandable_banner_arrow_icon).visibility)
    }
}
