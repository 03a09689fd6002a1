/*
 * Parcelable credit note read by Gson, where every field is nullable and defaults to null, so
 * missing keys leave nulls.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreditNote(
    @SerializedName("CreditNoteNumber")
    val creditNoteNumber: String? = null,
    @SerializedName(value = "CreationDateTime",alternate = ["CreatedAt"])
    val creationDate: String? = null,
    @SerializedName(value = "CreditAmount",alternate = ["Amount"])
    val amount: Double? = null,
    @SerializedName("DeliveryChargeRefundString")
    val deliveryChargeRefundString: String? = null,
): Parcelable
