/*
 * Inflates a drawer item layout with an icon and three texts and fills them from the config's
 * section on each bind. The icon comes from iconURL through Glide when the URL has text, and name,
 * amountStr and subText.text go through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpdraweritem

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
 * View type 63 of HPWidgetAdapter: shows HPDrawerItemWidgetConfig's section.iconURL, section.name, section.amountStr, section.subText.text.
 */
class HpDrawerItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPDrawerItemWidgetConfig> {

    private val sectionIconURL: ImageView
    private val sectionName: TextView
    /**
     * This view shows amountStr exactly as given, with no number formatting here.
     */
    private val sectionAmountStr: TextView
    private val sectionSubTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_drawer_item_widget, this, true)
        sectionIconURL = findViewById(R.id.sectionIconURL)
        sectionName = findViewById(R.id.sectionName)
        sectionAmountStr = findViewById(R.id.sectionAmountStr)
        sectionSubTextText = findViewById(R.id.sectionSubTextText)
    }

    override fun bind(config: HPDrawerItemWidgetConfig) {
        // A null section, or a null or blank iconURL, hides the icon with GONE without affecting
        // the three texts.
        sectionIconURL.isVisible = !config.section?.iconURL.isNullOrBlank()
        // The load still runs for a hidden icon, so a reused ImageView drops the previous item's
        // request.
        Glide.with(this).load(config.section?.iconURL).into(sectionIconURL)
        sectionName.setTextOrGone(config.section?.name)
        sectionAmountStr.setTextOrGone(config.section?.amountStr)
        // subText is an object whose text is read, so a null subText or text reaches setTextOrGone
        // as null.
        sectionSubTextText.setTextOrGone(config.section?.subText?.text)
    }
}
