package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * The page's "sticky_header": the check box row pinned at the top while the type 5 snippet with
 * the same id has scrolled out of view.
 */
data class StickyHeader(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("image_text_checkbox_3")
    val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null
) : Serializable
