/*
 * Binds the print-hard-invoice status row from HPPrintHardInvoiceStatusWidgetConfig: an icon, a
 * label and a status string, all taken from settingsConfig.postTaxToggleConfig. Each level of that
 * path is read with ?. A missing settingsConfig or postTaxToggleConfig therefore leaves the icon
 * hidden and passes null for both strings.
 */
package com.elsavo.app.v2.widgets.hpprinthardinvoicestatus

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
 * View type 115 of HPWidgetAdapter: shows HPPrintHardInvoiceStatusWidgetConfig's settingsConfig.postTaxToggleConfig.icon, settingsConfig.postTaxToggleConfig.text, settingsConfig.postTaxToggleConfig.status.
 */
class HpPrintHardInvoiceStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPrintHardInvoiceStatusWidgetConfig> {

    private val settingsConfigPostTaxToggleConfigIcon: ImageView
    private val settingsConfigPostTaxToggleConfigText: TextView
    private val settingsConfigPostTaxToggleConfigStatus: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_print_hard_invoice_status_widget, this, true)
        settingsConfigPostTaxToggleConfigIcon = findViewById(R.id.settingsConfigPostTaxToggleConfigIcon)
        settingsConfigPostTaxToggleConfigText = findViewById(R.id.settingsConfigPostTaxToggleConfigText)
        settingsConfigPostTaxToggleConfigStatus = findViewById(R.id.settingsConfigPostTaxToggleConfigStatus)
    }

    override fun bind(config: HPPrintHardInvoiceStatusWidgetConfig) {
        // Shown only when the icon string is non-null and not blank; the same string is then
        // loaded as the image source.
        settingsConfigPostTaxToggleConfigIcon.isVisible = !config.settingsConfig?.postTaxToggleConfig?.icon.isNullOrBlank()
        Glide.with(this).load(config.settingsConfig?.postTaxToggleConfig?.icon).into(settingsConfigPostTaxToggleConfigIcon)
        settingsConfigPostTaxToggleConfigText.setTextOrGone(config.settingsConfig?.postTaxToggleConfig?.text)
        // The status is shown as plain text; no toggle or listener is bound here, so the row only
        // displays state.
        settingsConfigPostTaxToggleConfigStatus.setTextOrGone(config.settingsConfig?.postTaxToggleConfig?.status)
    }
}
