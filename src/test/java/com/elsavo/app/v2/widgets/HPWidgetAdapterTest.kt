/*
 * Builds single rows of HPWidgetAdapter without a RecyclerView, using a plain Application. Each
 * test submits a one-item list, picks the view type of position 0, creates a holder under a
 * FrameLayout and binds it. The adapter's list starts empty, so the first submitList is applied at
 * once with no diff, and position 0 can be read right away. The last test binds the same holder
 * twice and flips selection on the same Segment objects in between, so the second bind sees the
 * change.
 */
package com.elsavo.app.v2.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.elsavo.app.R
import com.elsavo.app.v2.beans.CartSegments
import com.elsavo.app.v2.beans.Segment
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hppayoptions.HPPayOptionsWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPWidgetAdapterTest {

    @Test
    fun aRowIsBuiltForItsConfigTypeAndShowsItsTexts() {
        val adapter = HPWidgetAdapter()
        // A secondary text of only a space is expected to hide its view (see the GONE check).
        adapter.submitList(listOf(HPSectionHeaderItemWidgetConfig(primaryText = "Fresh today", secondaryText = " ")))

        // The FrameLayout gives inflation a parent to build layout params from; the holder is
        // never added to it.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        // An empty payload list asks for a full bind, as RecyclerView does on a first bind.
        adapter.onBindViewHolder(holder, 0, mutableListOf())

        val primary = holder.itemView.findViewById<TextView>(R.id.primaryText)
        val secondary = holder.itemView.findViewById<TextView>(R.id.secondaryText)
        assertEquals("Fresh today", primary.text.toString())
        assertEquals(View.VISIBLE, primary.visibility)
        assertEquals(View.GONE, secondary.visibility)
    }

    /**
     * Does the same submit, create and bind steps as the first test, and returns the bound row's
     * view.
     */
    private fun row(config: HPWidgetConfig): View {
        val adapter = HPWidgetAdapter()
        adapter.submitList(listOf(config))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0, mutableListOf())
        return holder.itemView
    }

    @Test
    fun payOptionsWithNoOrderAmountOfferCashWithoutAnAmount() {
        // With every field left at its default there is no order amount, so the cash label carries
        // no figure.
        val options = row(HPPayOptionsWidgetConfig())

        assertEquals("Pay using cash", options.findViewById<TextView>(R.id.cashText).text.toString())
    }

    @Test
    fun aCartTabThatBecomesSelectedShowsItsTitleWithoutTheAnimationItHadUnselected() {
        val left = Segment(SelectedView(title = TextData("Cart")), SelectedView(title = TextData("Cart")), isSelected = true)
        // The two SelectedView values differ: one carries the "Buy again" title, and the other has
        // only a lottie URL.
        val right = Segment(SelectedView(title = TextData("Buy again")), SelectedView(lottie = "https://img.test/tab.json"), isSelected = false)
        val config = HPCartV2TabWidgetConfig(cartSegments = CartSegments(listOf(left, right)))
        val adapter = HPWidgetAdapter()
        adapter.submitList(listOf(config))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0, mutableListOf())

        // These are the same objects the config holds, so the rebind below sees right as selected.
        left.isSelected = false
        right.isSelected = true
        adapter.onBindViewHolder(holder, 0, mutableListOf())

        val title = holder.itemView.findViewById<TextView>(R.id.tab2Title)
        assertEquals("Buy again", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        // The media's first child stays hidden after the rebind, so the animation from the first
        // bind does not linger.
        assertEquals(View.GONE, holder.itemView.findViewById<ViewGroup>(R.id.tab2Media).getChildAt(0).visibility)
    }
}
