package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The pages of a view pager snippet.
 */
open class BaseViewPagerSnippetData<T : BaseViewPagerItemData>(
    @Expose @SerializedName("items") val items: List<T>? = null
) : Serializable
