/*
 * Describes one payment option that Gson fills from JSON, defaulting to empty strings, false flags
 * and null objects, and lets it cross Android Parcels. writeToParcel and the private Parcel
 * constructor must agree field by field. Each nullable Boolean goes as a presence int followed by
 * a value int. Nudge and PaymentInfoTag go as a presence int followed by their own parcel data,
 * while CTA uses writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class PaymentOption(
    @SerializedName("AmountString") val amountString: String? = "",
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("Heading") val heading: String? = "",
    @SerializedName("IsCheckboxEnabled") val isCheckboxEnabled: Boolean? = false,
    @SerializedName("IsCheckboxSelected") var isCheckboxSelected: Boolean? = false,
    @SerializedName("IsDisabled") val isDisabled: Boolean? = false,
    @SerializedName("Message") val message: String? = "",
    @SerializedName("PaymentOptionType") val paymentOptionType: String? = "",
    @SerializedName("Nudge") var nudge: Nudge? = null,
    @SerializedName("Info") var info: PaymentInfoTag? = null

): Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so each presence readInt runs before the value
     * read beside it. For example, ints 1 then 0 give false, while a lone 0 gives null with no
     * second read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(PaymentOption::class.java.classLoader),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else Nudge.CREATOR.createFromParcel(parcel),
        if(parcel.readInt()==0) null else PaymentInfoTag.CREATOR.createFromParcel(parcel)
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountString)
        // writeParcelable stores the class name along with the object, so readParcelable can
        // rebuild CTA using the class loader. A null cta round-trips as null.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(heading)
        if(isCheckboxEnabled==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isCheckboxEnabled) 1 else 0)
        }
        if(isCheckboxSelected==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // isCheckboxSelected is a var and cannot be smart-cast after the null check, so it is
            // compared with true instead of being used directly as isCheckboxEnabled is.
            parcel.writeInt(if(isCheckboxSelected==true) 1 else 0)
        }
        if(isDisabled==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isDisabled==true) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(paymentOptionType)
        if(nudge==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The safe call is needed because nudge is a var. Its own fields follow the presence
            // flag written just above, matching Nudge.CREATOR on read.
            nudge?.writeToParcel(parcel, flags)
        }

        if(info==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            info?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(parcel: Parcel): PaymentOption {
            return PaymentOption(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOption?> {
            return arrayOfNulls(size)
        }
    }

}
