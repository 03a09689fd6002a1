/*
 * Checks BaseAppCompactActivity through two small subclasses built with Robolectric. HostActivity
 * is a PresenterHost whose presenter should receive the commons tag from the launch intent;
 * HandlingActivity is a BackPressHandler that counts presses. The tests cover the tag reaching
 * both activity and presenter, finishing when a PresenterHost starts without a tag, a handled back
 * press keeping the screen, and a THEME_SWITCH event on the process-wide EventBus that leaves
 * recreation data in the intent.
 */
package com.zomato.kits.zcommonscore.base.views.activities

import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.kits.zcommonscore.base.data.ZCommonsEvents
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseAppCompactActivityTest {

    /**
     * Adds nothing; it gives HostActivity a concrete presenter whose tag the first test reads.
     */
    class Presenter : BaseCommonsKitViewModel()

    class HostActivity : BaseAppCompactActivity(), PresenterHost {
        val presenter = Presenter()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, since AppCompat needs an AppCompat theme
            // when the activity is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun getPresenter(): CommonsFragmentCallbacks = presenter
    }

    class HandlingActivity : BaseAppCompactActivity(), BackPressHandler {
        var handled = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun handleBackPress(): Boolean {
            handled++
            return true
        }
    }

    /**
     * A null tag leaves the intent without the commons extra, for the missing-tag case.
     */
    private fun hostIntent(tag: String?) =
        Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java).apply {
            if (tag != null) BaseAppCompactActivity.putCommonsTag(tag, this)
        }

    @Test
    fun presenterHostGetsTheCommonsTagItWasStartedWith() {
        val activity = Robolectric.buildActivity(HostActivity::class.java, hostIntent("payments")).setup().get()

        assertEquals("payments", activity.commonsTag)
        assertEquals("payments", activity.presenter.getCurrentTag())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun presenterHostStartedWithoutATagCloses() {
        // Only create() is driven; isFinishing is already true afterwards, so finish was requested
        // during onCreate.
        val activity = Robolectric.buildActivity(HostActivity::class.java, hostIntent(null)).create().get()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBackPressHandlerThatHandlesThePressKeepsTheScreen() {
        val activity = Robolectric.buildActivity(HandlingActivity::class.java).setup().get()

        // handleBackPress returns true, and the assertions show the base class then doesn't
        // finish.
        activity.onBackPressed()

        assertEquals(1, activity.handled)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aThemeSwitchRecreatesTheScreenWithTheSearchPageData() {
        val controller = Robolectric.buildActivity(HostActivity::class.java, hostIntent("search")).setup()
        // The query string is only payload; it is compared by equality after passing through the
        // intent.
        val pageData = SearchPageThemeSwitchUpdateData("q=pizza")

        // The page key is the same "search" string the activity was started with as its commons
        // tag.
        EventBus.getInstance().post(Event(ZCommonsEvents.THEME_SWITCH, PageCustomData("search", pageData)))
        // Drains the main looper so anything the event posted has run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = controller.get().intent
        assertTrue(intent.getBooleanExtra(BaseActivity.RECREATED_ACTIVITY, false))
        assertEquals(pageData, intent.getSerializableExtra(BaseActivity.RECREATED_ACTIVITY_EXTRA_DATA))
        // Destroyed so the activity doesn't stay on the process-wide EventBus for later tests.
        controller.pause().stop().destroy()
    }
}
