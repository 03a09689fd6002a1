/*
 * Runs the generic form activity against a mock web server whose dispatcher serves one form JSON,
 * or a 500 while failing is set, and a registered click handler that records actions instead of
 * running them. Each test opens the activity with an intent carrying the form url, a source param
 * and the kit tag. It then waits for the request and the UI by mixing real sleeps with idling the
 * main looper. The submit path is checked through the recorded api call action and its post body.
 * The load failure path is checked through the overlay's error text and its retry.
 */
package com.zomato.android.zcommons.genericForm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The form screen, opened with a kit tag and the form's url in its params: the form loaded from
 * the server through the tag's network client with its header and fields, and the submit, which
 * a field breaking its rules stops, showing that field's error.
 */
@RunWith(AppHostRunner::class)
class BaseGenericFormActivityTest {

    private val server = MockWebServer()
    /**
     * Only requests to the form path are recorded, so its size counts form loads.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Actions that reached the click handler; an empty list means the submit was stopped before
     * sending one.
     */
    private val handled = mutableListOf<ActionItemData>()
    /**
     * The dispatcher reads this on the server's own thread for each request, so changing it
     * between loads changes the next answer.
     */
    private var failing = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any other path gets a 404 and is not recorded.
                if (request.requestUrl?.encodedPath != "/v2/business-form") return MockResponse().setResponseCode(404)
                requests.add(request)
                return if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(FORM)
            }
        }
        TestServer.start(server)
        // The handler is registered under the same tag used for parsing and networking; returning
        // add's result reports each action as handled.
        CommonsHandlerRegistry.register(TAG, CommonsHandlerRegistry.Handlers(clickActionHandler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = TAG
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?, flowType: ClickFlow,
                clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?, view: View?, actionMarker: ActionMarker?
            ): Boolean = handled.add(data)
        }, parserTag = TAG, networkTag = TAG))
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    private fun open(): BaseGenericFormActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseGenericFormActivity::class.java)
            .putExtra("queryParams", hashMapOf("url" to "v2/business-form", "source" to "onboarding"))
        // Tags the intent with the same kit tag the handlers were registered under.
        BaseAppCompactActivity.putCommonsTag(TAG, intent)
        return Robolectric.buildActivity(BaseGenericFormActivity::class.java, intent).setup().get().also { activity ->
            // The answer is read once the form's title or the error state's text shows.
            awaitRequests(1) {
                activity.findViewById<TextView>(R.id.title_view).text.isNotEmpty() ||
                    activity.getString(R.string.error_message) in texts(activity.findViewById(R.id.overlay_view))
            }
        }
    }

    /** Waits for [count] requests, then until [done] holds (the answer is read off the main thread). */
    private fun awaitRequests(count: Int, done: () -> Boolean) {
        // At most 200 rounds of about 20 ms each; once enough requests have arrived it sleeps 200
        // ms of real time, then idles the looper by a simulated second to run what was posted
        // back, and checks done. If done never holds, the loop simply ends and the test's own
        // asserts fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (requests.size >= count) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                if (done()) return
            }
            Thread.sleep(20)
        }
    }

    private fun laidOutList(activity: Activity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // A fixed 1080 by 1920 measure and layout makes the list create and bind its rows, so
            // the view-tree walks below can find them.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    /**
     * Collects every view of the given type, depth first in child order, so labels and fields come
     * out in the order they were added.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * EditTexts are left out so that field values don't mix with labels, and hidden views are
     * skipped, which keeps unshown error texts out.
     */
    private fun texts(view: View): List<String> =
        views(view, TextView::class.java).filter { it.visibility == View.VISIBLE && it !is EditText }.map { it.text.toString() }

    @Test
    fun formShowsItsHeaderAndFieldsFromTheServer() {
        val activity = open()

        // The source param from the intent's query params reaches the form request.
        assertEquals("onboarding", requests.single().requestUrl?.queryParameter("source"))
        assertEquals("Business details", activity.findViewById<TextView>(R.id.title_view).text.toString())
        val list = laidOutList(activity)
        // The whole form is one snippet holding both fields, so the list has a single row.
        assertEquals(1, list.adapter!!.itemCount)
        // The snippet title and both field titles, in order; the name field's error text is not
        // visible yet.
        assertEquals(listOf("Your business", "Business name", "City"), texts(list))
        // The name field starts empty, and the city field takes its value from the JSON.
        assertEquals(listOf("", "Pune"), views(list, EditText::class.java).map { it.text.toString() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.submit_button).visibility)
    }

    @Test
    fun anEmptyMandatoryFieldStopsTheSubmitAndShowsItsError() {
        val activity = open()
        // Destructuring relies on exactly two fields, name then city, in child order.
        val (name, city) = views(laidOutList(activity), EditText::class.java)
        val submit = activity.findViewById<ZButtonWithLoader>(R.id.submit_button)

        city.setText("Mumbai")
        // The button is enabled even while the mandatory name is empty, so the check happens on
        // tap.
        assertEquals(true, submit.isButtonEnabled())
        submit.getButton()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The empty mandatory name stops the submit before any action reaches the handler.
        assertTrue(handled.isEmpty())
        // The failing field now shows the error text given in the JSON.
        assertTrue(texts(laidOutList(activity)).contains("Enter your business name"))

        name.setText("Asha Traders")
        submit.getButton()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // With both fields filled, the bottom button's click action goes out exactly once.
        assertEquals(listOf("api_call_on_tap"), handled.map { it.actionType })
        // The post body is keyed by field id; "Mumbai" shows that the edited text replaced the
        // server's "Pune".
        val body = JSONObject((handled.single().actionData as ApiCallActionData).postBody!!)
        assertEquals("Asha Traders", body.getString("name"))
        assertEquals("Mumbai", body.getString("city"))
    }

    @Test
    fun aFailedLoadShowsTheErrorStateWhoseRetryLoadsTheForm() {
        // Set before opening, so the very first load gets a 500.
        failing = true
        val activity = open()

        val overlay = activity.findViewById<BaseNitroOverlay<*>>(R.id.overlay_view)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertTrue(texts(overlay).contains(activity.getString(R.string.error_message)))
        // No rows are bound after the failed load.
        assertEquals(0, laidOutList(activity).adapter!!.itemCount)

        failing = false
        // The retry button sits inside the overlay; tapping it sends a second request, this time
        // answered with the form.
        overlay.findViewById<View>(R.id.refreshButton).performClick()
        awaitRequests(2) { laidOutList(activity).adapter?.itemCount == 1 }

        // The overlay hides once the form has loaded.
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(1, laidOutList(activity).adapter!!.itemCount)
    }

    companion object {
        private const val TAG = AppKit.TAG
        /**
         * A header title, one field snippet with a mandatory name field that carries its own error
         * text and a prefilled city field, and a bottom button whose api-call action posts to the
         * save url.
         */
        private const val FORM = """{"form_data": {
            "header": {"title": {"text": "Business details"}},
            "items": [{"type": "form_field_snippet_type_2", "data": {"id": "business", "title": {"text": "Your business"},
                "input_fields": [
                    {"id": "name", "type": "text_field", "text_field": {"title": {"text": "Business name"},
                        "is_mandatory": true, "error_text": {"text": "Enter your business name"}}},
                    {"id": "city", "type": "text_field", "text_field": {"title": {"text": "City"}, "value": {"text": "Pune"}}}
                ]}}],
            "bottom_button": {"button": {"text": "Save", "click_action": {"type": "api_call_on_tap", "data": {"url": "v2/business-form/save"}}}}
        }}"""
    }
}
