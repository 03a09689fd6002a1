package payments.zomato.paymentkit.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

@RunWith(AppHostRunner::class)
class PaymentsSpacingConfigurationTest {

    private val side = 7

    private fun dimen(id: Int) = ResourceUtils.getDimensionPixelSize(id)

    /** The spacing of each row of a page list holding the items, in order. */
    private fun spacingOf(vararg items: RecyclerItemData): List<SpacingConfiguration> {
        val adapter = UniversalAdapter(emptyList())
        adapter.setData(items.toList())
        val configuration = PaymentsSpacingConfiguration(side, adapter)
        val context = RuntimeEnvironment.getApplication()
        val parent = RecyclerView(context)
        return items.indices.map { configuration.getSpacingConfiguration(it, View(context), parent) }
    }

    private fun SpacingConfiguration.sides() = listOf(leftSpacing, rightSpacing)
    private fun SpacingConfiguration.gaps() = listOf(topSpacing, bottomSpacing)

    @Test
    fun aHeaderIsSpacedByWhereItStandsAndItsTextRowsKeepThePageSidesUnlessTheyDropTheirOffset() {
        val rows = spacingOf(
            SnippetHeaderType4DataV2(),
            ZTextViewSnippetData(shouldRemoveOffset = true),
            TooltipSnippetType1Data(),
            SnippetHeaderType4DataV2(),
            ZTextViewSnippetData(),
            SnippetHeaderType4DataV2()
        )
        // A header at the top of the page: loose above it, extra below it, no side spacing.
        assertEquals(listOf(dimen(R.dimen.sushi_spacing_loose), dimen(R.dimen.sushi_spacing_extra)), rows[0].gaps())
        assertEquals(listOf(0, 0), rows[0].sides())
        // A header after a tooltip gets base above it; any other header gets the lone spacing.
        assertEquals(dimen(R.dimen.sushi_spacing_base), rows[3].topSpacing)
        assertEquals(dimen(R.dimen.sushi_spacing_alone), rows[5].topSpacing)
        // A text row gets the between spacing above it, and the page sides unless it drops its offset.
        assertEquals(dimen(R.dimen.sushi_spacing_between), rows[4].topSpacing)
        assertEquals(listOf(side, side), rows[4].sides())
        assertEquals(listOf(0, 0), rows[1].sides())
        // A text row that no V2 type 79 snippet follows has no gap below it.
        assertEquals(0, rows[4].bottomSpacing)
    }

    @Test
    fun aPaymentSnippetAfterAType79SnippetIsSpacedByThatSnippetsItemSpacing() {
        val spaced = V2ImageTextSnippetType79Data(titleData = TextData("Cards")).apply {
            itemSpacing = ItemSpacing(bottom = 10)
        }
        val rows = spacingOf(ZTextViewSnippetData(), spaced, PaymentSnippetType1Data(), V2ImageTextSnippetType79Data(), PaymentSnippetType5Data())
        assertEquals(ViewUtils2.dpToPx(10), rows[2].topSpacing)
        // Without an item spacing of its own, the type 79 snippet leaves extra spacing.
        assertEquals(dimen(R.dimen.sushi_spacing_extra), rows[4].topSpacing)
        // The type 79 snippet keeps the page sides and page-side gaps; the text row before it gets
        // a page-side gap below it.
        assertEquals(listOf(side, side), rows[1].sides())
        assertEquals(dimen(R.dimen.sushi_spacing_page_side), rows[1].bottomSpacing)
        assertEquals(dimen(R.dimen.sushi_spacing_page_side), rows[0].bottomSpacing)
        // The payment snippet itself has no side spacing and no gap below it.
        assertEquals(listOf(0, 0), rows[2].sides())
        assertEquals(0, rows[2].bottomSpacing)
    }

    @Test
    fun aTooltipUnderAnExpandablePaymentSnippetAndAButtonUnderASeparatorGetTheirOwnGaps() {
        val rows = spacingOf(
            PaymentSnippetType5Data(),
            TooltipSnippetType1Data(),
            SnippetConfigSeparatorType(),
            TextButtonSnippetDataType3(),
            TextButtonSnippetDataType3()
        )
        assertEquals(dimen(R.dimen.sushi_spacing_alone), rows[1].topSpacing)
        assertEquals(dimen(R.dimen.size14), rows[3].topSpacing)
        assertEquals(dimen(R.dimen.sushi_spacing_between), rows[4].topSpacing)
        // The separator keeps the page sides; a tooltip elsewhere gets no gap.
        assertEquals(listOf(side, side), rows[2].sides())
        assertEquals(listOf(0, 0), spacingOf(TooltipSnippetType1Data())[0].gaps())
    }
}
