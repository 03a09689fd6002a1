/*
 * Tests the pay-info page against a MockWebServer. openPage queues a pay-info answer with a title,
 * a payee, a bank name and an editable amount between 1 and 500. It then opens PayInfoActivity
 * with a request model and the qr config id and returns the page fragment found by tag. One test
 * checks the request body, the fields shown and the amount limit; the other triggers upi_pay and
 * checks the refusal message and that the amount field stays enabled.
 */
package payments.zomato.upibind.flows.manage

import android.text.InputType
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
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
import org.robolectric.shadows.ShadowToast
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.manage.data.ManageAccountModel
import payments.zomato.upibind.flows.manage.data.ManageFlowData
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoActivity
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.utils.RootDetectorHolder
import java.util.concurrent.TimeUnit

@RunWith(AppHostRunner::class)
class PayInfoActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        TestServer.start(server)
        // Reuses the Kit from the manage test, which reports the phone as not rooted.
        RootDetectorHolder.detector = ManageParentActivityTest.Kit
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    private fun openPage(): PayInfoPageFragment {
        // Queued before the activity is built, so it answers the page request made during setup.
        server.enqueue(
            MockResponse().setBody(
                """{"title":{"text":"Pay Corner Shop"},"description":{"text":"shop@bank"},
                "is_amount_editable":true,"min_amount":1,"max_amount":500,"amount_prefix":{"text":"₹"},
                "bank_data":{"bank_name":{"text":"Axis Bank ••42"}}}"""
            )
        )
        val intent = PayInfoActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            ManageAccountModel(url = "gw/upi/v1/pay-info", postbackParams = """{"vpa":"shop@bank"}"""),
            "qr"
        )
        val activity = Robolectric.buildActivity(PayInfoActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("PayInfoPageFragment") as PayInfoPageFragment
    }

    @Test
    fun thePageShowsThePayeeAndKeepsTheAmountWithinItsLimit() {
        val fragment = openPage()
        idleUntil { server.requestCount >= 1 }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/gw/upi/v1/pay-info", request.path)
        val body = request.body.readUtf8()
        // The body carries both the model's postbackParams and the config id passed to
        // createIntent; the body string is the message shown if the assertion fails.
        assertTrue(body, body.contains("\"vpa\":\"shop@bank\"") && body.contains("\"config_id\":\"qr\""))

        val title = fragment.requireView().findViewById<TextView>(R.id.title)
        // The title is filled only after the response is handled, so the test waits for it rather
        // than reading it at once.
        idleUntil { title.text.toString() == "Pay Corner Shop" }
        assertEquals("Pay Corner Shop", title.text.toString())
        assertEquals("Axis Bank ••42", fragment.requireView().findViewById<TextView>(R.id.bank_name).text.toString())

        val amount = fragment.requireView().findViewById<ZTextInputField>(R.id.update_amount_field).editText
        // The keyboard offers a decimal point, for an amount in paise.
        assertEquals(InputType.TYPE_NUMBER_FLAG_DECIMAL, amount.inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // 600 is above max_amount 500; the field is expected to keep 60, the text before the digit
        // that would cross the limit.
        amount.setText("600")
        assertEquals("60", amount.text.toString())
    }

    @Test
    fun aPaymentThatTheBankRefusesIsShownAndThePageCanBePaidAgain() {
        val fragment = openPage()
        idleUntil { server.requestCount >= 1 }
        server.takeRequest(5, TimeUnit.SECONDS)
        // Waits for any title text, so the amount is entered only after the page data has been
        // applied.
        idleUntil { fragment.requireView().findViewById<TextView>(R.id.title).text.isNotEmpty() }
        fragment.requireView().findViewById<ZTextInputField>(R.id.update_amount_field).editText.setText("120")

        // The server answers success here, yet the message expected below is the page's refusal,
        // not a success message.
        server.enqueue(MockResponse().setBody("""{"status":"success","flow_type":"PAY","credential_data":{"salt":"s"}}"""))
        fragment.onActionItemClicked(ActionItemData("upi_pay", ManageFlowData("gw/upi/v1/make-payment", """{"vpa":"shop@bank"}""")))
        idleUntil { server.requestCount >= 2 }
        val pay = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/gw/upi/v1/make-payment", pay.path)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your bank did not complete the payment", ShadowToast.getTextOfLatestToast())
        // The amount can be changed again, to pay once more.
        assertTrue(fragment.requireView().findViewById<ZTextInputField>(R.id.update_amount_field).isEnabled)
    }
}
