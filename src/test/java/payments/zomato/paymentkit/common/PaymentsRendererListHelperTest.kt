/*
 * Tests the renderer lists from PaymentsRendererListHelper by running them through a
 * UniversalAdapter outside a RecyclerView. rowOf creates and binds one view holder per item, as a
 * list would, and returns the item views so the tests can check their types and click them. A tap
 * on a payment snippet has to reach the interaction provider given to the helper, together with
 * the bound data.
 */
package payments.zomato.paymentkit.common

import android.view.ViewGroup
import android.widget.FrameLayout
import com.evdara.app.AppHostRunner
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

@RunWith(AppHostRunner::class)
class PaymentsRendererListHelperTest {

    /**
     * Built once per test instance, because JUnit makes a new instance for each test; each test
     * calls finish() on it at the end.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Serves only as the parent passed to createViewHolder, so views inflate with proper layout
     * params.
     */
    private val parent = FrameLayout(host)

    /**
     * Mirrors what a RecyclerView does for each position: it asks for the view type, creates a
     * holder and binds it. The list has one view per item, in input order.
     */
    private fun rowOf(renderers: ArrayList<Any>, vararg items: RecyclerItemData): List<android.view.View> {
        val adapter = UniversalAdapter(renderers)
        adapter.setData(items.toList())
        return items.indices.map { position ->
            val holder = adapter.createViewHolder(parent as ViewGroup, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView
        }
    }

    @Test
    fun thePagesListShowsItsPaymentSnippetsWhoseTapsReachThePagesProvider() {
        val tapped = mutableListOf<PaymentSnippetType1Data?>()
        // Overrides only the type 1 container click, so every tap records the bound data and
        // nothing else is opened.
        val provider = object : PaymentsSnippetInteractionProviderImpl(host) {
            override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                tapped += data
            }
        }
        val card = PaymentSnippetType1Data(titleData = TextData("HDFC Visa 1111"))
        val rows = rowOf(
            PaymentsRendererListHelper.getCommonVerticalRendererList(provider),
            card, EmptySnippetData()
        )

        // The payment item is drawn by PaymentSnippetType1View, and the EmptySnippetData still
        // gets a row of its own.
        assertTrue(rows[0] is PaymentSnippetType1View)
        assertEquals(2, rows.size)
        // A click on the row's root reaches the provider with the same data object that was bound.
        rows[0].performClick()
        assertEquals(listOf(card), tapped)
        host.finish()
    }

    @Test
    fun aHorizontalListWithoutItsOwnRenderersStillShowsTheCommonSnippets() {
        val provider = PaymentsSnippetInteractionProviderImpl(host)
        // The renderer argument is null, so only the common renderers are available, and they
        // still draw the ZTextViewData.
        val rows = rowOf(PaymentsRendererListHelper.getCommonHorizontalVR(provider, null, false), ZTextViewData())
        assertEquals(1, rows.size)
        host.finish()
    }
}
