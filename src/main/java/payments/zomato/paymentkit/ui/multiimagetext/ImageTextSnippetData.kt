/*
 * One row of the multi-image-text snippet: a title, a title color and an image URL mapped by Gson,
 * plus an optional pixel text size that has no JSON name.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageTextSnippetData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("title_color")
    val titleColor: String?,
    @Expose
    @SerializedName("image")
    val imageURL: String?,
    var titleTextSize: Float? = null
) : Serializable
