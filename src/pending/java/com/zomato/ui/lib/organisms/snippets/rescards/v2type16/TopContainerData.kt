/*
 * Gson model for the top container of a v2 type 16 restaurant card, pairing optional rating info
 * from RatingInfoData with an optional left tag. Each field is null when its JSON key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailTagData

data class TopContainerData(
    @Expose
    @SerializedName("rating_info")
    val ratingInfoData: RatingInfoData? = null,

    @Expose
    @SerializedName("left_tag")
    val leftTagData: InfoRailTagData? = null
) : BaseSnippetData(), Trackable
