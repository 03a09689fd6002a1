/*
 * Holds an outlet's details, which Gson fills from the JSON keys named in each @SerializedName,
 * and turns them into an Android Parcel and back so the object can be passed between components.
 * writeToParcel and CREATOR.createFromParcel visit the fields in one fixed order. A Parcel carries
 * no field names, so each read must match the write at the same position. Nullable numbers,
 * booleans, nested objects and lists start with an int flag, 0 for null and 1 for a value, while
 * strings rely on the Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import app.model2.OutletContactInfo
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a
 * JSON object that lacks a key leaves that property null.
 */
data class OutletDetails(
    @SerializedName("accountId") val accountId: Int? = null,
    @SerializedName("deliveryTime") val deliveryTime: String? = null,
    @SerializedName("description") val description: Any? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("outletAddress") val outletAddress: OutletAddressInfo? = null,
    @SerializedName("outletName") val outletName: String? = null,
    @SerializedName("outletStatus") val outletStatus: String? = null,
    @SerializedName("outletTrackingStatus") val outletTrackingStatus: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("serviceabilityStatus") val serviceabilityStatus: String? = null,
    @SerializedName("nonServiceabilityAsset") val nonServiceabilityAsset: NonServiceabilityAsset? = null,
    @SerializedName("warehouseCode") val warehouseCode: String? = null,
    @SerializedName("ctaText") val ctaText: String? = null,
    @SerializedName("gstin") val gstIn: String? = null,
    @SerializedName("fssai") val fssai: String? = null,
    @SerializedName("formattedOutletAddress") val formattedOutletAddress: String? = null,
    @SerializedName("phoneNumbers") val phoneNumbers: List<OutletContactInfo>? = null,
    @SerializedName("deliverySlotId") val deliverySlotId: Int? = null,
    @SerializedName("deliverySlotSupportText") val deliverySlotSupportText: String? = null,
    @SerializedName("isDeliverySlotEditable") val isDeliverySlotEditable: Boolean? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("alertMessage") val alertMessage: String? = null,
    @SerializedName("gstDetails") val gstDetails: PanDetails? = null,
    @SerializedName("fssaiDetails") val fssaiDetails: PanDetails? = null,
    @SerializedName("documentDetails") val documentDetails: List<PanDetails?>? = null,
    @SerializedName("receiverData") val receiverData: ReceiverData? = null,
    @SerializedName("shouldHideBusinessDetails") val shouldHideBusinessDetails: Boolean? = null
) : Parcelable {

    /** The outlet's id as the text that the product cards' steppers are handed. */
    val outletId: String? get() = id?.toString()

    // Adding, removing or reordering a field here needs the same change at the same position in
    // createFromParcel, or every later read picks up the wrong bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present value is written as two ints, so accountId 42 becomes 1, 42 and null becomes a
        // single 0.
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }
        dest.writeString(deliveryTime)
        // writeValue writes a type tag before the value so readValue can rebuild it, and it throws
        // for types the Parcel cannot handle.
        dest.writeValue(description)
        dest.writeString(email)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (outletAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes only its fields, with no class name, so the reader must
            // call OutletAddressInfo.CREATOR directly at this position.
            outletAddress.writeToParcel(dest, flags)
        }
        dest.writeString(outletName)
        dest.writeString(outletStatus)
        dest.writeString(outletTrackingStatus)
        dest.writeString(phoneNumber)
        dest.writeString(serviceabilityStatus)
        if (nonServiceabilityAsset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nonServiceabilityAsset.writeToParcel(dest, flags)
        }
        dest.writeString(warehouseCode)
        dest.writeString(ctaText)
        dest.writeString(gstIn)
        dest.writeString(fssai)
        dest.writeString(formattedOutletAddress)
        // A list is written as flag, size, then each element, so two contacts become 1, 2,
        // contact, contact, and an empty list becomes 1, 0.
        if (phoneNumbers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(phoneNumbers.size)
            for (info in phoneNumbers) {
                info.writeToParcel(dest, flags)
            }
        }
        if (deliverySlotId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliverySlotId)
        }
        dest.writeString(deliverySlotSupportText)
        // Uses two ints: true becomes 1, 1, false becomes 1, 0 and null becomes 0.
        if (isDeliverySlotEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDeliverySlotEditable) 1 else 0)
        }
        // The flag lets a real 0.0 coordinate stay separate from a missing one.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(alertMessage)
        if (gstDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gstDetails.writeToParcel(dest, flags)
        }
        if (fssaiDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fssaiDetails.writeToParcel(dest, flags)
        }
        // Each element also gets its own flag because the list may hold nulls, so [a, null]
        // becomes 1, 2, 1, a, 0.
        if (documentDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentDetails.size)
            for (panDetails in documentDetails) {
                if (panDetails == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    panDetails.writeToParcel(dest, flags)
                }
            }
        }
        if (receiverData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiverData.writeToParcel(dest, flags)
        }
        if (shouldHideBusinessDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (shouldHideBusinessDetails) 1 else 0)
        }
    }

    // Returns 0 because no file descriptors are flagged in the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives OutletDetails the static CREATOR field that Android looks
    // up to rebuild parcelled objects.
    companion object CREATOR : Parcelable.Creator<OutletDetails> {
        override fun createFromParcel(parcel: Parcel): OutletDetails {
            // The arguments are positional and must follow both the constructor's order and the
            // order of writes in writeToParcel.
            return OutletDetails(
                if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
                parcel.readString(),
                parcel.readValue(OutletDetails::class.java.classLoader) as Any?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
                if (parcel.readInt() == 0) null else OutletAddressInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NonServiceabilityAsset.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size was written just before the elements, so it is read first and used
                    // as the list's starting capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<OutletContactInfo>(size)
                    for (index in 0 until size) {
                        list.add(OutletContactInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble() as Double?,
                if (parcel.readInt() == 0) null else parcel.readDouble() as Double?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // Reads the per-element flag that writeToParcel wrote, putting null back in
                    // place of each element flagged 0.
                    val size = parcel.readInt()
                    val list = ArrayList<PanDetails?>(size)
                    for (index in 0 until size) {
                        list.add(if (parcel.readInt() == 0) null else PanDetails.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else ReceiverData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Android calls this when it needs an array of this type, and each slot starts as null.
         */
        override fun newArray(size: Int): Array<OutletDetails?> {
            return arrayOfNulls(size)
        }
    }
}
