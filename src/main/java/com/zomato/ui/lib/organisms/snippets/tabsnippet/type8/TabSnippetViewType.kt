/*
 * Two tab snippet view kinds, which Gson reads from the JSON strings "campaign" and "dish".
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class TabSnippetViewType {
    @SerializedName("campaign")
    CAMPAIGN,
    @SerializedName("dish")
    DISH
}
