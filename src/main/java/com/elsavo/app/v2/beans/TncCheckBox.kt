/*
 * Holds one terms-style checkbox that Gson builds from JSON through the @SerializedName keys, and
 * lets it move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must visit the fields in the same order. Each nullable Boolean or nested tracking
 * object is preceded by a 1/0 presence flag, so a null value comes back as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class TncCheckBox(
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Checked")
    var checked: Boolean? = null,
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("IsBlocking")
    val isBlocking: Boolean? = null,
    @SerializedName("CheckTrackingParams")
    val checkTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("UncheckTrackingParams")
    val uncheckTrackingParams: GenericVideoTrackingParams? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TncCheckBox::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        // Mirrors the constructor: null writes a single 0, and true writes 1 then 1.
        checked?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(key)
        parcel.writeString(text)
        isBlocking?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The nested object writes its fields inline rather than through writeParcelable, so the
        // reader has to call GenericVideoTrackingParams.CREATOR itself after the flag.
        checkTrackingParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        uncheckTrackingParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TncCheckBox> {
        override fun createFromParcel(parcel: Parcel): TncCheckBox {
            return TncCheckBox(parcel)
        }

        override fun newArray(size: Int): Array<TncCheckBox?> {
            return arrayOfNulls(size)
        }
    }

}
