/*
 * Serializable modal header carrying one optional title parsed from the "title" JSON key.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ModalHeader(
        @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
