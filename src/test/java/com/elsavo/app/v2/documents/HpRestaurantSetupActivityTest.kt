/*
 * Drives the restaurant setup screen end to end against a mock server. A redirection opens the
 * screen, the server's steps fill its list and header, a step's CTA opens an input sheet, and the
 * typed number is posted to the document endpoint. The dispatcher records every path in asked and
 * keeps the last posted body in saved. Each later steps request reads saved back, so the steps it
 * serves show what was saved. The test then replays the save's answer intent into the same
 * activity controller and waits for the reloaded heading and count.
 */
package com.elsavo.app.v2.documents

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.elsavo.app.v2.popup.inputbottomsheet.HPGenericInputBottomSheet
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HpRestaurantSetupActivityTest {

    /**
     * Started in pointTheAppAtTheServer and stopped in stop after each test.
     */
    private val server = MockWebServer()
    /**
     * Paths in arrival order, in a thread-safe list because the dispatcher runs on the server's
     * threads while the test reads it on its own.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * The last body posted to the document endpoint, or null before any save; volatile because a
     * server thread writes it and the test reads it.
     */
    @Volatile private var saved: String? = null

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Each path is recorded before anything else, so asked.first() is the screen's
                // first request, the one checked for sourcePage.
                asked += request.path.orEmpty()
                // Reading the body consumes it, so it is read only on the save's path; a second
                // save would overwrite the first.
                if (request.path.orEmpty().startsWith("/consumer/outlet/document")) saved = request.body.readUtf8()
                // The steps as kept: the saved number in its step's heading, and the count in the header.
                val number = saved?.let { JsonParser.parseString(it).asJsonObject["Number"].asString }
                // With saved null, number is null: listOfNotNull drops it, and the heading stays
                // "Business documents" with the count at "0 of 2". After 29ABCDE1234F1Z5 is saved,
                // the heading becomes "Business documents: 29ABCDE1234F1Z5" and the count "1 of
                // 2".
                return if (request.path.orEmpty().startsWith("/consumer/onboardingSteps"))
                    MockResponse().setBody(STEPS.replace("Business documents", listOfNotNull("Business documents", number).joinToString(": "))
                        .replace("0 of 2", "${if (number == null) 0 else 1} of 2"))
                else if (request.path.orEmpty().startsWith("/consumer/outlet/document")) MockResponse().setBody(SAVED)
                else MockResponse().setResponseCode(404)
            }
        }
        // The dispatcher is set before the start, so the screen's first request already reaches
        // it.
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theServersStepsAreListedAndANumberSavedInAStepsSheetShowsInTheSameScreen() {
        // Opened as the account's row opens it: COMPLETE_ONBOARDING_SETUP.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // The host only issues the redirection. The intent it starts is taken with
        // nextStartedActivity and used to build the real screen, so the screen gets that intent's
        // extras, such as the signup source.
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2(
            "COMPLETE_ONBOARDING_SETUP", "{\"source\":\"signup\"}"))
        // If the redirection started nothing, nextStartedActivity is null and the !! fails the
        // test here.
        val controller = Robolectric.buildActivity(HpRestaurantSetupActivity::class.java, shadowOf(host).nextStartedActivity!!).setup()
        val screen = controller.get()
        // The steps, the spacer and the note.
        val list = await { screen.findViewById<RecyclerView>(R.id.widgetsRv).takeIf { it.adapter?.itemCount == 4 } }
        // The first request is the steps load, and its query must carry the signup source from the
        // redirection's data.
        assertTrue(asked.first(), asked.first().contains("sourcePage=signup"))
        assertEquals("Set up your restaurant", screen.findViewById<TextView>(R.id.headerTitleItv).text.toString())
        assertEquals("0 of 2 documents added", screen.findViewById<TextView>(R.id.headerSubtitleItv).text.toString())
        assertEquals("New", screen.findViewById<TextView>(R.id.firstTagItv).text.toString())
        // STEPS has only one top tag, so the second tag view stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.secondTagItv).visibility)
        // A RecyclerView binds no rows until it is measured and laid out; an exact 1080 by 1920
        // area holds both steps as children 0 and 1.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals("Business documents", first.findViewById<TextView>(R.id.stepHeadingTv).text.toString())
        // The first step has no line above it and the last step no line below it, which is why
        // child 1's bottom line is also invisible.
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.topLineView).visibility)
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById<View>(R.id.bottomLineView).visibility)

        // The step's CTA asks for the number in the input sheet; what a person types there is saved.
        first.findViewById<View>(R.id.stepCtaTv).performClick()
        // Waits until a fragment with the sheet's tag exists and has a view.
        val sheet = await { screen.supportFragmentManager.findFragmentByTag(HPGenericInputBottomSheet.tag)?.view }
        val sheetList = sheet.findViewById<RecyclerView>(R.id.widgetsRv)
        // The sheet's list is measured and laid out on each try because its input row exists only
        // once the list has laid it out; AT_MOST lets the list take its content height.
        val field = await {
            sheetList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            sheetList.layout(0, 0, 1080, sheetList.measuredHeight)
            sheet.findViewById<EditText>(R.id.inputWidgetDataValueTextText)
        }
        // The hint comes from the step's HintText in STEPS.
        assertEquals("GST number", field.hint.toString())
        field.setText("29ABCDE1234F1Z5")
        // Save posts the action's Body, DocumentType GST, together with the field under its
        // WidgetId, Number, as the asserts below check.
        sheet.findViewById<View>(R.id.primaryCtaBtn).performClick()
        // The answer to the save names the next activity. The dispatcher stores saved before it
        // returns that answer, so the body is already there once the start is seen.
        val started = await { shadowOf(screen).nextStartedActivity }
        val body = JsonParser.parseString(saved).asJsonObject
        assertEquals("GST", body["DocumentType"].asString)
        assertEquals("29ABCDE1234F1Z5", body["Number"].asString)
        // The save's answer, COMPLETE_ONBOARDING_SETUP, is single top: Android pauses the setup screen
        // on top, hands it the intent and resumes it, where it reloads its steps and header, instead of
        // stacking a second whose Back would show this one unchanged.
        assertEquals(HpRestaurantSetupActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        // Runs onPause, onNewIntent and onResume on the same instance, as single top does, so list
        // is the same RecyclerView and its rows must refresh in place.
        controller.pause().newIntent(started).resume()
        // Lays the list out on each try because rebound rows appear only after layout, and waits
        // for the heading the reloaded steps now carry.
        await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)?.findViewById<TextView>(R.id.stepHeadingTv)?.text?.toString()
                ?.takeIf { it == "Business documents: 29ABCDE1234F1Z5" }
        }
        assertEquals("1 of 2 documents added", screen.findViewById<TextView>(R.id.headerSubtitleItv).text.toString())
        // Nothing else was started after the new intent, so the reload stayed on this screen.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    private companion object {
        /**
         * The first step's CTA opens an input widget list whose Save posts to
         * consumer/outlet/document; the second step has only a heading. The dispatcher edits the
         * heading and the "0 of 2" count by plain text replacement.
         */
        const val STEPS = "{\"response\":{\"Header\":{\"Heading\":\"Set up your restaurant\",\"SubHeading\":\"0 of 2 documents added\",\"TopTags\":[{\"Text\":\"New\"}]}," +
            "\"Steps\":[{\"Heading\":\"Business documents\",\"CTA\":{\"Text\":\"Add\",\"Action\":{\"ActionType\":\"UNIVERSAL_INPUT_WIDGET_LIST\"," +
            "\"ActionData\":{\"Heading\":\"GST number\",\"WidgetList\":[{\"SectionType\":\"HP_WIDGET_INPUT_TYPE_2\",\"SectionData\":" +
            "{\"WidgetId\":\"Number\",\"IsMandatory\":true,\"HintText\":{\"text\":\"GST number\"}}}],\"PrimaryCTA\":{\"Text\":\"Save\"," +
            "\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":{\"Endpoint\":\"consumer/outlet/document\",\"Method\":\"POST\"," +
            "\"Body\":{\"DocumentType\":\"GST\"},\"Source\":\"OUTLET_DOCUMENT\"}}}}}}},{\"Heading\":\"Bank details\"}]}}"
        /**
         * The save's answer, a COMPLETE_ONBOARDING_SETUP action, which the screen turns into the
         * single-top intent checked above.
         */
        const val SAVED = "{\"response\":{\"Action\":{\"ActionType\":\"COMPLETE_ONBOARDING_SETUP\",\"ActionData\":{\"source\":\"account\"}}}}"
    }
}
