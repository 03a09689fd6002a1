package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer.TypeData
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * GenericFaqService's answer: the header, the page colour, the FAQ rows and the row shown when
 * there are none.
 */
class GenericFaqResponse(
    @Expose
    @SerializedName("header")
    val header: ToolbarData2? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("results")
    val results: List<TypeData?>? = null,
    @Expose
    @SerializedName("empty_state")
    val emptyState: TypeData? = null
) : Serializable
