/*
 * Checks HorizontalListVR, which shows a NestedListData as a nested RecyclerView whose own
 * UniversalAdapter renders each ZTextData through ZTextVR. The bound helper sets the outer
 * adapter's items, creates a holder for position 0 and binds it, and shownTexts reads the inner
 * adapter's current items back. The tests cover a first bind, a rebind of the same holder with new
 * data, and partial binds with payloads that insert or remove inner items. setUp initialises
 * AtomicLibInit with the themed context and a Gson before any holder is made.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.snippet.core.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HorizontalListVRTest {

    /**
     * Wrapping in the app theme lets views inflated from layouts resolve theme attributes.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.evdara.app.R.style.AppTheme)
    /**
     * The renderer list given to HorizontalListVR serves the inner list; it holds only ZTextVR, so
     * inner items must be ZTextData.
     */
    private val adapter = UniversalAdapter(listOf(HorizontalListVR(mutableListOf(ZTextVR()))))

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = this@HorizontalListVRTest.context
            override val gson: Gson = Gson()
        })
    }

    /**
     * Builds one NestedListData whose items are the given texts, in the order given.
     */
    private fun rail(vararg texts: String) = NestedListData(texts.map { ZTextData.create(14, TextData(it)) })

    private fun list(holder: RecyclerView.ViewHolder): RecyclerView = holder.itemView.findViewById(R.id.recycler_view)

    /** The texts of the rows that the rail's list holds, in order (each row is as wide as the list). */
    private fun shownTexts(holder: RecyclerView.ViewHolder): List<String> =
        (list(holder).adapter as UniversalAdapter).currentItems().map { (it as ZTextData).text.toString() }

    private fun bound(data: NestedListData): RecyclerView.ViewHolder {
        adapter.setItems(listOf(data))
        // A FrameLayout parent is enough for creating the holder; the row is never attached to a
        // window.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun aRailShowsItsItemsInARow() {
        val holder = bound(rail("Rice", "Dal"))
        val list = list(holder)
        // The inner list only attaches child views once it is measured and laid out, which
        // getChildAt(0) needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        assertEquals("Rice", list.getChildAt(0).findViewById<TextView>(ViewIds.text_view).text.toString())
        assertEquals(listOf("Rice", "Dal"), shownTexts(holder))
    }

    @Test
    fun aRecycledRailShowsOnlyTheItemsOfItsNewData() {
        val holder = bound(rail("Rice", "Dal"))
        // Rebinding the same holder to new data must replace the inner list, so "Rice" and "Dal"
        // are gone rather than kept in front of "Tea".
        adapter.setItems(listOf(rail("Tea")))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(listOf("Tea"), shownTexts(holder))
    }

    @Test
    fun itemsAddedOrRemovedByPayloadShowAndStayInStepWithTheData() {
        val data = rail("Rice", "Dal")
        val holder = bound(data)
        val added = ZTextData.create(14, TextData("Tea"))
        // Binding with a payload takes the partial path, not a full rebind;
        // DataAtPositionPayload(added, 1) puts "Tea" at index 1, between "Rice" and "Dal".
        adapter.onBindViewHolder(holder, 0, mutableListOf(HorizontalListVR.HorizontalVRPayload.DataAtPositionPayload(added, 1)))
        assertEquals(listOf("Rice", "Tea", "Dal"), shownTexts(holder))
        // The test expects DataRefreshPayload(0) to leave "Tea" and "Dal", so the row at index 0
        // is dropped.
        adapter.onBindViewHolder(holder, 0, mutableListOf(HorizontalListVR.HorizontalVRPayload.DataRefreshPayload(0)))
        assertEquals(listOf("Tea", "Dal"), shownTexts(holder))
        // Checks the bound NestedListData's own list after both payloads: one insert and one
        // removal leave it at two items.
        assertEquals(2, data.items?.size)
    }
}
