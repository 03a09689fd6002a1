/*
 * Checks the toolbar view on its own: the title it is given, a back tap reaching its listener, and
 * the cart badge, which reads its count from the signed-in user in UserSession. UserSession is
 * shared state, so each test ends signed out.
 */
package com.elsavo.app.utility

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.UserSession
import com.evdara.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPToolbarViewTest {

    /**
     * The toolbar's layout needs the app theme, which a plain Application does not carry.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @After
    fun signOut() = UserSession.setSignedInUser(null)

    @Test
    fun showsItsTitleAndHandsABackTapToItsListener() {
        val toolbar = HPToolbarView(context)
        var backTaps = 0
        toolbar.setBackClickListener { backTaps++ }

        toolbar.setTitleText("My orders")
        // One tap should produce one listener call.
        toolbar.backButton.performClick()

        assertEquals("My orders", toolbar.findViewById<TextView>(R.id.titleHitv).text.toString())
        assertEquals(1, backTaps)
    }

    @Test
    fun cartBadgeShowsTheSignedInUsersCountAndHidesAtZero() {
        val toolbar = HPToolbarView(context)
        val badge = toolbar.findViewById<TextView>(R.id.cartStv)

        UserSession.setSignedInUser(SignedInUserResponse(cartProductsCount = 3))
        // A count of three shows as "3" with the badge visible.
        toolbar.updateCartBadge(animate = true)
        assertEquals("3", badge.text.toString())
        assertTrue(badge.visibility == View.VISIBLE)

        UserSession.setSignedInUser(null)
        // With no user there is no count: the text is empty and the badge is gone.
        toolbar.updateCartBadge()
        assertEquals("", badge.text.toString())
        assertEquals(View.GONE, badge.visibility)
    }
}
