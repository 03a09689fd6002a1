/*
 * Extends ApiCallActionResponse with the actions to run after the call: a success action and a
 * list of failure actions, plus secondary success and failure lists that are private to this
 * class.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionResponse : ApiCallActionResponse() {
    @SerializedName("failure_action_list")
    @Expose
    var failureActionList: MutableList<ActionItemData>? = null

    @SerializedName("success_action")
    @Expose
    var successAction: ActionItemData? = null

    @SerializedName("secondary_success_action_list")
    @Expose
    private var secondarySuccessActionList: MutableList<ActionItemData>? = null

    @SerializedName("secondary_failure_action_list")
    @Expose
    private var secondaryFailureActionList: MutableList<ActionItemData>? = null
}
