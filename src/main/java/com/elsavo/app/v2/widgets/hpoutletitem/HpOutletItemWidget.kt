/*
 * Binds an outlet row with its address, name and status text from HPOutletItemWidgetConfig's
 * getters. It also makes the whole row a tap target that reports the config to its view model.
 */
package com.elsavo.app.v2.widgets.hpoutletitem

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
 * View type 129 of HPWidgetAdapter: shows HPOutletItemWidgetConfig's outletAddress, outletName, outletStatusText.
 */
class HpOutletItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOutletItemWidgetConfig> {

    private val outletAddress: TextView
    private val outletName: TextView
    private val outletStatusText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_outlet_item_widget, this, true)
        outletAddress = findViewById(R.id.outletAddress)
        outletName = findViewById(R.id.outletName)
        outletStatusText = findViewById(R.id.outletStatusText)
    }

    /**
     * Each bind replaces the click listener, so a reused row reports the config it was last bound
     * with; when vm is null the tap does nothing.
     */
    override fun bind(config: HPOutletItemWidgetConfig) {
        // The strings come from getter methods on the config, so what each one shows is decided
        // there, not here.
        outletAddress.setTextOrGone(config.getOutletAddress())
        outletName.setTextOrGone(config.getOutletName())
        outletStatusText.setTextOrGone(config.getOutletStatusText())
        // A tap hands the outlet to the list's view model (the switch-outlet sheet switches to it).
        setOnClickListener { config.vm?.handleWidgetAction("action_outlet_click", config) }
    }
}
