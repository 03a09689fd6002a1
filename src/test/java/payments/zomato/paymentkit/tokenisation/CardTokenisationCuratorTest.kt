/*
 * Feeds CardTokenisationResponse JSON, parsed with the shared Gson, through
 * CardTokenisationCurator and checks the item list it builds. That list holds an info snippet, a
 * header when a section title is given, and one payment option per non-null card. curate builds a
 * fresh curator on the Robolectric application for each call, so the tests share no curator state.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Application
import com.zomato.android.zcommons.utils.GsonProvider
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTokenisationCuratorTest {

    /**
     * The curator gets the application through a WeakReference, and the application stays alive
     * for the whole test.
     */
    private fun curate(json: String) = CardTokenisationCurator(WeakReference(RuntimeEnvironment.getApplication()))
        .curateList(GsonProvider.gson.fromJson(json, CardTokenisationResponse::class.java))

    @Test
    fun thePageListsTheSnippetTheHeaderAndOneOptionPerCardInTheTokenisationFlow() {
        val items = curate("""{"info_snippet":{"title":"Secure your cards","id":9},
            "cards_data":{"section_title":"Saved cards","data":[{"card":{"card_id":41,"card_name":"Visa 1111","status":1}},
            {"card":null},{"card":{"card_id":42,"card_name":"Master 2222","status":0}}]}}""")

        // Ids 0 and 1 belong to the snippet and the header, not to the snippet's own id of 9. The
        // null card entry yields no item, so three data entries give two options.
        assertEquals(listOf(0L, 1L, 41L, 42L), items.map { it.id })
        assertTrue((items[0] as CardTokenisationItem.InfoSnippetItem).infoSnippetData.shouldShowBorder)
        assertTrue((items[1] as CardTokenisationItem.TextHeaderItem).textHeader.isTokenisationFlow)
        val first = (items[2] as CardTokenisationItem.PaymentOptionItem).option
        val second = (items[3] as CardTokenisationItem.PaymentOptionItem).option
        assertEquals("Visa 1111", first.title)
        assertTrue(first.status)
        assertTrue(first.extraData!!.isTokenisationPageFlow)
        // Only status 1 enables a card.
        assertFalse(second.status)
    }

    @Test
    fun withoutASectionTitleTheCardsComeWithNoHeader() {
        // With neither info_snippet nor section_title, the list holds only the card's option.
        val items = curate("""{"cards_data":{"data":[{"card":{"card_id":7,"status":1}}]}}""")

        assertEquals(listOf(7L), items.map { it.id })
    }

    @Test
    fun theEnrolledTextComesInTheEnrolledColour() {
        val items = curate("""{"cards_data":{"data":[{"card":{"card_id":7,"status":1,"vsc_info":{
            "enrolled_data":{"text":"Secured","color":"green"},"eligible_data":{"text":"Secure it","color":"red"}}}}]}}""")

        // When both enrolled_data and eligible_data are present, subtitle2 and its colour come
        // from enrolled_data.
        val option = (items[0] as CardTokenisationItem.PaymentOptionItem).option
        assertEquals("Secured", option.subtitle2)
        assertEquals("green", option.subtitle2Colour)
    }
}
