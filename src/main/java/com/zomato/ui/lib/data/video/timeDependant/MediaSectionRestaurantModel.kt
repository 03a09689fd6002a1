/*
 * Section item used for the SIMILAR_RES_LIST type; it keeps the item's "data" object as a
 * VideoSnippetData.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MediaSectionRestaurantModel : VideoTimeDependantSectionItem() {
    @Expose
    @SerializedName("data")
    private var restaurantData: VideoSnippetData? = null
}
