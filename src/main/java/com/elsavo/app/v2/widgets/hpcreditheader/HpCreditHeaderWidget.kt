package com.elsavo.app.v2.widgets.hpcreditheader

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
 * View type 124 of HPWidgetAdapter: shows HPCreditHeaderWidgetConfig's creditResponse.emptyCycleInfo.icon, creditResponse.emptyCycleInfo.text, creditResponse.creditInfo.totalCreditLimitSubHeading.
 */
class HpCreditHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditHeaderWidgetConfig> {

    private val creditResponseEmptyCycleInfoIcon: ImageView
    private val creditResponseEmptyCycleInfoText: TextView
    private val creditResponseCreditInfoTotalCreditLimitSubHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_header_widget, this, true)
        creditResponseEmptyCycleInfoIcon = findViewById(R.id.creditResponseEmptyCycleInfoIcon)
        creditResponseEmptyCycleInfoText = findViewById(R.id.creditResponseEmptyCycleInfoText)
        creditResponseCreditInfoTotalCreditLimitSubHeading = findViewById(R.id.creditResponseCreditInfoTotalCreditLimitSubHeading)
    }

    override fun bind(config: HPCreditHeaderWidgetConfig) {
        creditResponseEmptyCycleInfoIcon.isVisible = !config.creditResponse?.emptyCycleInfo?.icon.isNullOrBlank()
        Glide.with(this).load(config.creditResponse?.emptyCycleInfo?.icon).into(creditResponseEmptyCycleInfoIcon)
        creditResponseEmptyCycleInfoText.setTextOrGone(config.creditResponse?.emptyCycleInfo?.text)
        creditResponseCreditInfoTotalCreditLimitSubHeading.setTextOrGone(config.creditResponse?.creditInfo?.totalCreditLimitSubHeading)
    }
}
