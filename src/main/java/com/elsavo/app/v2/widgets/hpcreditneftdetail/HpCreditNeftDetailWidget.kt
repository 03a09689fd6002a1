/*
 * Inflates a layout holding an icon and two texts. On each bind it shows the icon only when its
 * URL has text, loads the icon with Glide, and sets the label and value through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpcreditneftdetail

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
 * View type 128 of HPWidgetAdapter: shows HPCreditNEFTDetailWidgetConfig's iconUrl, label, value.
 */
class HpCreditNeftDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditNEFTDetailWidgetConfig> {

    private val iconUrl: ImageView
    private val label: TextView
    private val value: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_neft_detail_widget, this, true)
        iconUrl = findViewById(R.id.iconUrl)
        label = findViewById(R.id.label)
        value = findViewById(R.id.value)
    }

    override fun bind(config: HPCreditNEFTDetailWidgetConfig) {
        // Setting isVisible to false sets GONE, so a null, empty or whitespace-only URL removes
        // the icon from the layout instead of leaving a gap.
        iconUrl.isVisible = !config.iconUrl.isNullOrBlank()
        // The load runs on every bind, even when the icon is hidden. A new Glide request into the
        // same ImageView replaces the earlier one, so a reused view never finishes an older
        // config's image.
        Glide.with(this).load(config.iconUrl).into(iconUrl)
        label.setTextOrGone(config.label)
        value.setTextOrGone(config.value)
    }
}
