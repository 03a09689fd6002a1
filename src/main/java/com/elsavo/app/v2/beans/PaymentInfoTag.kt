/*
 * Describes a tag with text, a border, a background colour and a tap action. It is written to a
 * Parcel using three mechanisms: Java serialization for the two atomiclib types, a flag plus a
 * nested CREATOR for HPBorderData, and writeParcelable for CTAAction.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class PaymentInfoTag(
    @SerializedName("Text") val text : TextData? = null,
    @SerializedName("BorderData") val borderData:HPBorderData? = null,
    @SerializedName("BackgroundColor") val backgroundColor:ColorData? = null,
    @SerializedName("Action") val action: CTAAction? = null

    ):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable requires TextData and ColorData to be Serializable and records a null
        // itself, so these fields carry no flag.
        dest.writeSerializable(text)
        if (borderData == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            borderData.writeToParcel(dest,flags)
        }
        dest.writeSerializable(backgroundColor)
        dest.writeParcelable(action,flags)

    }

    companion object CREATOR : Parcelable.Creator<PaymentInfoTag> {
        override fun createFromParcel(parcel: Parcel): PaymentInfoTag {
            return PaymentInfoTag(
                parcel.readSerializable() as TextData?,
                if (parcel.readInt() == 0) null
                else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readParcelable<CTAAction>(PaymentInfoTag::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentInfoTag?> {
            return arrayOfNulls(size)
        }
    }
}
