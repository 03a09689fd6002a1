/*
 * Serializable state update for one entity, read from JSON: entity id, state string, collection
 * title as TextData, and optional subtitle info. The collection_title key maps to the property
 * collectionName.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpdateCollectionsDishStateActionData(
    @Expose @SerializedName("entity_id") val entityId: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("collection_title") val collectionName: TextData? = null,
    @Expose @SerializedName("display_subtitle_info")
    val displaySubtitleInfo: DisplaySubtitleInfoData? = null
) : Serializable {

    /**
     * Empty companion object, which lets companion extension functions be declared on this type.
     */
    companion object
}
