/*
 * One row of the popup's vertical subtitle list, read from the JSON keys title and icon; either
 * may be absent, and the view then leaves that part out of the row.
 */
package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PaymentsPopupType1DataItem(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null

) : TitleProvider, Serializable
