/*
 * Two text lines for an expanded type-14 row; the JSON keys subtitle1 and subtitle2 fill title1
 * and title2.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ExpandedHorizontalContainer (
    @SerializedName("subtitle1") @Expose val title1:TextData? = null,
    @SerializedName("subtitle2") @Expose val title2: TextData? = null,
):Serializable
