/*
 * Groups a phone number with two optional checkboxes, a general one and a WhatsApp one, for Gson
 * parsing and Parcel transfer. Each checkbox is written inline after a 1/0 presence flag, so this
 * reader and writer depend on TncCheckBox keeping its own field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TncCheckBoxPOJO(
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("TncCheckBox")
    val tncCheckBox: TncCheckBox? = null,
    @SerializedName("WhatsAppCheckBox")
    val whatsAppCheckBox: TncCheckBox? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TncCheckBox.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else TncCheckBox.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        tncCheckBox?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        whatsAppCheckBox?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TncCheckBoxPOJO> {
        override fun createFromParcel(parcel: Parcel): TncCheckBoxPOJO {
            return TncCheckBoxPOJO(parcel)
        }

        override fun newArray(size: Int): Array<TncCheckBoxPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
