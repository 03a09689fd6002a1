/*
 * Serializable, Gson-mapped action naming the snippet to reset by its id, which defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResetSnippetActionData (
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
