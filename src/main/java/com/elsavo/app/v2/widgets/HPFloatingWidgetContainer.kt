package com.elsavo.app.v2.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The widgets that float over a screen's list (the aero bars): set shows them, updateWidget takes
 * away the one that was dismissed.
 */
class HPFloatingWidgetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val widgetAdapter = HPWidgetAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = widgetAdapter
    }

    fun set(widgets: List<HPWidgetConfig>?) {
        widgetAdapter.submitList(widgets)
    }

    fun updateWidget(widget: HPWidgetConfig?) {
        widgetAdapter.submitList(widgetAdapter.currentList.filter { it !== widget })
    }
}
