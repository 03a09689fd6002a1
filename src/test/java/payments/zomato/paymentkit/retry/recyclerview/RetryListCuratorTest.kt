/*
 * Runs RetryListCurator on one wallet section parsed with Gson and checks the output order: the
 * wallet's option, a divider, and the "Other methods" option last.
 */
package payments.zomato.paymentkit.retry.recyclerview

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryListCuratorTest {

    @Test
    fun eachRetrySectionGivesItsOptionAndADividerAndTheOtherMethodsOptionComesLast() {
        // wallet_id 7 and display_text_with_balance become the option's id and title, and the
        // wallet key gives the WALLET type.
        val item = Gson().fromJson(
            """{"action":"select","wallet":{"wallet_id":7,"display_text_with_balance":"Wallet (50)","status":0}}""",
            SectionDataItem::class.java
        )

        // The second argument titles the trailing option, so one section yields three items.
        val list = RetryListCurator(RuntimeEnvironment.getApplication(), "track").curateList(listOf(item), "Other methods", null)

        assertEquals(3, list.size)
        val wallet = (list[0] as RetryItem.PaymentOptionItem).option
        assertEquals(7L, wallet.id)
        assertEquals("Wallet (50)", wallet.title)
        assertEquals(PaymentOptionType.WALLET, wallet.optionType)
        // status 0 in the wallet JSON becomes false, while the trailing option is checked for
        // status true and the action "select".
        assertEquals(false, wallet.status)
        assertTrue(list[1] is RetryItem.DividerItem)
        val other = (list[2] as RetryItem.PaymentOptionItem).option
        assertEquals("Other methods", other.title)
        assertEquals("select", other.action)
        assertTrue(other.status)
    }
}
