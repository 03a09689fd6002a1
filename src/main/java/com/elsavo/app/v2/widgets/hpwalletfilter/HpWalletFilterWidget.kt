/*
 * Shows the value of its config's filter as one text in a vertical LinearLayout; the layout is
 * inflated once when the view is built, and each bind replaces the text through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpwalletfilter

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
 * View type 45 of HPWidgetAdapter: shows HPWalletFilterWidgetConfig's filter.value.
 */
class HpWalletFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWalletFilterWidgetConfig> {

    private val filterValue: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_wallet_filter_widget, this, true)
        // Found after the inflate, which has made the layout's views children of this one.
        filterValue = findViewById(R.id.filterValue)
    }

    override fun bind(config: HPWalletFilterWidgetConfig) {
        // A null filter hands null on rather than throwing.
        filterValue.setTextOrGone(config.filter?.value)
    }
}
