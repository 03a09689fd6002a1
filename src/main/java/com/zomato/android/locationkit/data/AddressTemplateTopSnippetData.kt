/*
 * A snippet shown above the address form, holding an id, a type string and an untyped payload, and
 * usable as a recycler item.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Gson builds this through the custom deserializer, which picks the payload's class from type.
 */
@JsonAdapter(AddressTemplateTopSnippetDataDeserializer::class)
data class AddressTemplateTopSnippetData(
        @Expose
        @SerializedName("id")
        val id: String? = null,

        @Expose
        @SerializedName("type")
        val type: String? = null,

        @Expose
        @SerializedName("data")
        val data: Any? = null
) : RecyclerItemData
