/*
 * Wraps one optional TextData title read from JSON key "title"; it is null when the key is
 * missing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderInfo(@Expose @SerializedName("title") val title: TextData? = null) : Serializable
