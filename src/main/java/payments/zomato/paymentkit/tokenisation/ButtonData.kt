/*
 * Gson-mapped button description with title, action, colour hex and suffix icon; every field
 * defaults to null, so both partial JSON and no-argument construction work.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonData(
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("action") @Expose val action: String? = null,
        @SerializedName("color_hex") @Expose val color: String? = null,
        @SerializedName("suffix_icon") @Expose val icon: String? = null
) : Serializable
