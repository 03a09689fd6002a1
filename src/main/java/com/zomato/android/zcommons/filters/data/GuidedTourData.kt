/*
 * Gson-parsed guided-tour hint with optional title and subtitle text.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * showOnTap is nullable but defaults to false rather than null when omitted from the constructor.
 */
data class GuidedTourData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitle: TextData? = null,
    @SerializedName("show_on_tap") @Expose val showOnTap: Boolean? = false
) : Serializable
