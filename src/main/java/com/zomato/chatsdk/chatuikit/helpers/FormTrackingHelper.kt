package com.zomato.chatsdk.chatuikit.helpers

import com.zomato.chatsdk.chatuikit.rv.data.FormItemData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data

/** What a form shows, for its tracking: the ids of its inputs, each once, in order. */
object FormTrackingHelper {
    fun getTrackingData(items: List<Any?>): List<String> = items.mapNotNull {
        when (it) {
            is FormItemData -> it.id
            is RadioButtonSnippet5Data -> it.getParentFormId()
            else -> null
        }
    }.distinct()
}
