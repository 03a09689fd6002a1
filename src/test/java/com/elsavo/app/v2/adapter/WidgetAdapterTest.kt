/*
 * Checks WidgetAdapter with a minimal widget type. Line carries a string, view type 1 and a
 * binding class whose static inflate makes a bare View, and LineHolder records each bind as text.
 * The tests follow how updateItems reports changes to observers, how a holder is built from the
 * item's binding class and the adapter's listener, when a payload bind becomes partial, and what
 * happens for a view type no item has.
 */
package com.elsavo.app.v2.adapter

import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.utilities.OnItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetAdapterTest {

    /**
     * A minimal ViewBinding that wraps whatever root view it is given.
     */
    class LineBinding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root

        companion object {
            /**
             * JvmStatic puts inflate on the LineBinding class itself, with the parameters
             * generated bindings have, so code holding only bindingClass can call it.
             */
            @JvmStatic
            fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attach: Boolean) =
                LineBinding(View(inflater.context))
        }
    }

    class LineHolder(binding: ViewBinding, val listener: OnItemClickListener?) : WidgetAdapter.BindingViewHolder(binding.root) {
        val calls = mutableListOf<String>()
        /**
         * Each bind is logged as text, so the test can compare the order of full and partial
         * binds.
         */
        override fun bindData(data: Any?) { calls += "full $data" }
        override fun bindPartial(data: Any?, update: Any) { calls += "partial $data $update" }
    }

    class Line(override val data: String) : WidgetType<String, LineBinding> {
        override val viewType = 1
        /**
         * The adapter builds holders through this factory, passing its listener along.
         */
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder = ::LineHolder
        override val bindingClass = LineBinding::class.java
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        override fun describeContents() = 0
    }

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun newItemsReplaceTheOldAsOneRemovalAndOneInsertion() {
        val adapter = WidgetAdapter<Line>()
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start $count" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
        })

        adapter.updateItems(listOf(Line("a"), Line("b"), Line("c")))
        adapter.updateItems(listOf(Line("d"), Line("e")))

        // Each update reports removal of all old items, then insertion of all new ones: 0 then 3
        // on the first call, and 3 then 2 on the second.
        assertEquals(listOf("removed 0 0", "inserted 0 3", "removed 0 3", "inserted 0 2"), events)
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun aHolderIsMadeFromTheTypesBindingAndAnUpdateIsPartialOnlyAfterAFullBind() {
        val listener = object : OnItemClickListener {
            override fun onItemClick(source: String, position: Int, item: Any) {}
        }
        val adapter = WidgetAdapter<Line>(listener)
        adapter.updateItems(listOf(Line("a")))

        val holder = adapter.onCreateViewHolder(parent, 1) as LineHolder
        // A payload on a holder that was never fully bound still gives a full bind.
        adapter.onBindViewHolder(holder, 0, mutableListOf("price"))
        // Two payloads give one partial call, carrying "price", the last of them.
        adapter.onBindViewHolder(holder, 0, mutableListOf("qty", "price"))
        // recycle resets the holder, so the next bind is full again despite its payload.
        holder.recycle()
        adapter.onBindViewHolder(holder, 0, mutableListOf("qty"))

        assertEquals(listener, holder.listener)
        assertEquals(listOf("full a", "partial a price", "full a"), holder.calls)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewTypeMissingFromTheItemsCannotBeCreated() {
        val adapter = WidgetAdapter<Line>()
        adapter.replaceItems(listOf(Line("a")))
        // No item has view type 2, so creating a holder for it throws IllegalArgumentException.
        adapter.onCreateViewHolder(parent, 2)
    }
}
