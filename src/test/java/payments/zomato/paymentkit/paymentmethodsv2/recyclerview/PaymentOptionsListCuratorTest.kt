/*
 * Tests two parts of the options list curator's code. The first is the replaceInPlace list
 * extension, which swaps only the first element equal to the target and leaves the list unchanged
 * when nothing matches. The second is shrinkSection, which must rebuild a two-option section into
 * the same list the curator first produced. That test parses a two-section envelope with plain
 * Gson and curates it for the select page.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import app.resource.ResponseEnvelope
import com.evdara.app.AppHostRunner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3

@RunWith(AppHostRunner::class)
class PaymentOptionsListCuratorTest {

    @Test
    fun replaceInPlaceReplacesOnlyTheFirstMatchAndLeavesAListWithoutItAlone() {
        // Two equal elements show that only the first match is replaced.
        val items = mutableListOf("card", "wallet", "card")
        items.replaceInPlace("card", "upi")
        assertEquals(listOf("upi", "wallet", "card"), items)

        // A missing target is a no-op rather than an error.
        items.replaceInPlace("bank", "upi")
        assertEquals(listOf("upi", "wallet", "card"), items)
    }

    @Test
    fun shrinkingASectionOfTwoOptionsRebuildsItWithoutDuplicates() {
        val envelope: ResponseEnvelope<GetPaymentMethodsV3> = Gson().fromJson(
            """{"response": {"sections": [
                 {"section_title": "Pay on delivery", "more_data_text": "More", "data": [
                   {"pay_on_delivery": {"id": 1, "display_name": "Cash", "status": 1}},
                   {"pay_on_delivery": {"id": 2, "display_name": "Card on delivery", "status": 1}}]},
                 {"section_title": "Wallets", "data": [
                   {"pay_on_delivery": {"id": 3, "display_name": "Paytm", "status": 1}}]}]}}""",
            object : TypeToken<ResponseEnvelope<GetPaymentMethodsV3>>() {}.type
        )
        val curator = PaymentOptionsListCurator(PaymentOptionsPageType.SELECT, RuntimeEnvironment.getApplication())
        val list = curator.curateList(envelope)

        // Shrinking section 0, which holds two options and a more text, must equal the curated
        // list. Any extra or repeated row would break the equality.
        assertEquals(list, curator.shrinkSection(0, list, envelope.response?.sections))
    }
}
