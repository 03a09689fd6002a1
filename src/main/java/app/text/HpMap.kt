/*
 * Gson-mapped wrapper around a mutable string-keyed map read from "map".
 */
package app.text

import com.google.gson.annotations.SerializedName

data class HPMap(
    @SerializedName("map")
    val map: MutableMap<String, Any?> = mutableMapOf()
)
