/*
 * Checks how UniversalAdapter dispatches items to BaseViewRenderer instances by item class. A
 * position's view type is the index of the renderer that takes its item, holder creation and
 * binding go through that renderer, and binding with payloads goes through rebindView. It also
 * covers how setItems and updateItems differ on an empty list, and the refusal of items that no
 * renderer takes.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UniversalAdapterTest {

    /**
     * One item class per renderer, plus one that no renderer is registered for.
     */
    private class Title(val text: String) : RecyclerItemData
    private class Price(val amount: Int) : RecyclerItemData
    private class Unknown : RecyclerItemData

    /**
     * A TextView that also serves as the holder's DataConsumer, showing whatever string its lambda
     * builds from the bound item. A null item clears the text.
     */
    private class LabelView<T>(context: Context, private val show: (T) -> String) : TextView(context), DataConsumer<T> {
        override fun setData(data: T?) {
            text = data?.let(show)
        }
    }

    private class TitleRenderer : BaseViewRenderer<Title>(Title::class.java) {
        override fun createViewHolder(parent: ViewGroup): ViewHolder<Title> {
            val view = LabelView<Title>(parent.context) { it.text }
            return ViewHolder(view, view)
        }
    }

    /**
     * The second constructor argument, 2, is the value viewWidth reports in the payload test.
     */
    private class PriceRenderer : BaseViewRenderer<Price>(Price::class.java, 2) {
        var payloadsSeen: List<Any>? = null

        override fun createViewHolder(parent: ViewGroup): ViewHolder<Price> {
            val view = LabelView<Price>(parent.context) { "₹${it.amount}" }
            return ViewHolder(view, view)
        }

        /**
         * Records the payloads after the base rebind, so the test can see what reached the
         * renderer and that the base call still shows the item.
         */
        override fun rebindView(item: Price, holder: ViewHolder<Price>?, payloads: List<Any>) {
            super.rebindView(item, holder, payloads)
            payloadsSeen = payloads
        }
    }

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Mirrors the RecyclerView flow by hand: it creates a holder for the position's view type,
     * then binds it with the given payloads, which default to an empty list.
     */
    private fun show(adapter: UniversalAdapter, position: Int, payloads: MutableList<Any> = mutableListOf()): TextView {
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position, payloads)
        return holder.itemView as TextView
    }

    @Test
    fun eachItemIsShownByTheRendererOfItsClass() {
        val adapter = UniversalAdapter(listOf(TitleRenderer(), PriceRenderer()))
        adapter.setItems(listOf(Title("Rice, 25 kg"), Price(1450)))

        // View types follow renderer order in the constructor list: TitleRenderer comes first and
        // gives 0, PriceRenderer comes second and gives 1.
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(1, adapter.getItemViewType(1))
        assertEquals("Rice, 25 kg", show(adapter, 0).text.toString())
        assertEquals("₹1450", show(adapter, 1).text.toString())
    }

    @Test
    fun aBindWithPayloadsGoesThroughRebindAndStillShowsTheItem() {
        val priceRenderer = PriceRenderer()
        val adapter = UniversalAdapter(listOf(priceRenderer))
        adapter.setItems(listOf(Price(99)))

        val view = show(adapter, 0, mutableListOf("price changed"))

        assertEquals("₹99", view.text.toString())
        assertEquals(listOf("price changed"), priceRenderer.payloadsSeen)
        assertEquals(2, priceRenderer.viewWidth)
    }

    @Test
    fun updateItemsWithAnEmptyListEmptiesTheAdapterButSetItemsKeepsTheOldOnes() {
        val adapter = UniversalAdapter(listOf(TitleRenderer()))
        adapter.setItems(listOf(Title("a")))
        // setItems with an empty list leaves the one old item in place, while updateItems with an
        // empty list clears it.
        adapter.setItems(emptyList())
        assertEquals(1, adapter.itemCount)
        adapter.updateItems(emptyList())
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun anItemThatNoRendererTakesIsRefused() {
        val adapter = UniversalAdapter(listOf(TitleRenderer()))
        adapter.setItems(listOf(Unknown()))
        // getItemViewType throws IllegalStateException for an item that no renderer matches,
        // rather than returning a fallback type.
        val error = runCatching { adapter.getItemViewType(0) }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }
}
