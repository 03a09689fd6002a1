package com.elsavo.app.v2.widgets.hpsearchtopcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 148 of HPWidgetAdapter: shows HPSearchTopCardWidgetConfig's searchTopCard.title, searchTopCard.subtitle.
 */
class HpSearchTopCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchTopCardWidgetConfig> {

    private val searchTopCardTitle: TextView
    private val searchTopCardSubtitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_top_card_widget, this, true)
        searchTopCardTitle = findViewById(R.id.searchTopCardTitle)
        searchTopCardSubtitle = findViewById(R.id.searchTopCardSubtitle)
    }

    override fun bind(config: HPSearchTopCardWidgetConfig) {
        searchTopCardTitle.text = config.searchTopCard?.title
        searchTopCardTitle.isVisible = !searchTopCardTitle.text.isNullOrBlank()
        searchTopCardSubtitle.text = config.searchTopCard?.subtitle
        searchTopCardSubtitle.isVisible = !searchTopCardSubtitle.text.isNullOrBlank()
    }
}
