/*
 * Describes one delivery entry for Gson parsing and Parcel transfer. writeToParcel and
 * createFromParcel share a fixed sequence: title, a nullable Boolean as flag plus value, a flagged
 * SlotData, the items string, the image list, then three more strings. The reader passes every
 * argument by position except slotData, so the constructor's parameter order must match this write
 * order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("IsSlotEditable")
    val isSlotEditable: Boolean?,
    @SerializedName("SlotData")
    val slotData: SlotData?,
    @SerializedName("Items")
    val items: String?,
    @SerializedName("ProductImages")
    val productImages: List<String>?,
    @SerializedName("DeliveryBy")
    val deliveryBy: String?,
    @SerializedName("DeliveryByIcon")
    var deliveryByIcon: String?,
    @SerializedName("Date")
    val date: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The inner writeInt(1) runs while the argument is being evaluated, before the outer call
        // writes the value. So true gives 1,1, false gives 1,0, and null writes only 0.
        parcel.writeInt(isSlotEditable?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        slotData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(items)
        // Pairs with createStringArrayList on the read side, so a null list written here comes
        // back as null.
        parcel.writeStringList(productImages)
        parcel.writeString(deliveryBy)
        parcel.writeString(deliveryByIcon)
        parcel.writeString(date)
    }

    override fun toString(): String {
        return "DeliveryV2(title=$title, isSlotEditable=$isSlotEditable, slotData=$slotData, items=$items, productsImage=$productImages, deliveryBy=$deliveryBy, deliveryByIcon=$deliveryByIcon, date=$date)"
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            return DeliveryInfo(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                slotData = if (parcel.readInt() != 0)
                    SlotData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
