/*
 * Models one row of a section: a label, an icon, a color, an amount with its display text, a tap
 * action, several flags and optional sub-text, mapped from JSON by Gson and parcelled field by
 * field. Nullable numbers and Booleans are written as a presence int followed by the value. The
 * Parcel constructor reads them back in the same sequence, so adding or reordering a field means
 * changing both methods together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class Section(
    @SerializedName(value = "Name")
    val name: String?,
    @SerializedName(value = "Icon")
    val iconURL: String?,
    @SerializedName(value = "TextColor")
    val textColor: String?,
    @SerializedName(value = "Amount")
    val amount: Double?,
    @SerializedName(value = "AmountStr")
    val amountStr: String?,
    @SerializedName(value = "Action")
    val ctaAction: CTAAction?,
    @SerializedName(value = "New")
    val new: Boolean?,
    @SerializedName(value = "ShowAmount")
    val showAmount: Boolean?,
    @SerializedName(value = "SideIcon")
    val sideIcon: String?,
    @SerializedName(value = "ShowToggle")
    val showToggle: Boolean?,
    @SerializedName(value = "IsChecked")
    var isChecked: Boolean?,
    @SerializedName(value = "SubText")
    var subText: TextData?
) : Parcelable {
    /**
     * Each nullable Boolean reads two ints: a first 0 means null, otherwise the second gives the
     * value, so a stored false arrives as 1 then 0. subText comes back through Java
     * deserialization and is cast to TextData.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readParcelable(Section::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as TextData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconURL)
        parcel.writeString(textColor)
        // amount uses the same flag scheme: 12.5 is written as 1 followed by the double 12.5, and
        // null as a single 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(amountStr)
        parcel.writeParcelable(ctaAction, flags)
        if (new == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (new) 1 else 0)
        }
        if (showAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showAmount) 1 else 0)
        }
        parcel.writeString(sideIcon)
        if (showToggle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showToggle) 1 else 0)
        }
        // isChecked is a var, so the compiler cannot smart-cast it after the null check, and !!
        // unwraps it instead.
        if (isChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChecked!!) 1 else 0)
        }
        // subText is written with Java serialization, matching the readSerializable at the end of
        // the Parcel constructor.
        parcel.writeSerializable(subText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Section(name=$name, iconURL=$iconURL, textColor=$textColor, amount=$amount, amountStr=$amountStr, ctaAction=$ctaAction," +
                " new=$new, showAmount=$showAmount, sideIcon=$sideIcon, showToggle=$showToggle, isChecked=$isChecked, subText=$subText)"
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

}
