/*
 * Plain Gson- and Serializable-friendly model that carries an optional API action together with
 * success and failure state strings; its fields are private and it is open so other models can
 * extend it.
 */
package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

open class ApiActionDataWithState(
        @SerializedName("api")
        @Expose
        private val api: ApiActionData?  = null,
        @SerializedName("success_state")
        @Expose
        private val successState: String?  = null,
        @SerializedName("failure_state")
        @Expose
        private val failureState: String?  = null
) : Serializable
