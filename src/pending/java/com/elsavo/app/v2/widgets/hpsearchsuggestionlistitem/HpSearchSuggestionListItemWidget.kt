package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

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
 * View type 55 of HPWidgetAdapter: shows HPSearchSuggestionListItemWidgetConfig's suggestion.image, suggestion.name, suggestion.subtitle, suggestion.plainText.
 */
class HpSearchSuggestionListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchSuggestionListItemWidgetConfig> {

    private val suggestionImage: ImageView
    private val suggestionName: TextView
    private val suggestionSubtitle: TextView
    private val suggestionPlainText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_suggestion_list_item_widget, this, true)
        suggestionImage = findViewById(R.id.suggestionImage)
        suggestionName = findViewById(R.id.suggestionName)
        suggestionSubtitle = findViewById(R.id.suggestionSubtitle)
        suggestionPlainText = findViewById(R.id.suggestionPlainText)
    }

    override fun bind(config: HPSearchSuggestionListItemWidgetConfig) {
        suggestionImage.isVisible = !config.suggestion?.image.isNullOrBlank()
        Glide.with(this).load(config.suggestion?.image).into(suggestionImage)
        suggestionName.text = config.suggestion?.name
        suggestionName.isVisible = !suggestionName.text.isNullOrBlank()
        suggestionSubtitle.text = config.suggestion?.subtitle
        suggestionSubtitle.isVisible = !suggestionSubtitle.text.isNullOrBlank()
        suggestionPlainText.text = config.suggestion?.plainText
        suggestionPlainText.isVisible = !suggestionPlainText.text.isNullOrBlank()
    }
}
