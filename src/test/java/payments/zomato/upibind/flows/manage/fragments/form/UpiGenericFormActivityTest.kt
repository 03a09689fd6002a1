/*
 * Tests the generic form screen against a MockWebServer. The activity loads its page from the URL
 * and params of the ApiCallActionData given to createIntent, and its submit button sends the
 * footer button's post_body to that button's URL. Kit from the manage test answers the root check,
 * and TestServer starts and stops the server around each test.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import android.view.View
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.upibind.Ids
import payments.zomato.upibind.flows.manage.ManageParentActivityTest
import payments.zomato.upibind.utils.RootDetectorHolder
import java.util.concurrent.TimeUnit

@RunWith(AppHostRunner::class)
class UpiGenericFormActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        TestServer.start(server)
        RootDetectorHolder.detector = ManageParentActivityTest.Kit
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    @Test
    fun theFormsSubmitButtonSendsItsBodyToTheServer() {
        // The footer's click_action is an api_call_on_tap whose post_body is an escaped JSON
        // string, the body the submit later sends.
        server.enqueue(
            MockResponse().setBody(
                """{"header":{"title":{"text":"Raise a complaint"}},"results":[{"type":"empty_snippet","data":{"height":8}}],
                "footer_data":{"button":{"text":"Submit","click_action":{"type":"api_call_on_tap",
                "data":{"url":"gw/upi/v1/complaint","post_body":"{\"txn_id\":\"T1\"}"}}}}}"""
            )
        )
        val intent = UpiGenericFormActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            ApiCallActionData(url = "gw/upi/v1/complaint-form", postParams = "txn_id=T1")
        )
        val activity = Robolectric.buildActivity(UpiGenericFormActivity::class.java, intent).setup().get()
        idleUntil { server.requestCount >= 1 }
        val page = server.takeRequest(5, TimeUnit.SECONDS)!!
        // postParams is sent as the query string of the page request.
        assertEquals("/gw/upi/v1/complaint-form?txn_id=T1", page.path)

        val submit = activity.findViewById<View>(Ids.submit_button)
        // The button can be used only once the page is parsed and its action bound, so the test
        // waits for both before clicking.
        idleUntil { submit.isEnabled && submit.hasOnClickListeners() }
        // Queued before the click, so it answers the submit request.
        server.enqueue(MockResponse().setBody("""{"status":"success"}"""))
        submit.performClick()
        idleUntil { server.requestCount >= 2 }
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/gw/upi/v1/complaint", sent.path)
        assertTrue(sent.body.readUtf8().contains("\"txn_id\":\"T1\""))
    }
}
