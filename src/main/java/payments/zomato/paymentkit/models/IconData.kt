/*
 * Holds an icon code and a hex color string parsed from JSON, and either may be null.
 */
package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IconData(

    @SerializedName("code")
    @Expose
    val code: String?,

    @SerializedName("color_hex")
    @Expose
    val color: String?

) : Serializable
