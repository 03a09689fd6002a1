/*
 * Describes a checkout container: a checkbox, a toast, an info CTA, a background colour, a border,
 * corner radius settings and separate tracking trees for the checked and unchecked states. Its
 * parcel form mixes four encodings: Java serialization, writeParcelable, hand-written 0/1 presence
 * flags and JSON text. The constructor reads them back strictly in the write order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

data class CheckoutContainerData(

    @SerializedName("Checkbox") val checkBoxData: CheckBoxData? = null,

    @SerializedName("ToastMessage") val toastMessage: HPToastPOJO? = null,

    @SerializedName("InfoCTA") val infoCTA: CTA? = null,

    @SerializedName("BgColor") val bgColor: ColorData? = null,

    @SerializedName("Border") val border: HPBorderData? = null,

    @SerializedName("RadiusParams") val radiusParams: RadiusParams? = null,

    @SerializedName("CheckedTrackingParams") val checkedTrackingParams: JsonElement? = null,

    @SerializedName("UncheckedTrackingParams") val unCheckedTrackingParams: JsonElement? = null

) : Parcelable {
    /**
     * The toast and CTA are loaded with this class's class loader. Because writeParcelable stores
     * the concrete class name, that loader must be able to find those types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as CheckBoxData?,
        parcel.readParcelable(CheckoutContainerData::class.java.classLoader),
        parcel.readParcelable(CheckoutContainerData::class.java.classLoader),
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) RadiusParams.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(checkBoxData)
        parcel.writeParcelable(toastMessage, flags)
        parcel.writeParcelable(infoCTA, flags)
        parcel.writeSerializable(bgColor)
        // The border and radius are written inline after a 0/1 flag. The constructor reads the
        // flag first and only then lets the nested CREATOR consume its fields.
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        // Each tracking tree goes out as JSON text, or as a null string when absent, and the
        // constructor reparses it with JsonParser.
        parcel.writeString(checkedTrackingParams?.toString())
        parcel.writeString(unCheckedTrackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutContainerData> {
        override fun createFromParcel(parcel: Parcel): CheckoutContainerData {
            return CheckoutContainerData(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
