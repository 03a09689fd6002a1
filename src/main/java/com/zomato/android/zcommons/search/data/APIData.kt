/*
 * Holds a search API block as a type string plus a payload whose shape depends on that type, built
 * by APIDataDeserialiser rather than by field mapping.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(APIDataDeserialiser::class)
data class APIData(
    @SerializedName("type")
    @Expose
    private val apiType: String? = null,
    private val data: @JvmSuppressWildcards Any? = null
) :
    Serializable {

    companion object
}
