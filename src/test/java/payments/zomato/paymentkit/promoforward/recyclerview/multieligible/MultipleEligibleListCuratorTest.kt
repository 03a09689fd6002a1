/*
 * Feeds MultipleEligibleListCurator two Gson-parsed bank methods, one promo-eligible and one not,
 * plus the sheet's texts. It then checks the flat list built from them: a divider, the eligible
 * header, the eligible method, the ineligible header, then the ineligible method.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * Plain Robolectric runner with the stock Application, which the curator receives as its Context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultipleEligibleListCuratorTest {

    @Test
    fun promoHeadersSitAboveTheFirstEligibleAndTheFirstIneligibleMethod() {
        val gson = Gson()
        // promo_eligibility "1" and "0" decide which header each bank falls under. Status 1 and 0
        // become the options' status true and false.
        val data: List<SectionDataItem> = gson.fromJson(
            """[{"action":"select","promo_eligibility":"1","bank":{"bank_id":1,"bank_name":"First","status":1}},
                {"action":"select","promo_eligibility":"0","bank":{"bank_id":2,"bank_name":"Second","status":0}}]""",
            object : TypeToken<List<SectionDataItem>>() {}.type
        )
        val sheet = gson.fromJson(
            """{"promo_eligible_subtext":"Offer applies","promo_ineligible_subtext":"No offer","promo_eligible_subtext_color":"#FF0000"}""",
            BottomSheetData::class.java
        )

        val list = MultipleEligibleListCurator(data, sheet, RuntimeEnvironment.getApplication()).getList()

        assertEquals(5, list.size)
        assertTrue(list[0] is MultipleEligibleItem.DividerItem)
        val eligible = (list[1] as MultipleEligibleItem.TextHeaderItem).textHeader
        assertEquals("Offer applies", eligible.title)
        // "#FF0000" from promo_eligible_subtext_color is parsed to Color.RED.
        assertEquals(Color.RED, eligible.titleTextColor)
        val first = (list[2] as MultipleEligibleItem.PaymentOptionItem).option
        assertEquals("First", first.title)
        assertTrue(first.status)
        assertEquals("No offer", (list[3] as MultipleEligibleItem.TextHeaderItem).textHeader.title)
        val second = (list[4] as MultipleEligibleItem.PaymentOptionItem).option
        // bank_id 2 becomes the option's Long id.
        assertEquals(2L, second.id)
        assertEquals(false, second.status)
    }
}
