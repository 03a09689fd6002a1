/*
 * Holds one nullable flag read from should_use_dynamic_data. SearchBarTabConfigItem parses this
 * class as the payload for the delivery and dining identifiers.
 */
package com.zomato.android.zcommons.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SearchBarRightContainerConfig(
    @Expose
    @SerializedName("should_use_dynamic_data")
    private val shouldUseDynamicData: Boolean? = null,
) : java.io.Serializable
