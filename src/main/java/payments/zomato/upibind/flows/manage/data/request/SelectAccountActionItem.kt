/*
 * Gson-mapped, Serializable request body pairing a selection index with postback params, both
 * nullable.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectAccountActionItem (
    @Expose @SerializedName("selection_index") private val selectionIndex: Int? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
