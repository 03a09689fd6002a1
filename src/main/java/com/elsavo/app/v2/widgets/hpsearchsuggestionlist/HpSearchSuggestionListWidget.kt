/*
 * Shows a header text above a vertical list of search suggestions. The list is filled through a
 * nested HPWidgetAdapter that this view creates and attaches once in init. Each bind writes the
 * header and hands the new suggestionList to that adapter.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlist

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 54 of HPWidgetAdapter: shows HPSearchSuggestionListWidgetConfig's header, suggestionList.
 */
class HpSearchSuggestionListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchSuggestionListWidgetConfig> {

    private val header: TextView
    private val suggestionList: RecyclerView
    /**
     * Built together with the view and never replaced. Every bind reuses it, which keeps the
     * nested RecyclerView attached to the same adapter.
     */
    private val suggestionListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_suggestion_list_widget, this, true)
        header = findViewById(R.id.header)
        suggestionList = findViewById(R.id.suggestionList)
        // A vertical, non-reversed layout, so the suggestions stack top to bottom beneath the
        // header.
        suggestionList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        suggestionList.adapter = suggestionListAdapter
    }

    override fun bind(config: HPSearchSuggestionListWidgetConfig) {
        header.setTextOrGone(config.header)
        // Replaces the whole nested list on every bind, including for a null suggestionList, which
        // is passed through unchanged.
        suggestionListAdapter.submitList(config.suggestionList)
    }
}
