/*
 * Pairs a permission type with a loosely typed payload. Gson builds both through
 * AskPermissionDeserializer instead of reflecting the fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(AskPermissionDeserializer::class)
data class AskPermissionAction(
    @SerializedName("permission_type") @Expose val permissionType: String? = null,
    val data: Any? = null
) : Serializable
