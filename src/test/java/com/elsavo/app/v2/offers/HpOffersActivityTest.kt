/*
 * Opens the offers screen against a MockWebServer whose dispatcher serves an offers page and one
 * offer's details by path. It then checks that the section heading and the offer banner reach the
 * list adapter, and that tapping the offer shows its details popup. The dispatcher is set before
 * the server starts, and any other path gets a 404 with an empty JSON body. The OFFERS banner's
 * action names the details endpoint, which is how the tap leads to the second request.
 */
package com.elsavo.app.v2.offers

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HpOffersActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    // Neither endpoint contains the other, so the order of these two path checks
                    // doesn't matter.
                    path.contains("consumer/offers") -> MockResponse().setBody(OFFERS)
                    path.contains("consumer/offer/5") -> MockResponse().setBody(OFFER_DETAILS)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theOffersScreenShowsEachSectionsHeadingAndOffersAndATappedOffersDetails() {
        // The extra holds the endpoint the screen loads its sections from, which the dispatcher
        // answers with OFFERS.
        val intent = Intent(RuntimeEnvironment.getApplication(), HpOffersActivity::class.java)
            .putExtra("hp_offers_activity_data_key", """{"Endpoint":"consumer/offers"}""")
        val controller = Robolectric.buildActivity(HpOffersActivity::class.java, intent)
        // The theme is set on the unstarted activity so it is in place before setup() runs
        // onCreate and inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        val offers = controller.setup().get()
        val list = offers.findViewById<RecyclerView>(R.id.offersRecyclerView)
        val adapter = list.adapter as HPWidgetAdapter
        // The adapter fills its list asynchronously, so the checks below wait until it holds
        // items.
        idleUntil { adapter.currentList.isNotEmpty() }

        assertEquals(
            listOf("Bank offers"),
            adapter.currentList.filterIsInstance<HPSectionHeaderItemWidgetConfig>().map { it.primaryText }
        )
        val offer = adapter.currentList.filterIsInstance<HpOfferWidgetConfig>().single()
        assertEquals("10% off", offer.bannerData?.body?.title)

        // Measuring and laying out the list at 1080 by 1920 makes it create view holders, without
        // which findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(offer))!!.itemView.performClick()
        // The popup opens only after the details request returns, so the test waits for a fragment
        // with its tag.
        idleUntil { offers.supportFragmentManager.findFragmentByTag(HPSuccessPopup.tag) != null }

        val details = offers.supportFragmentManager.findFragmentByTag(HPSuccessPopup.tag) as HPSuccessPopup
        // "Pay with a card" is PopupData.DescriptionText in OFFER_DETAILS.
        assertEquals("Pay with a card", details.requireView().findViewById<TextView>(R.id.descriptionTv).text.toString())
    }

    private companion object {
        const val OFFERS = """{"response":{"Sections":[{"Heading":"Bank offers","BannerData":[
            {"Body":{"Id":1,"Title":"10% off"},
             "Action":{"ActionType":"OFFER_DETAILS_BOTTOM_SHEET","ActionData":{"Endpoint":"consumer/offer/5"}}}]}]}}"""
        const val OFFER_DETAILS = """{"response":{"PopupType":"INFORMATION_POPUP",
            "PopupData":{"DescriptionText":"Pay with a card"}}}"""
    }
}
