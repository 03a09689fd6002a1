/*
 * Gson-mapped styling and rows for the multi-image-text snippet. The border and separator colors
 * stay strings until the view parses them, and a null corner radius falls back to a default there.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MultiImageTextSnippetData(
    @Expose
    @SerializedName("border_color")
    val borderColor: String?,
    @Expose
    @SerializedName("separator_color")
    val separatorColor: String?,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float?,
    @Expose
    @SerializedName("items")
    val multiImageTextList: List<ImageTextSnippetData>?,
) : Serializable
