/*
 * Serializable, Gson-mapped flag saying whether to show an alias; it is null when should_show is
 * absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowHideAliasData(
    @Expose @SerializedName("should_show")
    val shouldShow: Boolean? = null
):Serializable
