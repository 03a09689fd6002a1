/*
 * Displays a single header line for a group of ordered items, taken from the config's headerText.
 * The layout is inflated and the text view found once in the constructor. Each bind only replaces
 * the text, so the same view can be reused for any group.
 */
package com.elsavo.app.v2.widgets.hporderedItemcategory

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
 * View type 16 of HPWidgetAdapter: shows HPOrderedItemTalreTixConfig's headerText.
 */
class HpOrderedItemTalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemTalreTixConfig> {

    private val headerText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_ordered_item_talre_tix, this, true)
        headerText = findViewById(R.id.headerText)
    }

    override fun bind(config: HPOrderedItemTalreTixConfig) {
        // A null headerText goes to setTextOrGone unchanged.
        headerText.setTextOrGone(config.headerText)
    }
}
