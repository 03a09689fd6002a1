/*
 * Adds a success action, a delay and a page type to the fields of AddSnippetItemActionData. It
 * calls the parent constructor with every parent field left at its default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

open class AddBounceBackSnippetActionData(
    @SerializedName("success_action")
    @Expose
    private val successAction: ActionItemData? = null,
    @SerializedName("delay")
    @Expose
    private val delay: Float? = null,

    @SerializedName("page_type")
    @Expose
    private val pageType: String? = null,
) : AddSnippetItemActionData()
