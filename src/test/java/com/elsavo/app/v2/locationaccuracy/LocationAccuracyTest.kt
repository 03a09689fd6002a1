/*
 * Covers the location screens: the question in HpCurrentLocationCheckActivity, the search in
 * HpSearchLocationActivity, the map in HpMapLocationActivity with HpMapLocationVM, and the
 * HPLocationAddressPopup form with its view model. The server records each request as method, path
 * and body in asked, and answers address details, place search and outlet-location posts.
 * GetConfigTask's config is set to null before and after each test, so only the test that loads
 * CONFIG has floors to offer. openMap starts the VERIFY_LOCATION action from a host activity,
 * opens the map and waits until its confirm button is enabled.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.ConfigResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class LocationAccuracyTest {

    private val server = MockWebServer()
    /**
     * Filled on the dispatcher's thread and read by the test, hence a copy-on-write list.
     */
    private val asked = CopyOnWriteArrayList<String>()

    /**
     * Written by the test thread and read on the dispatcher's thread, so it is volatile.
     */
    @Volatile
    private var outletAnswer = "{\"CTA\":{\"ActionType\":\"EDIT_OUTLET\"}}"

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Each entry is "METHOD path body"; POSTs are later found by their "POST" prefix
                // and checked by searching the body text.
                asked += "${request.method} $path ${request.body.readUtf8()}"
                return when {
                    path.contains("consumer/addressDetails") -> MockResponse().setBody(ADDRESS)
                    path.contains("consumer/searchLocations") -> MockResponse().setBody(PLACES)
                    // What the server answers after the outlet's location is posted; one test
                    // swaps the CTA's ActionType.
                    path.contains("consumer/outletLocation") -> MockResponse().setBody(outletAnswer)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        GetConfigTask.setConfigResponse(null)
    }

    @After
    fun stop() {
        GetConfigTask.setConfigResponse(null)
        TestServer.stop(server)
    }

    @Test
    fun aPlaceSearchedFromTheLocationQuestionOpensTheMapThatVerifiesIt() {
        val question = Robolectric.buildActivity(HpCurrentLocationCheckActivity::class.java).setup().get()
        assertEquals("Delivery location", question.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Are you currently present at the restaurant?", question.findViewById<TextView>(R.id.headingText).text.toString())
        val no = question.findViewById<Button>(R.id.secondaryButton)
        assertEquals("No", no.text.toString())

        no.performClick()
        // The question opens the search for a result, so the search's answer comes back to it.
        val searchIntent = shadowOf(question).nextStartedActivityForResult.intent
        assertEquals(HpSearchLocationActivity::class.java.name, searchIntent.component?.className)
        val search = Robolectric.buildActivity(HpSearchLocationActivity::class.java, searchIntent).setup().get()
        search.findViewById<EditText>(R.id.searchEt).setText("indiranagar")
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)
        // Typing the query starts the search; the wait ends once PLACES' single place is listed.
        await { results.adapter!!.itemCount.takeIf { it == 1 } }
        assertTrue(asked.any { it.contains("searchLocations?searchQuery=indiranagar") })
        // The list is measured and laid out with fixed bounds so a view holder exists at position
        // 0 to click.
        results.measure(0, 0); results.layout(0, 0, 1080, 1920)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a place finishes the search with result code 402.
        assertEquals(402, shadowOf(search).resultCode)
        assertTrue(search.isFinishing)

        // Hands the search's result back to the question, which then starts the map with the
        // place's coordinates and entity type and id from PLACES.
        shadowOf(question).receiveResult(searchIntent, 402, shadowOf(search).resultIntent)
        val map = shadowOf(question).nextStartedActivity
        assertEquals(HpMapLocationActivity::class.java.name, map.component?.className)
        // A delta of 0.0 requires the exact latitude from PLACES.
        assertEquals(12.9784, map.getDoubleExtra("Latitude", 0.0), 0.0)
        assertEquals(77.6408, map.getDoubleExtra("Longitude", 0.0), 0.0)
        assertEquals("locality", map.getStringExtra("EntityType"))
        assertEquals("41", map.getStringExtra("EntityId"))
    }

    @Test
    fun theMapShowsTheServersAddressAndItsFormPostsTheOutletsAddress() {
        // Only this test supplies the config's two floors, which the form needs.
        GetConfigTask.setConfigResponse(Gson().fromJson(CONFIG, ConfigResponse::class.java))
        val map = openMap()

        map.findViewById<Button>(R.id.confirmButton).performClick()
        val popup = await { map.supportFragmentManager.findFragmentByTag(HPLocationAddressPopup.getLogTag()) as? HPLocationAddressPopup }
        val form = popup.requireView()
        assertEquals("Outlet details", form.findViewById<TextView>(R.id.tvLocationPopupHeading).text.toString())
        // The outlet name is required here: its own field says so, not the house number's.
        assertEquals("Outlet name", form.findViewById<EditText>(R.id.etOutletName).hint.toString())
        assertFalse(form.findViewById<EditText>(R.id.etHouseNo).hint?.toString() == "Outlet name")
        val next = form.findViewById<Button>(R.id.btnLocationPopupSubmit)
        val floors = form.findViewById<RecyclerView>(R.id.rvFloors)
        // The two floors from CONFIG.
        assertEquals(2, floors.adapter!!.itemCount)
        val exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        // Scrolling and laying out with exact 1080 by 400 bounds makes a view holder exist at
        // position 1 before its floorText is clicked.
        floors.scrollToPosition(1)
        floors.measure(exactly, View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)); floors.layout(0, 0, 1080, 400)
        floors.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.floorText).performClick()
        // "First floor" has LiftInputRequired true, so picking it shows the yes/no lift question.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.llYesNoSelection).visibility)
        form.findViewById<EditText>(R.id.etOutletName).setText("Spice Route")
        form.findViewById<EditText>(R.id.etPincode).setText("560038")
        form.findViewById<EditText>(R.id.etAddress).setText("12, 100 Feet Road")
        // With every field filled but the lift question unanswered, Next stays disabled; answering
        // yes enables it.
        assertFalse(next.isEnabled)
        form.findViewById<View>(R.id.yesMcv).performClick()
        assertTrue(next.isEnabled)

        next.performClick()
        await { map.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        // Exactly one POST must have been recorded. It carries OutletId 5 and latitude 12.9784
        // from ROUTE, the typed pin code, the chosen floor and the lift answer.
        val post = asked.single { it.startsWith("POST") }
        assertTrue(post, post.contains("\"OutletId\":5") && post.contains("\"Pincode\":\"560038\"") &&
            post.contains("\"Floor\":\"First floor\"") && post.contains("\"LiftAvailable\":true") &&
            post.contains("\"Latitude\":12.9784"))
    }

    @Test
    fun withoutTheConfigsFloorsTheFormAsksForARetryAndAnUnserviceableAreaKeepsConfirmOff() {
        val map = openMap()
        map.findViewById<Button>(R.id.confirmButton).performClick()
        // Without floors in the config, confirming shows a "Please retry" toast and adds no popup.
        assertEquals("Please retry", await { ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } })
        assertEquals(null, map.supportFragmentManager.findFragmentByTag(HPLocationAddressPopup.getLogTag()))

        val viewModel = androidx.lifecycle.ViewModelProvider(map)[HpMapLocationVM::class.java]
        // Posting null to serviceableEvent must turn confirm off and show the unserviceable
        // message.
        viewModel.serviceableEvent.postValue(null)
        await { map.findViewById<Button>(R.id.confirmButton).takeIf { !it.isEnabled } }
        assertEquals("We do not deliver to this area yet", map.findViewById<TextView>(R.id.serviceabilityTv).text.toString())
    }

    @Test
    fun aKnownPlaceHidesTheStreetFieldsAndNeedsOnlyTheOutletsName() {
        val viewModel = HPLocationAddressPopupVM(RuntimeEnvironment.getApplication())
        // With a poId in the screen source, loadData hides the address fields and the outlet name
        // alone enables Next.
        viewModel.restoreScreenSource(Bundle().apply { putInt("poId", 7) })
        viewModel.loadData()
        assertEquals(false, viewModel.addressFieldsVisibleEvent.value)

        viewModel.setOutletName("Spice Route")
        assertEquals(true, viewModel.nextEnabledEvent.value)
    }

    @Test
    fun aSignUpLocationMovedAfterTheServersAnswerIsSentAnew() {
        // The post's answer now has a CART action instead of EDIT_OUTLET.
        outletAnswer = "{\"CTA\":{\"ActionType\":\"CART\"}}"
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The same route but with ActionSource ADD_LOCATION_SIGN_UP.
        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("VERIFY_LOCATION", ROUTE.replace("GET_RES_LOCATION_DETAILS", "ADD_LOCATION_SIGN_UP"))
        )
        val map = Robolectric.buildActivity(HpMapLocationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val confirm = await { map.findViewById<Button>(R.id.confirmButton).takeIf { it.isEnabled } }
        confirm.performClick()
        // Waits for the first POST before the map is moved.
        await { asked.singleOrNull { it.startsWith("POST") } }

        // The user moves the map to another spot and confirms again.
        androidx.lifecycle.ViewModelProvider(map)[HpMapLocationVM::class.java].setLatLngAndFetchLocation(12.9716, 77.5946)
        // Moving the map fetches address details again; the second confirm waits for that second
        // fetch.
        await { asked.count { it.contains("addressDetails") }.takeIf { it == 2 } }
        confirm.performClick()
        // The second POST must carry the moved latitude, not the first one.
        val post = await { asked.filter { it.startsWith("POST") }.getOrNull(1) }
        assertTrue(post, post.contains("\"Latitude\":12.9716"))
    }

    /**
     * Shared path into the map; it also checks the first address-details request and what the map
     * shows from ADDRESS.
     */
    private fun openMap(): HpMapLocationActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("VERIFY_LOCATION", ROUTE)
        )
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HpMapLocationActivity::class.java.name, intent.component?.className)
        val map = Robolectric.buildActivity(HpMapLocationActivity::class.java, intent).setup().get()
        await { map.findViewById<Button>(R.id.confirmButton).takeIf { it.isEnabled } }
        // Exactly one address-details request, whose query carries ROUTE's latitude and action
        // source.
        val details = asked.single { it.contains("addressDetails") }
        assertTrue(details, details.contains("latitude=12.9784") && details.contains("actionSource=GET_RES_LOCATION_DETAILS"))
        assertEquals("Indiranagar", map.findViewById<TextView>(R.id.addressTitleTv).text.toString())
        assertEquals("Your order will be delivered here", map.findViewById<TextView>(R.id.serviceabilityTv).text.toString())
        return map
    }

    private companion object {
        /**
         * The VERIFY_LOCATION data: outlet 5 at these coordinates with a required outlet name and
         * the GET_RES_LOCATION_DETAILS source.
         */
        const val ROUTE = "{\"Latitude\":12.9784,\"Longitude\":77.6408,\"OutletId\":5,\"IsOutletNameOptional\":false," +
            "\"GetPersonalDetails\":false,\"ActionSource\":\"GET_RES_LOCATION_DETAILS\",\"SourcePage\":\"profile\"}"
        /**
         * EnableNextFlow true is what lets openMap's wait for an enabled confirm button end.
         * PopUpHeading becomes the form's heading.
         */
        const val ADDRESS = "{\"response\":{\"LocationHeading\":\"Indiranagar\",\"LocationSubHeading\":\"Bengaluru 560038\"," +
            "\"Serviceable\":{\"EnableNextFlow\":true},\"CityId\":3,\"ZoneId\":8,\"SubZoneId\":21,\"PopUpHeading\":\"Outlet details\"}}"
        const val PLACES = "{\"response\":{\"AddressData\":[{\"Latitude\":12.9784,\"Longitude\":77.6408," +
            "\"LocationHeading\":\"Indiranagar\",\"LocationSubHeading\":\"Bengaluru\",\"EntityType\":\"locality\",\"EntityId\":\"41\"}]}}"
        /**
         * The two floors the form lists; only the second asks about a lift.
         */
        const val CONFIG = "{\"LocationMeta\":{\"Floors\":[{\"DisplayText\":\"Ground floor\",\"LiftInputRequired\":false}," +
            "{\"DisplayText\":\"First floor\",\"LiftInputRequired\":true}]}}"
    }
}
