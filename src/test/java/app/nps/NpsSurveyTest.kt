/*
 * Drives the NPS survey from its popup. A parsed popup response is shown over a plain activity,
 * the survey activity is built from the intent that fires, and a rating, comment and submit
 * follow; the test then reads the submitted POST body. The second test recreates the survey
 * activity twice to check that only one popup fragment comes back and that the reasons page
 * survives once a rating is picked. Setup seeds the rating scale in shared preferences and clears
 * RatingMetaCache, so the survey reads the seeded scale.
 */
package app.nps

import com.evdara.app.TestServer
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.action.PopupHandler
import app.elsavo.utilities.RatingMetaCache
import app.model2.PopupResponse
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.elsavo.app.v2.nps.HPNPSActivity
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// Run under the app itself (ElsaVoApp), which starts what a request's failure log and the
// survey's tracking go through.
@RunWith(AppHostRunner::class)
class NpsSurveyTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // Only the POST to v1/cart/update is answered; every other request gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "POST" && request.path.orEmpty().contains("v1/cart/update"))
                    MockResponse().setBody("{\"response\":{}}")
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        // commit writes synchronously, so the scale is stored before the test starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("ratingMeta", RATING_META)
            .commit()
        // Clears any scale cached by an earlier test so that the stored one is read.
        RatingMetaCache.setRatingMeta(null)
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theNpsPopupShowsTheQuestionAndSubmitsTheRatingAndComment() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = PopupHandler.parsePopupAction(PopupResponse("NPS", null, JsonParser.parseString(SURVEY)))!!

        PopupHandler.showPopup(popup, home, null, "PAY-1")
        // Robolectric records the started activity without launching it, so the test builds the
        // survey from that intent.
        val started = shadowOf(home).nextStartedActivity
        val survey = Robolectric.buildActivity(HPNPSActivity::class.java, started).setup().get()
        idle()

        val page1 = survey.supportFragmentManager.findFragmentByTag(NpsPopupFragment.className)!!.requireView()
        assertNotNull(findText(page1, "How likely are you to recommend us?"))
        // Rate 9 of the scale 8, 9, 10: the second page opens with that rating.
        ratingRow(page1).getChildAt(1).performClick()
        idle()

        // The root of the reasons view is the page that holds the submit button.
        val page2 = survey.findViewById<View>(R.id.nps_reasons).rootView
        survey.findViewById<TextView>(R.id.commentEt).setText("Quick delivery")
        page2.findViewById<View>(R.id.nps_submit).performClick()
        idle()

        // Reads requests, waiting up to 5 s for each, until the submit arrives; a timeout ends the
        // sequence and first throws.
        val submit = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }
            .first { it.path.orEmpty().contains("v1/cart/update") }
        val body = JsonParser.parseString(submit.body.readUtf8()).asJsonObject
        assertEquals(9, body["Rating"].asInt)
        assertEquals("Quick delivery", body["Comment"].asString)
    }

    @Test
    fun aRecreatedSurveyKeepsOnePopupAndItsReasonsPage() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PopupHandler.showPopup(PopupHandler.parsePopupAction(PopupResponse("NPS", null, JsonParser.parseString(SURVEY)))!!, home, null, "PAY-1")
        val controller = Robolectric.buildActivity(HPNPSActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idle()

        controller.recreate()
        idle()
        // A recreated activity restores its fragments; a popup added again on top would make this
        // two.
        val popups = controller.get().supportFragmentManager.fragments.filter { it.tag == NpsPopupFragment.className }
        assertEquals(1, popups.size)
        ratingRow(popups.single().requireView()).getChildAt(1).performClick()
        idle()

        // The second recreation comes after the rating, to check that the reasons page is restored
        // too.
        controller.recreate()
        idle()
        assertNotNull(controller.get().findViewById<View>(R.id.nps_reasons))
    }

    private fun ratingRow(root: View): ViewGroup =
        root.findViewById<LinearLayoutCompat>(R.id.nps_rating_options)

    /**
     * Depth-first search for the first TextView with exactly this text, or null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun idle() {
        // Fifty rounds of idling with short sleeps give background work time to post back to the
        // main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        const val SURVEY = "{\"Heading\":\"Your feedback\",\"Text\":\"How likely are you to recommend us?\"}"
        /**
         * Three ratings, 8, 9 and 10, all pointing at reason 1, which ReasonsMeta names.
         */
        const val RATING_META = "{\"response\":{\"Rating\":{\"NPSMeta\":{\"RatingMeta\":[" +
            "{\"Rating\":8,\"RatingColor\":\"#F5A623\",\"ReasonIds\":[1]}," +
            "{\"Rating\":9,\"RatingColor\":\"#7ED321\",\"RatingReasonHeading\":\"What went well?\",\"ReasonIds\":[1]}," +
            "{\"Rating\":10,\"RatingColor\":\"#417505\",\"ReasonIds\":[1]}]," +
            "\"ReasonsMeta\":[{\"ReasonId\":1,\"Reason\":\"Fast delivery\"}]}}}}"
    }
}
