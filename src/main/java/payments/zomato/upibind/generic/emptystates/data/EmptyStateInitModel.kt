/*
 * Carries the image and title for an empty-state screen, read from "top_image" and "title"; being
 * Serializable lets it travel in a Bundle.
 */
package payments.zomato.upibind.generic.emptystates.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EmptyStateInitModel(
    @Expose @SerializedName(value = "top_image") val image: ZImageData? = null,
    @Expose @SerializedName(value = "title") val title: TextData? = null
) : Serializable
