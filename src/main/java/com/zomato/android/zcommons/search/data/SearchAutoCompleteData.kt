/*
 * Carries one Gson-parsed autocomplete entry: search text, a title, a keyword, a configurable
 * limit, and a primary click action with a list of secondary ones that it exposes through
 * ClickActionProvider.
 */
package com.zomato.android.zcommons.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only clickAction and secondaryClickActions override interface members, so only they are public.
 * AccessibilityContentProvider gets no override here, so anything it requires must come from the
 * interface itself or from BaseTrackingData.
 */
@Keep
data class SearchAutoCompleteData(

    @Expose
    @SerializedName("search_text")
    private val searchText: TextData? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("keyword")
    private val keyword: String? = null,

    @Expose
    @SerializedName("configurable_limit")
    private val configurableLimit: Int? = null

) : BaseTrackingData(), ClickActionProvider, AccessibilityContentProvider
