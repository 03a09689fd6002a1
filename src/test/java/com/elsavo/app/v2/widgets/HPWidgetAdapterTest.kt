package com.elsavo.app.v2.widgets

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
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
        adapter.submitList(listOf(HPSectionHeaderItemWidgetConfig(primaryText = "Fresh today", secondaryText = " ")))

        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0, mutableListOf())

        val primary = holder.itemView.findViewById<TextView>(R.id.primaryText)
        val secondary = holder.itemView.findViewById<TextView>(R.id.secondaryText)
        assertEquals("Fresh today", primary.text.toString())
        assertEquals(View.VISIBLE, primary.visibility)
        assertEquals(View.GONE, secondary.visibility)
    }
}
