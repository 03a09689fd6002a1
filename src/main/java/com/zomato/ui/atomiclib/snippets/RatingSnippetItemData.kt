/*
 * Holds one rating snippet's type name and untyped payload, which Gson builds through a custom
 * deserializer.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(val ratingType: String? = null, val ratingData: Any? = null): Serializable {
    companion object
}
