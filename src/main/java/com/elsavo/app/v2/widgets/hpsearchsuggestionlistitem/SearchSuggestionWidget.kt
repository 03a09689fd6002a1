package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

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
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * A search suggestion as the search widgets show it: its primary CTA's image, its name, its
 * subtitle and its primary CTA's text. The suggestion list item, search tab, CTA and rail widgets
 * (view types 55, 56, 58 and 106) are this view, each naming where its config keeps the suggestion.
 */
abstract class SearchSuggestionWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val suggestionOf: (C) -> Suggestions?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val suggestionPrimaryCTAImageText: ImageView
    private val suggestionName: TextView
    private val suggestionSubtitle: TextView
    private val suggestionPrimaryCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_suggestion_list_item_widget, this, true)
        suggestionPrimaryCTAImageText = findViewById(R.id.suggestionPrimaryCTAImageText)
        suggestionName = findViewById(R.id.suggestionName)
        suggestionSubtitle = findViewById(R.id.suggestionSubtitle)
        suggestionPrimaryCTAText = findViewById(R.id.suggestionPrimaryCTAText)
    }

    override fun bind(config: C) {
        val suggestion = suggestionOf(config)
        suggestionPrimaryCTAImageText.isVisible = !suggestion?.primaryCTA?.imageText.isNullOrBlank()
        Glide.with(this).load(suggestion?.primaryCTA?.imageText).into(suggestionPrimaryCTAImageText)
        suggestionName.setTextOrGone(suggestion?.name)
        suggestionSubtitle.setTextOrGone(suggestion?.subtitle)
        suggestionPrimaryCTAText.setTextOrGone(suggestion?.primaryCTA?.text)
    }
}
