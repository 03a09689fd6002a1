/*
 * Groups a title, price and strike-off price texts, an offer tag and a bar rating under their JSON
 * keys; each is nullable, so an absent key stays null.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implementing java.io.Serializable allows standard Java serialization, but it only succeeds at
 * runtime if the nested TextData, TagData and BarRatingData values are Serializable too.
 */
data class CatalogueRecommendationSnippetType1UIConfig(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("price_text")
    @Expose
    val price: TextData? = null,

    @SerializedName("strike_off_price_text")
    @Expose
    val strikeOffPrice: TextData? = null,

    @SerializedName("offer_tag")
    @Expose
    val offerTag: TagData? = null,

    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippet: BarRatingData? = null

) : Serializable
