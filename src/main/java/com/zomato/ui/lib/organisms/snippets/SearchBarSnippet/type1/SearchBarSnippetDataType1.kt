/*
 * Carries a search bar's placeholder text and tap action, read from JSON by Gson, as a recycler
 * list item.
 */
package com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Both fields default to null, so missing keys still parse.
 */
data class SearchBarSnippetDataType1(
    @SerializedName("placeholder") @Expose val placeHolder: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : BaseSnippetData(), Serializable, RecyclerItemData
