/*
 * Checks that SpacingItemDecoration asks its provider for the spacing of each adapter position and
 * turns the returned top and bottom spacing into item offsets. A two-row list with fixed 100x50
 * rows is measured and laid out so the decoration's offsets take part in real layout. Offsets are
 * then read back directly for each attached child. The provider answers only for position 0, so
 * the second row must get an empty rect, and its top must sit below the first row plus both of
 * that row's spacings.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpacingItemDecorationTest {

    @Test
    fun eachItemGetsTheSpacingOfItsPositionAndOthersNone() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                    // The fixed 50 px row height is what makes the top position in the last
                    // assertion predictable.
                    layoutParams = RecyclerView.LayoutParams(100, 50)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 2
        }
        // A null result for every position but 0 is the case under test: a null configuration must
        // give zero offsets, not some default spacing.
        val decoration = SpacingItemDecoration(object : SpacingItemDecoration.SpacingConfigurationProvider {
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
                if (position == 0) object : SpacingConfiguration {
                    override fun getTopSpacing() = 8
                    override fun getBottomSpacing() = 4
                } else null
        })
        list.addItemDecoration(decoration)
        // Measuring and laying out attaches the children, so getChildAt returns real views and the
        // offsets shape their positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 400)

        // Each call gets a fresh Rect and State, and the decoration writes its offsets into the
        // rect passed in.
        val first = Rect().also { decoration.getItemOffsets(it, list.getChildAt(0), list, RecyclerView.State()) }
        val second = Rect().also { decoration.getItemOffsets(it, list.getChildAt(1), list, RecyclerView.State()) }
        assertEquals(Rect(0, 8, 0, 4), first)
        assertEquals(Rect(0, 0, 0, 0), second)
        // 62 = 8 top offset + 50 row height + 4 bottom offset of the first row, with no top offset
        // added for the second row.
        assertEquals(62, list.getChildAt(1).top)
    }
}
