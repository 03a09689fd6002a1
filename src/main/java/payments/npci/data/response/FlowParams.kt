/*
 * Wraps one optional umn string in a Serializable data class.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlowParams(

    @SerializedName("umn")
    @Expose
    val umn: String? = null


) : Serializable
