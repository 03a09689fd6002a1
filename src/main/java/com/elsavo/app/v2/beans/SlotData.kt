/*
 * Describes one delivery time slot: its id, slot text, icon value, delivery charge, slot type and
 * nudge tag, as parsed by Gson and sent as a Parcelable. The nullable id and the nested objects
 * are written behind a 0/1 flag and the strings directly. createFromParcel reads them back in the
 * same order.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotData(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("TimeSlot") val timeSlot: String? = null,
    @SerializedName("TimeSlotIconHex") val timeSlotIconHex: String? = null,
    @SerializedName("DC") val dc: DeliveryChargeV2? = null,
    @SerializedName("SlotType") val slotType: String? = null,
    @SerializedName("NudgeTag") val nudgeTag: Tag? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes just 0; id 12 writes 1 then 12.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(timeSlot)
        dest.writeString(timeSlotIconHex)
        // The charge and the tag are written inline by their own writeToParcel and rebuilt by
        // their CREATORs, so their layout must match those classes' readers.
        if (dc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dc.writeToParcel(dest, flags)
        }
        dest.writeString(slotType)
        if (nudgeTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nudgeTag.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SlotData> {
        override fun createFromParcel(parcel: Parcel): SlotData {
            return SlotData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryChargeV2.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SlotData?> {
            return arrayOfNulls(size)
        }
    }
}
