/*
 * Inflates the empty-cycle layout and binds the config's emptyCycleInfo into it. The icon URL
 * decides the icon's visibility and feeds Glide, and the text and CTA text go through
 * setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpcreditnotransactions

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 125 of HPWidgetAdapter: shows HPCreditNoTransactionsWidgetConfig's emptyCycleInfo.icon, emptyCycleInfo.text, emptyCycleInfo.cta.text.
 */
class HpCreditNoTransactionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditNoTransactionsWidgetConfig> {

    private val emptyCycleInfoIcon: ImageView
    private val emptyCycleInfoText: TextView
    private val emptyCycleInfoCtaText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_no_transactions_widget, this, true)
        emptyCycleInfoIcon = findViewById(R.id.emptyCycleInfoIcon)
        emptyCycleInfoText = findViewById(R.id.emptyCycleInfoText)
        emptyCycleInfoCtaText = findViewById(R.id.emptyCycleInfoCtaText)
    }

    override fun bind(config: HPCreditNoTransactionsWidgetConfig) {
        // A missing emptyCycleInfo makes the whole chain null, and isNullOrBlank is true for null,
        // so the icon is hidden in that case too.
        emptyCycleInfoIcon.isVisible = !config.emptyCycleInfo?.icon.isNullOrBlank()
        // Glide.with(this) ties the request to the lifecycle of the screen hosting this view. The
        // load runs even for a hidden icon so that it replaces any request a previous bind
        // started.
        Glide.with(this).load(config.emptyCycleInfo?.icon).into(emptyCycleInfoIcon)
        emptyCycleInfoText.setTextOrGone(config.emptyCycleInfo?.text)
        // Only the CTA's text is shown, and this bind attaches no click listener to it.
        emptyCycleInfoCtaText.setTextOrGone(config.emptyCycleInfo?.cta?.text)
    }
}
