/*
 * Holds optional title, action, icon and color values from JSON, all mutable and null by default.
 * Java serialization of this class requires the nested IconData to be Serializable too, which it
 * is.
 */
package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenisationInfoData(

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("action")
    var action: String? = null,

    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null,

    @Expose
    @SerializedName("color")
    var color: String? = null

) : Serializable
