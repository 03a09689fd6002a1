/*
 * Holds an optional footer title; @JvmOverloads also gives Java callers a no-argument constructor.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FooterData @JvmOverloads constructor(@Expose @SerializedName("title") var title: String? = null) : Serializable
