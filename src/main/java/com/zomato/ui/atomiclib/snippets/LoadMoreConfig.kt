/*
 * Gson fills the private api action from the "api" key. The class is Serializable for Java
 * serialization.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class LoadMoreConfig(
    @SerializedName(value = "api")
    @Expose
    private val api: ApiCallActionData? = null
) : Serializable
