/*
 * Request body carrying a device id and a VPA under the keys device_id and vpa; both fields can be
 * set after construction.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VPASuggestionRequest (
    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null,

    @SerializedName("vpa")
    @Expose
    var vpa: String? = null
): Serializable
