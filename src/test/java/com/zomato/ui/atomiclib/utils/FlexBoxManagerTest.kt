/*
 * Lays out a RecyclerView driven by FlexBoxManager in a 100 by 50 frame as a single non-wrapping
 * row. It checks that canScrollHorizontally is true only when the items overflow the parent. Each
 * item is 80 pixels wide and cannot shrink, so three items need 240 pixels and overflow, while one
 * needs 80 and fits.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexBoxManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Adapter of plain views whose flex layout params fix them at 80 by 20 with flexShrink 0.
     * Without that, the items could shrink to fit the row and never overflow.
     */
    private class Items(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = FlexboxLayoutManager.LayoutParams(80, 20).apply { flexShrink = 0f }
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    private fun laidOutRow(items: Int): FlexBoxManager {
        val manager = FlexBoxManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.NOWRAP
        }
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = Items(items)
        }
        val parent = FrameLayout(context).apply { addView(list, FrameLayout.LayoutParams(100, 50)) }
        // The list is never attached to a window, so the manager's window-attach hook is called by
        // hand before measuring.
        manager.onAttachedToWindow(list)
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, 100, 50)
        return manager
    }

    @Test
    fun aRowScrollsSidewaysOnlyWhenItIsWiderThanItsParent() {
        assertTrue(laidOutRow(items = 3).canScrollHorizontally())
        assertFalse(laidOutRow(items = 1).canScrollHorizontally())
    }
}
