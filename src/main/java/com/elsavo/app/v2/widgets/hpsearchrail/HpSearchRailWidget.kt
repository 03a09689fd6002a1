package com.elsavo.app.v2.widgets.hpsearchrail

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.SearchSuggestionWidget

/**
 * View type 106 of HPWidgetAdapter: shows HPSearchRailWidgetConfig's suggestion.primaryCTA.imageText, suggestion.name, suggestion.subtitle, suggestion.primaryCTA.text.
 */
class HpSearchRailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchSuggestionWidget<HPSearchRailWidgetConfig>(context, attrs, defStyleAttr, { it.suggestion })
