package com.elsavo.app.v2.widgets.hpsearchctas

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
 * View type 58 of HPWidgetAdapter: shows HPSearchDrareNoConfig's suggestion.primaryCTA.imageText, suggestion.name, suggestion.subtitle, suggestion.primaryCTA.text.
 */
class HpSearchCtasWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchDrareNoConfig> {

    private val suggestionPrimaryCTAImageText: ImageView
    private val suggestionName: TextView
    private val suggestionSubtitle: TextView
    private val suggestionPrimaryCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_ctas_widget, this, true)
        suggestionPrimaryCTAImageText = findViewById(R.id.suggestionPrimaryCTAImageText)
        suggestionName = findViewById(R.id.suggestionName)
        suggestionSubtitle = findViewById(R.id.suggestionSubtitle)
        suggestionPrimaryCTAText = findViewById(R.id.suggestionPrimaryCTAText)
    }

    override fun bind(config: HPSearchDrareNoConfig) {
        suggestionPrimaryCTAImageText.isVisible = !config.suggestion?.primaryCTA?.imageText.isNullOrBlank()
        Glide.with(this).load(config.suggestion?.primaryCTA?.imageText).into(suggestionPrimaryCTAImageText)
        suggestionName.setTextOrGone(config.suggestion?.name)
        suggestionSubtitle.setTextOrGone(config.suggestion?.subtitle)
        suggestionPrimaryCTAText.setTextOrGone(config.suggestion?.primaryCTA?.text)
    }
}
