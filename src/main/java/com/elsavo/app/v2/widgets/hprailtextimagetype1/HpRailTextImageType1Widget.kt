/*
 * Shows a header text above a horizontal rail whose items go through a nested HPWidgetAdapter.
 * When a ScrollStateHolder is given, the rail is attached to it once, and each bind asks it to
 * restore the rail's scroll. Bind sets the key first, since the holder reads it back through
 * getScrollStateKey.
 */
package com.elsavo.app.v2.widgets.hprailtextimagetype1

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.ScrollStateHolder
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 155 of HPWidgetAdapter: shows HpRailTextImageType1WidgetConfig's header.text, list.
 */
class HpRailTextImageType1Widget @JvmOverloads constructor(
    context: Context,
    private val scrollStateHolder: ScrollStateHolder? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpRailTextImageType1WidgetConfig>, ScrollStateHolder.ScrollStateListener {

    private val headerText: TextView
    private val list: RecyclerView
    private val listAdapter = HPWidgetAdapter()
    /**
     * Null until the first bind.
     */
    private var scrollStateKey: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_rail_text_image_type1_widget, this, true)
        headerText = findViewById(R.id.headerText)
        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = listAdapter
        // Attached once, with this widget as the listener; with no holder, every scroll call is
        // skipped.
        scrollStateHolder?.attachRecyclerView(list, this)
    }

    override fun getScrollStateKey(): String? = scrollStateKey

    override fun bind(config: HpRailTextImageType1WidgetConfig) {
        // Joins uniqueKey and position, e.g. uniqueKey "offers" at position 3 gives "offers3", so
        // one rail at two positions gets two keys.
        scrollStateKey = config.uniqueKey + config.position
        headerText.setTextOrGone(config.header?.text)
        listAdapter.submitList(config.list)
        scrollStateHolder?.restoreScrollState(list, this)
    }
}
