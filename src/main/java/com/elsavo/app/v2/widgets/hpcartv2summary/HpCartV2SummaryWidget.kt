/*
 * Shows a cart summary: an image and text from cartSummary, and a title and subtitle from
 * infoSummary. Init inflates the layout and caches the four views. Bind reads the two branches of
 * the config independently, so a null in one branch affects only the views fed from it.
 */
package com.elsavo.app.v2.widgets.hpcartv2summary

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
 * View type 140 of HPWidgetAdapter: shows HPCartV2SummaryWidgetConfig's cartSummary.imagePath, cartSummary.text, infoSummary.title.text, infoSummary.subtitle.text.
 */
class HpCartV2SummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartV2SummaryWidgetConfig> {

    private val cartSummaryImagePath: ImageView
    private val cartSummaryText: TextView
    private val infoSummaryTitleText: TextView
    private val infoSummarySubtitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cart_v2_summary_widget, this, true)
        cartSummaryImagePath = findViewById(R.id.cartSummaryImagePath)
        cartSummaryText = findViewById(R.id.cartSummaryText)
        infoSummaryTitleText = findViewById(R.id.infoSummaryTitleText)
        infoSummarySubtitleText = findViewById(R.id.infoSummarySubtitleText)
    }

    override fun bind(config: HPCartV2SummaryWidgetConfig) {
        // The image is hidden for a null cartSummary and for a null, empty or whitespace-only
        // imagePath.
        cartSummaryImagePath.isVisible = !config.cartSummary?.imagePath.isNullOrBlank()
        // This is called even when the view is hidden, so Glide always gets the path, null
        // included.
        Glide.with(this).load(config.cartSummary?.imagePath).into(cartSummaryImagePath)
        cartSummaryText.setTextOrGone(config.cartSummary?.text)
        // Title and subtitle both sit under infoSummary, so a null infoSummary sends null to both
        // of these text views.
        infoSummaryTitleText.setTextOrGone(config.infoSummary?.title?.text)
        infoSummarySubtitleText.setTextOrGone(config.infoSummary?.subtitle?.text)
    }
}
