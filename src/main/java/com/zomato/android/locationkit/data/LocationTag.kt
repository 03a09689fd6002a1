/*
 * Gson model for a tag picker: a title, an optional flag, error text, the list of selectable tags
 * and their state config.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

data class LocationTag(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("is_optional") private val isOptional: Boolean? = null,
    @Expose @SerializedName("error_text") private val errorText: TextData? = null,
    @Expose @SerializedName("tags") private val options: ArrayList<Tag>? = null,
    @Expose @SerializedName("tags_state_config") private val tagsStateConfig: TagStateConfig? = null
) :Serializable
