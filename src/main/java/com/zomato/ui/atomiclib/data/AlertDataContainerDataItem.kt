/*
 * Wraps one optional title as an entry in an AlertDataContainerData list. As a plain class it
 * compares by reference.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class AlertDataContainerDataItem(
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
