/*
 * Holds a balance reply whose only field is an optional title, read from the JSON key "title".
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BalanceResponse(

    @SerializedName("title")
    @Expose
    val title: TextData? = null


) : Serializable
