/*
 * Holds one child item of a type-3 add-rating snippet: a title, an id and a StarRating, all parsed
 * from JSON and nullable.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating
import java.io.Serializable

/**
 * starRating is a var, so the nested rating can be replaced after parsing; Java serialization of
 * this class also needs StarRating to be Serializable, which it declares.
 */
class AddRatingSnippetType3ChildData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("star_rating")
    @Expose
    var starRating: StarRating? = null,

    ) : BaseTrackingData(), Serializable
