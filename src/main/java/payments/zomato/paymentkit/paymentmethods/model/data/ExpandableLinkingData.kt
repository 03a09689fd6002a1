/*
 * Serves as the base for linking data, giving each subclass Gson-mapped description and submit
 * text fields that stay null when the JSON leaves them out.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 abstract class ExpandableLinkingData : Serializable {
     @Expose
     @SerializedName("description")
     val description:String? = null

     @Expose
     @SerializedName("submit_text")
     val submitText: String? = null
 }
