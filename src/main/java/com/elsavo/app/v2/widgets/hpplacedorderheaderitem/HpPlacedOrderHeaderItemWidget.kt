/*
 * Binds the header of a placed order: an image from subCTA's imageText and four strings (title,
 * status, subtitle and info) from HPPlacedOrderHeaderItemWidgetConfig. The image is the only view
 * whose visibility bind sets directly.
 */
package com.elsavo.app.v2.widgets.hpplacedorderheaderitem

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
 * View type 30 of HPWidgetAdapter: shows HPPlacedOrderHeaderItemWidgetConfig's subCTA.imageText, titleStr, statusStr, subtitleStr, infoStr.
 */
class HpPlacedOrderHeaderItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPlacedOrderHeaderItemWidgetConfig> {

    private val subCTAImageText: ImageView
    private val titleStr: TextView
    private val statusStr: TextView
    private val subtitleStr: TextView
    private val infoStr: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_placed_order_header_item_widget, this, true)
        subCTAImageText = findViewById(R.id.subCTAImageText)
        titleStr = findViewById(R.id.titleStr)
        statusStr = findViewById(R.id.statusStr)
        subtitleStr = findViewById(R.id.subtitleStr)
        infoStr = findViewById(R.id.infoStr)
    }

    override fun bind(config: HPPlacedOrderHeaderItemWidgetConfig) {
        // For example, a null subCTA or an imageText of "" or "   " makes isNullOrBlank true, so
        // the image is gone; any other string shows it.
        subCTAImageText.isVisible = !config.subCTA?.imageText.isNullOrBlank()
        // The same imageText is handed to Glide as its model, and the load runs even when the view
        // is hidden.
        Glide.with(this).load(config.subCTA?.imageText).into(subCTAImageText)
        titleStr.setTextOrGone(config.titleStr)
        statusStr.setTextOrGone(config.statusStr)
        subtitleStr.setTextOrGone(config.subtitleStr)
        infoStr.setTextOrGone(config.infoStr)
    }
}
