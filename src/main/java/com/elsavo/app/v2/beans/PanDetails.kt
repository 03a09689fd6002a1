/*
 * Holds text, a verified flag, an icon, error text, a legal entity name, a CTA and placeholder
 * text, parsed by Gson from camelCase keys and carried as a Parcelable. Strings use writeString
 * and readString. isVerified uses an int flag followed by the value. cta goes through
 * writeParcelable, which records its class so that readParcelable can rebuild it using the
 * PanDetails class loader.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class PanDetails(
    @SerializedName("text") val text: String? = null,
    @SerializedName("isVerified") val isVerified: Boolean? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("errorText") val errorText: String? = null,
    @SerializedName("legalEntityName") val legalEntityName: String? = null,
    @SerializedName("cta") val cta: CTA? = null,
    @SerializedName("placeHolderText") val placeHolderText: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PanDetails::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Presence flag (0 = null), followed by the value when present
        val verifiedValue: Int
        // Null writes only the single 0 below. True writes 1 then 1, and false writes 1 then 0.
        // This matches the reader, which reads a second int only after a non-zero flag.
        if (isVerified == null) {
            verifiedValue = 0
        } else {
            dest.writeInt(1)
            verifiedValue = if (isVerified) 1 else 0
        }
        dest.writeInt(verifiedValue)
        dest.writeString(icon)
        dest.writeString(errorText)
        dest.writeString(legalEntityName)
        // A null cta is accepted here: writeParcelable stores a null marker, which readParcelable
        // turns back into null.
        dest.writeParcelable(cta, flags)
        dest.writeString(placeHolderText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PanDetails> {
        override fun createFromParcel(parcel: Parcel): PanDetails {
            return PanDetails(parcel)
        }

        override fun newArray(size: Int): Array<PanDetails?> {
            return arrayOfNulls(size)
        }
    }
}
