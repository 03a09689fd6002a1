/*
 * Shows the primary CTA of a search top card: its image, its text and its title. The three views
 * are looked up once in init. Each bind reads every field through the nullable chain searchTopCard
 * then primaryCTA, so a null at either step gives null for all three values.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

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
 * View type 148 of HPWidgetAdapter: shows HPSearchTopCardWidgetConfig's searchTopCard.primaryCTA.imageText, searchTopCard.primaryCTA.text, searchTopCard.primaryCTA.title.
 */
class HpSearchTopCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchTopCardWidgetConfig> {

    private val searchTopCardPrimaryCTAImageText: ImageView
    private val searchTopCardPrimaryCTAText: TextView
    private val searchTopCardPrimaryCTATitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_top_card_widget, this, true)
        searchTopCardPrimaryCTAImageText = findViewById(R.id.searchTopCardPrimaryCTAImageText)
        searchTopCardPrimaryCTAText = findViewById(R.id.searchTopCardPrimaryCTAText)
        searchTopCardPrimaryCTATitle = findViewById(R.id.searchTopCardPrimaryCTATitle)
    }

    override fun bind(config: HPSearchTopCardWidgetConfig) {
        // The image is hidden when searchTopCard, primaryCTA or imageText is null, or when
        // imageText is blank. It is shown for any other string.
        searchTopCardPrimaryCTAImageText.isVisible = !config.searchTopCard?.primaryCTA?.imageText.isNullOrBlank()
        // The load runs even when the value is null or blank. This makes Glide replace this
        // ImageView's request from an earlier row rather than leave it running.
        Glide.with(this).load(config.searchTopCard?.primaryCTA?.imageText).into(searchTopCardPrimaryCTAImageText)
        // text and title each go to their own view. A missing searchTopCard or primaryCTA passes
        // null for both.
        searchTopCardPrimaryCTAText.setTextOrGone(config.searchTopCard?.primaryCTA?.text)
        searchTopCardPrimaryCTATitle.setTextOrGone(config.searchTopCard?.primaryCTA?.title)
    }
}
