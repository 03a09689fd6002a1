package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The code that a revealed card offers to copy: its text, and the icon whose action copies it. */
data class ScratchCardCopyContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : Serializable
