/*
 * Inflates a single-text layout and, on each bind, puts the suggestion's name into it.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestion

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 24 of HPWidgetAdapter: shows HPSearchSuggestionWidgetConfig's suggestion.name.
 */
class HpSearchSuggestionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchSuggestionWidgetConfig> {

    private val suggestionName: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_suggestion_widget, this, true)
        suggestionName = findViewById(R.id.suggestionName)
    }

    override fun bind(config: HPSearchSuggestionWidgetConfig) {
        // The name is read through the nullable suggestion. A config without a suggestion
        // therefore passes null to setTextOrGone instead of throwing.
        suggestionName.setTextOrGone(config.suggestion?.name)
    }
}
