/*
 * Wraps the ordered list of bottom-sheet states for the QR scan page.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The elements use the QrBSStateItem interface, which QrBSStateItemDeserializer resolves to
 * concrete classes.
 */
data class QRScanPageInputBottomSheet(

    @SerializedName("states")
    @Expose
    val stateItems: List<QrBSStateItem>? = null

) : Serializable
