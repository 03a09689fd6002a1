/*
 * Tests PaymentsCurator.convertSnippetListTo, which flattens a payments page's snippet responses
 * into list rows. Each input is wrapped by snippet() in a PaymentsSnippetResponseData with
 * optional layout and config. The tests check which row types come out, in order: a payment
 * snippet passes through, a grid section becomes a title row plus its items capped at max_count, a
 * text snippet becomes a ZTextViewSnippetData carrying its config, and an accordion adds its
 * children as rows only when it starts expanded.
 */
package payments.zomato.paymentkit.common

import com.evdara.app.AppHostRunner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

/** The payments page's curator turns the page's snippets into the list's rows. */
@RunWith(AppHostRunner::class)
class PaymentsCuratorTest {

    private val gson = Gson()

    /**
     * Bundles the snippet data with the layout and config the curator reads to decide how that
     * snippet becomes rows.
     */
    private fun snippet(data: Any?, layout: LayoutData? = null, config: SnippetConfig? = null) =
        PaymentsSnippetResponseData().apply {
            layoutData = layout
            snippetData = data
            snippetConfig = config
        }

    /**
     * Parses JSON so that the nested title TextData is built the same way a server response would
     * be.
     */
    private fun text(title: String) =
        gson.fromJson("""{"title": {"text": "$title"}}""", TextSnippetType1Data::class.java)

    @Test
    fun aPageBecomesItsRowsWithTitlesAndTheGridCappedAtItsMaxCount() {
        val upi = gson.fromJson("""{"id": "upi", "title": {"text": "UPI"}}""", PaymentSnippetType1Data::class.java)
        // The TypeToken gives Gson the element type, so the items become
        // ImageTextSnippetDataType14 objects rather than generic maps. Three items with max_count
        // 2 test the cap.
        val wallets: SnippetItemListResponse<*> = gson.fromJson(
            """{"title": {"text": "Wallets"}, "max_count": 2, "items": [
                 {"title": {"text": "Paytm"}}, {"title": {"text": "Amazon Pay"}}, {"title": {"text": "Mobikwik"}}]}""",
            TypeToken.getParameterized(SnippetItemListResponse::class.java, ImageTextSnippetDataType14::class.java).type
        )

        // The grid section is marked with layoutType grid and sectionCount 2 in its LayoutData;
        // the footer carries a topRadius of 8 in its SnippetConfig.
        val rows = PaymentsCurator.convertSnippetListTo(
            listOf(
                snippet(upi),
                snippet(wallets, LayoutData(snippetType = "image_text_snippet_type_13", layoutType = "grid", sectionCount = 2)),
                snippet(text("Payments are secure"), config = SnippetConfig(topRadius = 8f))
            )
        )

        // Five rows: the payment snippet, the section's title row, two grid items (the third of
        // three dropped by max_count 2), and the text snippet turned into a ZTextViewSnippetData.
        assertEquals(
            listOf(PaymentSnippetType1Data::class.java, TitleRvData::class.java, ImageTextSnippetDataType14::class.java,
                ImageTextSnippetDataType14::class.java, ZTextViewSnippetData::class.java),
            rows.map { it.javaClass }
        )
        assertEquals("UPI", (rows[0] as PaymentSnippetType1Data).titleData?.text)
        assertEquals("Wallets", (rows[1] as TitleRvData).titleData?.text)
        // The cap keeps the first two items in their order and drops the last one.
        assertEquals(listOf("Paytm", "Amazon Pay"), rows.subList(2, 4).map { (it as ImageTextSnippetDataType14).title?.text })
        val footer = rows[4] as ZTextViewSnippetData
        assertEquals("Payments are secure", footer.itemData?.text?.text)
        // The section's radius is given in dp and reaches the row in pixels.
        assertEquals(ViewUtils2.dpToPx(8f).toFloat(), footer.topRadius)
    }

    @Test
    fun anAccordionShowsItsChildrenAsRowsOnlyWhenItStartsExpanded() {
        // The only thing that differs between the two accordions is expanded; each holds one text
        // snippet child.
        fun accordion(expanded: Int) = snippet(
            AccordionSnippetDataType3(title = null, expanded = expanded, data = listOf(snippet(text("Saved cards")))),
        )

        val collapsed = PaymentsCurator.convertSnippetListTo(listOf(accordion(expanded = 0)))
        val expanded = PaymentsCurator.convertSnippetListTo(listOf(accordion(expanded = 1)))

        assertEquals(listOf(ZAccordionSnippetDataType3::class.java), collapsed.map { it.javaClass })
        // A collapsed accordion still holds its children, for when it opens.
        assertEquals(1, (collapsed[0] as ZAccordionSnippetDataType3).curatedExpandedSnippets?.size)
        // When expanded is 1, the child's text row follows straight after the accordion in the
        // flat list.
        assertEquals(listOf(ZAccordionSnippetDataType3::class.java, ZTextViewSnippetData::class.java), expanded.map { it.javaClass })
    }
}
