/*
 * Carries an outlet's details, filled by Gson from the JSON keys in the annotations, and lets the
 * object be passed through an Android Parcel. writeToParcel and the Parcel constructor walk the
 * same fields in the same order, and each read must match its write. CREATOR builds instances
 * through that constructor. The nested address, asset and contact entries are written and read by
 * their own writeToParcel and CREATOR in the middle of this object's data, so a change to any of
 * them shifts every field that follows.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletDetails(
    @SerializedName("accountId")
    val accountId: Int? = null,
    @SerializedName("deliveryTime")
    val deliveryTime: String? = null,
    @SerializedName("description")
    val description: Any? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("outletAddress")
    val outletAddress: OutletAddressInfo? = null,
    @SerializedName("outletName")
    val outletName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("serviceabilityStatus")
    val serviceabilityStatus: String? = null,
    @SerializedName("nonServiceabilityAsset")
    val nonServiceabilityAsset: NonServiceabilityAsset? = null,
    @SerializedName("warehouseCode")
    val warehouseCode: String? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null,
    @SerializedName("gstin")
    val gstIn: String? = null,
    @SerializedName("formattedOutletAddress")
    val formattedOutletAddress: String? = null,
    @SerializedName("phoneNumbers")
    val phoneNumbers: List<OutletContactInfo>? = null,
    @SerializedName("deliverySlotId")
    val deliverySlotId: Int? = null,
    @SerializedName("deliverySlotSupportText")
    val deliverySlotSupportText: String? = null,
    @SerializedName("isDeliverySlotEditable")
    val isDeliverySlotEditable: Boolean? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each presence flag is read just before
     * its value. For example, a null accountId was written as a single 0, so this returns null
     * without reading a second int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) OutletAddressInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) NonServiceabilityAsset.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // This is read only after a nonzero flag. Two contacts arrive as flag 1, size 2, then
            // two entries. An empty list arrives as 1, 0 and comes back as an empty list, not
            // null.
            val size = parcel.readInt()
            ArrayList<OutletContactInfo>(size).apply {
                repeat(size) { add(OutletContactInfo.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    // Nullable non-string values are written as a 1/0 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountId != null) {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(deliveryTime)
        // writeValue stores a type marker before the value, which lets readValue rebuild
        // description even though its type is Any.
        parcel.writeValue(description)
        parcel.writeString(email)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (outletAddress != null) {
            parcel.writeInt(1)
            // The nested address is written inline right after its flag, so OutletAddressInfo.CREATOR
            // must read back exactly what this writes.
            outletAddress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(outletName)
        parcel.writeString(phoneNumber)
        parcel.writeString(serviceabilityStatus)
        // The asset follows the same pattern as the address: a flag, then its own fields, which
        // NonServiceabilityAsset.CREATOR must read back.
        if (nonServiceabilityAsset != null) {
            parcel.writeInt(1)
            nonServiceabilityAsset.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(warehouseCode)
        parcel.writeString(ctaText)
        parcel.writeString(gstIn)
        parcel.writeString(formattedOutletAddress)
        // The count is written before the entries so the reader knows how many OutletContactInfo
        // records to consume.
        if (phoneNumbers != null) {
            parcel.writeInt(1)
            parcel.writeInt(phoneNumbers.size)
            for (number in phoneNumbers) {
                number.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (deliverySlotId != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliverySlotId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(deliverySlotSupportText)
        // The Boolean takes two ints: presence, then 1 or 0. For example, false is written as 1, 0
        // and null as 0, and the constructor turns them back into false and null.
        if (isDeliverySlotEditable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeliverySlotEditable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android framework can find it. newArray returns
     * null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<OutletDetails> {
        override fun createFromParcel(parcel: Parcel): OutletDetails {
            return OutletDetails(parcel)
        }

        override fun newArray(size: Int): Array<OutletDetails?> {
            return arrayOfNulls(size)
        }
    }
}
