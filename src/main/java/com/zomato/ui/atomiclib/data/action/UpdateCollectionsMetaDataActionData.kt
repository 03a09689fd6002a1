/*
 * Serializable holder mapping the JSON key collection_metadata to the nullable string
 * bookmarkMetaData.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsMetaDataActionData(
    @Expose @SerializedName("collection_metadata") val bookmarkMetaData: String? = null
) : Serializable
