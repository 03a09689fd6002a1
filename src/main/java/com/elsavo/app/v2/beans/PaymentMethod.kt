/*
 * Holds an image path, display text and a value for one payment method, all optional strings. They
 * are written to a Parcel in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("ImagePath") val imagePath:          String? = null,
    @SerializedName("Text") val text:                    String? = null,
    @SerializedName("Value") val value:                  String? = null

):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeString(text)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // A null survives the round trip because readString returns null where writeString was
            // given null. The three reads must stay in the order imagePath, text, value.
            return PaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
