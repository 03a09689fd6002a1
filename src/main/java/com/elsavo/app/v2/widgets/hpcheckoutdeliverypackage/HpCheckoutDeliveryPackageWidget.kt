/*
 * Shows a checkout delivery package. It has a heading, a plus container made of an icon, heading
 * and sub-heading, and a nested vertical list of checkout items. Init inflates the layout, caches
 * the views and attaches the RecyclerView to this widget's own HPWidgetAdapter. Bind fills the
 * icon and texts, then submits checkoutItemConfigList to the adapter. A null plusContainer sends
 * null to all three of its views, leaving the heading and list untouched.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 113 of HPWidgetAdapter: shows HPCheckoutDeliveryPackageWidgetConfig's plusContainer.icon.url, heading.text, plusContainer.heading.text, plusContainer.subHeading.text, checkoutItemConfigList.
 */
class HpCheckoutDeliveryPackageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutDeliveryPackageWidgetConfig> {

    /**
     * Bind fills this ImageView from plusContainer.icon.url.
     */
    private val plusContainerIconUrl: ImageView
    private val headingText: TextView
    private val plusContainerHeadingText: TextView
    private val plusContainerSubHeadingText: TextView
    private val checkoutItemConfigList: RecyclerView
    /**
     * This is created before init runs, since it is declared above the init block, and it is owned
     * by this widget alone.
     */
    private val checkoutItemConfigListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_delivery_package_widget, this, true)
        plusContainerIconUrl = findViewById(R.id.plusContainerIconUrl)
        headingText = findViewById(R.id.headingText)
        plusContainerHeadingText = findViewById(R.id.plusContainerHeadingText)
        plusContainerSubHeadingText = findViewById(R.id.plusContainerSubHeadingText)
        checkoutItemConfigList = findViewById(R.id.checkoutItemConfigList)
        // VERTICAL with reverseLayout false, so items appear top to bottom in list order.
        checkoutItemConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        checkoutItemConfigList.adapter = checkoutItemConfigListAdapter
    }

    override fun bind(config: HPCheckoutDeliveryPackageWidgetConfig) {
        // The icon is hidden when plusContainer or icon is null or the URL is null, empty or
        // whitespace-only.
        plusContainerIconUrl.isVisible = !config.plusContainer?.icon?.url.isNullOrBlank()
        Glide.with(this).load(config.plusContainer?.icon?.url).into(plusContainerIconUrl)
        // This heading is read from the config's own heading, not the one under plusContainer.
        headingText.setTextOrGone(config.heading?.text)
        plusContainerHeadingText.setTextOrGone(config.plusContainer?.heading?.text)
        plusContainerSubHeadingText.setTextOrGone(config.plusContainer?.subHeading?.text)
        // The list is handed over as the config holds it.
        checkoutItemConfigListAdapter.submitList(config.checkoutItemConfigList)
    }
}
