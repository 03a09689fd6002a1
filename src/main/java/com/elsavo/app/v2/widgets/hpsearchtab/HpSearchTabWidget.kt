package com.elsavo.app.v2.widgets.hpsearchtab

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.SearchSuggestionWidget

/**
 * View type 56 of HPWidgetAdapter: shows HPSearchTabWidgetConfig's suggestion.primaryCTA.imageText, suggestion.name, suggestion.subtitle, suggestion.primaryCTA.text.
 */
class HpSearchTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchSuggestionWidget<HPSearchTabWidgetConfig>(context, attrs, defStyleAttr, { it.suggestion })
