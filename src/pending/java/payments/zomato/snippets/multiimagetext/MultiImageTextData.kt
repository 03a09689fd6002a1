/*
 * Holds Gson-mapped data for the multi image text snippet, with every field nullable.
 * MultiImageTextSnippetView uses its own colours when a colour parses to 0, uses its own radius
 * when cornerRadius is null, and adds no rows when items is null.
 */
package payments.zomato.snippets.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MultiImageTextData : Serializable {
    @Expose
    @SerializedName("border_color")
    val borderColor: String? = null

    @Expose
    @SerializedName("separator_color")
    val separatorColor: String? = null

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null

    @Expose
    @SerializedName("items")
    val items: List<MultiImageTextItem>? = null
}
