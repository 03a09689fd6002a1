package com.elsavo.app.v2.widgets.hpsearchctas

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.SearchSuggestionWidget

/**
 * View type 58 of HPWidgetAdapter: shows HPSearchDrareNoConfig's suggestion.primaryCTA.imageText, suggestion.name, suggestion.subtitle, suggestion.primaryCTA.text.
 */
class HpSearchCtasWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchSuggestionWidget<HPSearchDrareNoConfig>(context, attrs, defStyleAttr, { it.suggestion })
