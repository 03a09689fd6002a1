/*
 * Holds the QR scan page header, which Gson reads from the "header_data" JSON object.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields may be null; rightButtons keeps the order of the JSON "right_buttons" array.
 */
data class QRScanPageHeaderData(

    @SerializedName("title")
    @Expose
    val pageTitle:TextData? = null,

    @SerializedName("right_buttons")
    @Expose
    val rightButtons:List<ButtonData>? = null,

    ): Serializable
