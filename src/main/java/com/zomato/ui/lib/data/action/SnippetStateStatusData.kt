/*
 * Gson model for the state of one interactive item inside a snippet, named by the snippet id and
 * item id, with an action to run on success.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * state is the only public property and a var, so holders can change it after parsing; the other
 * fields are private, and shouldSaveInSavedCart and interactiveSnippetData are vars as well.
 */
data class SnippetStateStatusData(
    @Expose
    @SerializedName("snippet_id")
    private val snippetId: String? = null,
    @Expose
    @SerializedName("interactive_item_id")
    private val interactiveItemId : String? = null,
    @Expose
    @SerializedName("state")
    var state: String? = null,

    @Expose
    @SerializedName("success_action")
    private val successAction: ActionItemData? = null,
    @Expose
    @SerializedName("should_save_in_saved_cart")
    private var shouldSaveInSavedCart : Boolean? = null,
    @Expose
    @SerializedName("interactive_snippet_data")
    private var interactiveSnippetData : String? = null
) : Serializable {
    /**
     * Declares no members and only gives a receiver for companion extension functions.
     */
    companion object
}
