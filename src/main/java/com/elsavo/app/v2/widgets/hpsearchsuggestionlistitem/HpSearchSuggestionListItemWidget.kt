package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import android.content.Context
import android.util.AttributeSet

/**
 * View type 55 of HPWidgetAdapter: shows HPSearchSuggestionListItemWidgetConfig's suggestion.primaryCTA.imageText, suggestion.name, suggestion.subtitle, suggestion.primaryCTA.text.
 */
class HpSearchSuggestionListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchSuggestionWidget<HPSearchSuggestionListItemWidgetConfig>(context, attrs, defStyleAttr, { it.suggestion })
