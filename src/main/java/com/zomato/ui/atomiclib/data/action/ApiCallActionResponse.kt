/*
 * Gson-mapped, Serializable holder for the reply to an API call action: status, message, success
 * actions, success data, error code and free-form custom data, all nullable.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class for parsing all responses of api call actions
 */
open class ApiCallActionResponse : Serializable {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("success_action_list")
    var successActionList: List<ActionItemData>? = null

    @Expose
    @SerializedName("success_data")
    var successData: String? = null

    @Expose
    @SerializedName("error_code")
    var errorCode: Int? = null

    /**
     * Typed Any, so Gson fills it with its generic tree values, for example maps, lists, strings
     * or doubles.
     */
    @Expose
    @SerializedName("custom_data")
    var customData: Any? = null
}
