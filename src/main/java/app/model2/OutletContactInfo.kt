/*
 * Describes a phone contact attached to an outlet, with primary, editable, deletable and receiver
 * flags, parsed by Gson and passed around as a Parcelable. It mixes two encodings. outletId,
 * isPrimary and isEditable use an explicit presence int followed by the value. isDeletable and
 * isReceiver go through writeValue and readValue, which tag the type themselves. The reader
 * mirrors the writer field by field.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletContactInfo(
    @field:SerializedName("id")
    var outletId: Int? = null,
    @field:SerializedName("phoneNumber")
    var phoneNumber: String?=null,
    @field:SerializedName("contactPerson")
    var contactPerson: String?=null,
    @field:SerializedName("isPrimary")
    val isPrimary: Boolean? = null,

    @field:SerializedName("isEditable")
    val isEditable: Boolean? = null,
    @field:SerializedName("isDeletable")
    val isDeletable: Boolean? = null,
    @field:SerializedName("isReceiver")
    val isReceiver: Boolean? = null,
    @field:SerializedName("receiverLabel")
    val receiverLabel: String? = null
) : Parcelable {
    override fun toString(): String {
        return "OutletContactInfo(id=$outletId, phoneNo=$phoneNumber, contactPerson=$contactPerson, isPrimary=$isPrimary, isEditable=$isEditable)"
    }

    /**
     * A missing id is stored as a single 0 marker, while an outletId of 0 is written as marker 1
     * followed by 0 and still reads back as 0. Booleans are read as value != 0, so marker 1
     * followed by 1 gives true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it !=0 }?.let {   parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it !=0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it !=0 }?.let { parcel.readInt() != 0 },
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            outletId?.let {
                writeInt(1) // to know when reading if the value is null
                writeInt(it)
            } ?: writeInt(0)
            writeString(phoneNumber)
            writeString(contactPerson)
            isPrimary?.let {
                writeInt(1) // to know when reading if the value is null
                writeInt(if(it) 1 else 0)
            } ?: writeInt(0)
            isEditable?.let {
                writeInt(1) // to know when reading if the value is null
                writeInt(if(it) 1 else 0)
            } ?: writeInt(0)
            writeValue(isDeletable)
            writeValue(isReceiver)
            writeString(receiverLabel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletContactInfo> {
        override fun createFromParcel(parcel: Parcel): OutletContactInfo {
            return OutletContactInfo(parcel)
        }

        override fun newArray(size: Int): Array<OutletContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
