/*
 * Holds a page type with data whose class depends on that type.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads this class through PageDataJsonDeserializer, so pageData may come from the member
 * named by the type or from "content", not only from "data".
 */
@JsonAdapter(PageDataJsonDeserializer::class)
data class PageCustomData(
    @SerializedName("type")
    @Expose
    var pageType : String? = null,

    @SerializedName("data")
    @Expose
    var pageData : Any? = null
) : Serializable
