/*
 * Holds one checkout header option row (text, left and right icons, icon text, a call-to-action
 * and a label) and copies it through an Android Parcel. Every field is written without a flag,
 * because writeSerializable and writeParcelable record nulls themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

data class CheckoutHeaderOptions(
    @SerializedName("Text") val text: TextData? = null,
    @SerializedName("RightIcon") val rightIcon: IconData? = null,
    @SerializedName("LeftIcon") val leftIcon: IconData? = null,
    @SerializedName("RightIconText") val rightIconText: TextData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("Label") val label: TextData? = null
) : Parcelable {
    /**
     * The action is read with this class's loader so the parcel can resolve the CTAAction type.
     * The other five fields come back through readSerializable casts, in write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as IconData?,
        parcel.readSerializable() as IconData?,
        parcel.readSerializable() as TextData?,
        parcel.readParcelable<CTAAction>(CheckoutHeaderOptions::class.java.classLoader),
        parcel.readSerializable() as TextData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        parcel.writeSerializable(rightIcon)
        parcel.writeSerializable(leftIcon)
        parcel.writeSerializable(rightIconText)
        // Sits between the right icon text and the label, matching the constructor's fifth
        // argument.
        parcel.writeParcelable(action, flags)
        parcel.writeSerializable(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutHeaderOptions> {
        override fun createFromParcel(parcel: Parcel): CheckoutHeaderOptions {
            return CheckoutHeaderOptions(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutHeaderOptions?> {
            return arrayOfNulls(size)
        }
    }
}
