package com.elsavo.app.v2.widgets.hpcartv2summary

import android.content.Context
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
 * View type 140 of HPWidgetAdapter: shows HPCartV2SummaryWidgetConfig's infoSummary.image.url, infoSummary.title.text, infoSummary.subtitle.text.
 */
class HpCartV2SummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartV2SummaryWidgetConfig> {

    private val infoSummaryImageUrl: ImageView
    private val infoSummaryTitleText: TextView
    private val infoSummarySubtitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cart_v2_summary_widget, this, true)
        infoSummaryImageUrl = findViewById(R.id.infoSummaryImageUrl)
        infoSummaryTitleText = findViewById(R.id.infoSummaryTitleText)
        infoSummarySubtitleText = findViewById(R.id.infoSummarySubtitleText)
    }

    override fun bind(config: HPCartV2SummaryWidgetConfig) {
        infoSummaryImageUrl.isVisible = !config.infoSummary?.image?.url.isNullOrBlank()
        Glide.with(this).load(config.infoSummary?.image?.url).into(infoSummaryImageUrl)
        infoSummaryTitleText.text = config.infoSummary?.title?.text
        infoSummaryTitleText.isVisible = !infoSummaryTitleText.text.isNullOrBlank()
        infoSummarySubtitleText.text = config.infoSummary?.subtitle?.text
        infoSummarySubtitleText.isVisible = !infoSummarySubtitleText.text.isNullOrBlank()
    }
}
