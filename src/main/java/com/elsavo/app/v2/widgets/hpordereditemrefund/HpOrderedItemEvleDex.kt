/*
 * Shows a title and a subtitle, both read from the config's refundData. The views are inflated and
 * cached once. bind only replaces their text and adds no formatting or click handling.
 */
package com.elsavo.app.v2.widgets.hpordereditemrefund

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
 * View type 31 of HPWidgetAdapter: shows HPOrderedItemEvleDexConfig's refundData.title, refundData.subTitle.
 */
class HpOrderedItemEvleDex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemEvleDexConfig> {

    private val refundDataTitle: TextView
    private val refundDataSubTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_ordered_item_evle_dex, this, true)
        refundDataTitle = findViewById(R.id.refundDataTitle)
        refundDataSubTitle = findViewById(R.id.refundDataSubTitle)
    }

    override fun bind(config: HPOrderedItemEvleDexConfig) {
        // A null refundData sends null to both setTextOrGone calls.
        refundDataTitle.setTextOrGone(config.refundData?.title)
        refundDataSubTitle.setTextOrGone(config.refundData?.subTitle)
    }
}
