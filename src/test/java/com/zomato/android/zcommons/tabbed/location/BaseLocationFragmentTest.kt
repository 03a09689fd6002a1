/*
 * Hosts a BaseLocationFragment subclass in a Robolectric activity and checks its LocationToolbar.
 * LocationTab supplies fixed location text, a selectable switch and optional LiveData, and records
 * what the base class reports back through onLocationSelected and onActionItemClick. setUp
 * installs AtomicLibInit with an analytics chain that records every event into events. It also
 * installs ZCommonsInit with an openSearch that records each search config instead of opening a
 * screen. show() adds the tab and takes the container's first child as the toolbar; the tests then
 * read its texts, tap it and push new LocationViewData.
 */
package com.zomato.android.zcommons.tabbed.location

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSource
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLocationFragmentTest {

    /** A location tab as a screen would write one: a container, a title and the location's text. */
    class LocationTab(
        override val title: String?,
        override val subtitle: String? = null,
        private val selectable: Boolean = false,
        override val locationData: MutableLiveData<LocationViewData>? = null
    ) : BaseLocationFragment() {
        /**
         * Null until setupViews runs; show() relies on the base class having put the toolbar into
         * it as child 0.
         */
        override var container: FrameLayout? = null
        /**
         * Each entry pairs the selected text with the tab name passed alongside it.
         */
        val selected = mutableListOf<Pair<String, String>>()
        val clickedActions = mutableListOf<ActionItemData>()

        // LocationSource names no value of its own (the server's names are read at run time), so
        // the test makes one.
        override val locationSource: LocationSource = unsafe.allocateInstance(LocationSource::class.java) as LocationSource

        /**
         * Every lookup gives "MG Road" whatever the source, and that is the name the toolbar is
         * expected to show.
         */
        override fun getLocationText(source: LocationSource): String = "MG Road"

        override fun onLocationSelected(text: String, tabName: String) {
            selected += text to tabName
        }

        override fun onActionItemClick(clickAction: ActionItemData): Unit? {
            clickedActions += clickAction
            return Unit
        }

        /**
         * Backs the check of whether a tap on the location opens the search.
         */
        override fun isLocationSelectable() = selectable

        override fun setupViews() {
            // The new container is added to the fragment's root view, which must be a ViewGroup
            // for the cast to hold.
            container = FrameLayout(requireContext()).also { (requireView() as ViewGroup).addView(it) }
        }

        override fun getStubLayoutResId(): Int = android.R.layout.simple_list_item_1

        override fun createBinding(inflatedView: View): ViewBinding? = null
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val searches = mutableListOf<LocationSearchActivityStarterConfig>()
    /**
     * Pairs of event name and extras, in the order the tracker received them.
     */
    private val events = mutableListOf<Pair<String?, Map<String, Any?>?>>()

    @Before
    fun setUp() {
        val tracker = object : AtomicLibInit.AnalyticsProvider {
            override fun trackEvent(data: Any?, event: String?, extras: Map<String, Any?>?) {
                events += event to extras
            }
        }
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = this@BaseLocationFragmentTest.context
            override val gson: Gson = Gson()
            // Events reach tracker only through getAnalyticsProvider2 of this outer provider,
            // whose other calls keep the interface's defaults.
            override fun getAnalyticsProvider(): AtomicLibInit.AnalyticsProvider = object : AtomicLibInit.AnalyticsProvider {
                override fun getAnalyticsProvider2(): AtomicLibInit.AnalyticsProvider = tracker
            }
        })
        ZCommonsInit.init(object : ZCommonsInit.Communicator {
            override fun log(message: String) {}
            override fun getNetworkKey(): String = "test"
            override fun onFilterPillBound() {}
        }, object : ZCommonsInit.Provider {
            override val baseUrl: String? = null
            override val parserConfig: String? = null
            // Records the config instead of starting a search screen, so the tests can count
            // searches and read sessionId.
            override fun openSearch(activity: Activity, config: LocationSearchActivityStarterConfig) {
                searches += config
            }
        }, null)
    }

    private fun show(tab: LocationTab): LocationToolbar {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The !! fails if setupViews was never called, and the cast fails if the first child is
        // some other view.
        return tab.container!!.getChildAt(0) as LocationToolbar
    }

    /**
     * Hidden views read as null, so one assertion covers both text and visibility.
     */
    private fun LocationToolbar.text(id: Int): String? =
        findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun theTabShowsItsToolbarWithTheTitleSubtitleAndLocation() {
        val toolbar = show(LocationTab(title = "Home", subtitle = "Deliver to"))

        assertEquals("Home", toolbar.text(R.id.location_toolbar_title))
        assertEquals("Deliver to", toolbar.text(R.id.location_toolbar_subtitle))
        assertEquals("MG Road", toolbar.text(R.id.location_toolbar_name))
    }

    @Test
    fun aTapOnTheLocationOpensTheSearchOnlyWhenTheTabLetsItBeSelected() {
        val fixed = LocationTab(title = "Home")
        // With selectable false, the tap neither opens a search nor reports a selection.
        show(fixed).findViewById<View>(R.id.location_toolbar_location).performClick()
        assertTrue(searches.isEmpty())
        assertTrue(fixed.selected.isEmpty())

        val tab = LocationTab(title = "Home", selectable = true)
        show(tab).findViewById<View>(R.id.location_toolbar_location).performClick()
        assertEquals(1, searches.size)
        // The selection carries the location text and, as the tab name, the sessionId of the
        // search config just recorded.
        assertEquals(listOf("MG Road" to searches[0].sessionId), tab.selected)
    }

    @Test
    fun aNewLocationRebindsTheToolbarAndTheGpsOffTagShowsOnlyOnce() {
        // GPS is switched off through Robolectric's shadow LocationManager before the tab is
        // shown, for the gpsOff tag case.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // No value is set before show, so the first bind uses the tab's own title and location
        // text.
        val data = MutableLiveData<LocationViewData>()
        val tab = LocationTab(title = "Home", locationData = data)
        val toolbar = show(tab)
        val action = ActionItemData(actionType = "open_cart")
        val gpsOff = TagData(tagText = TextData("GPS off"))

        // Setting the LiveData value rebinds the toolbar at once, as the assertions straight after
        // it show.
        data.value = LocationViewData(
            title = "Work", locationName = "Park Street",
            firstActionIcon = IconData(code = "e900", clickAction = action),
            secondActionIcon = IconData(code = "e901"), gpsOffTag = gpsOff
        )
        assertEquals("Work", toolbar.text(R.id.location_toolbar_title))
        assertEquals("Park Street", toolbar.text(R.id.location_toolbar_name))
        // An icon with no click action is hidden.
        assertFalse(toolbar.findViewById<View>(R.id.location_toolbar_second_action).visibility == View.VISIBLE)
        // The first icon carries action, so its click should reach onActionItemClick with that
        // same object.
        toolbar.findViewById<View>(R.id.location_toolbar_first_action).performClick()
        assertEquals(listOf(action), tab.clickedActions)
        assertEquals("GPS off", toolbar.text(R.id.location_toolbar_tag))
        // The tag's impression tells that GPS is off.
        assertEquals("impression", events.single().first)
        assertEquals("0", events.single().second?.get("var1"))

        // The same tag arrives again but stays hidden, and with no first icon given, that view
        // reads as null.
        data.value = LocationViewData(title = "Work", gpsOffTag = gpsOff)
        assertEquals(null, toolbar.text(R.id.location_toolbar_tag))
        assertEquals(null, toolbar.text(R.id.location_toolbar_first_action))
    }

    private companion object {
        /**
         * Reads the JVM's private static theUnsafe field by reflection; allocateInstance then
         * makes a LocationSource without running any constructor.
         */
        val unsafe: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
}
