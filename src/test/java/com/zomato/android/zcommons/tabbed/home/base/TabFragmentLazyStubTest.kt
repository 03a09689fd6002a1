/*
 * Checks that a TabFragment added while hidden waits to inflate its stub layout until
 * userVisibleHint turns true. ListTab counts calls to onStubViewCreated and onStubReady. The first
 * visible hint inflates simple_list_item_1 once and reports ready. A second visible hint reports
 * ready again without inflating anew. Before each test, initKit sets up the commons kit with no-op
 * callbacks and no base URL or parser config.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.init.ZCommonsInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabFragmentLazyStubTest {

    class ListTab : TabFragment() {
        var created = 0
        var ready = 0

        /**
         * simple_list_item_1 holds a TextView with id text1, which the test looks up once the stub
         * has inflated.
         */
        override fun getStubLayoutResId(): Int = android.R.layout.simple_list_item_1

        /**
         * No view binding is made, so the test works only through the inflated view.
         */
        override fun createBinding(inflatedView: View): ViewBinding? = null

        override fun onStubViewCreated(stubView: View, savedInstanceState: Bundle?) {
            created++
        }

        override fun onStubReady() {
            // Calling super keeps the base class's own ready handling before the count goes up.
            super.onStubReady()
            ready++
        }
    }

    @Before
    fun initKit() {
        ZCommonsInit.init(
            object : ZCommonsInit.Communicator {
                override fun log(message: String) {}
                override fun getNetworkKey(): String = "test"
                override fun onFilterPillBound() {}
            },
            object : ZCommonsInit.Provider {
                override val baseUrl: String? = null
                override val parserConfig: String? = null
            },
            null
        )
    }

    @Test
    fun aHiddenTabInflatesItsLayoutOnlyWhenShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ListTab()
        // The hint is set before the fragment is added, so the fragment starts hidden.
        tab.userVisibleHint = false
        // commitNow runs the add at once, so a zero count shows that creating the fragment's view
        // did not inflate the stub.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertEquals(0, tab.created)

        tab.userVisibleHint = true
        assertEquals(1, tab.created)
        assertEquals(1, tab.ready)
        assertNotNull(tab.requireView().findViewById<TextView>(android.R.id.text1))

        // Shown again: the layout stays, the tab is told it is ready once more.
        tab.userVisibleHint = true
        assertEquals(1, tab.created)
        assertEquals(2, tab.ready)
    }
}
