/*
 * Holds a type, a colour and a width read from JSON, all nullable. The class is open and defines
 * no equals, so instances compare by identity.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ConnectingLink(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("color")
    val color: ColorData? = null,
    @Expose
    @SerializedName("width")
    val width: Int? = null
) : Serializable
