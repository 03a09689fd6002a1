/*
 * Describes an input widget from JSON: type, mandatory and disabled switches, value, hint and
 * error text, styling, a right-hand container, IME option, a max value and tracking data. It moves
 * all fourteen constructor fields through an Android Parcel. uploadUrl is declared in the class
 * body, so Kotlin also leaves it out of the data class equals, hashCode, toString and copy.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPInputWidgetType2Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("InputType")
    val inputType: String? = null,
    @SerializedName("IsMandatory")
    val isMandatory: Boolean? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("ValueText")
    val valueText: HPTextData? = null,
    @SerializedName("HintText")
    val hintText: HPTextData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null,
    @SerializedName("ErrorText")
    val errorText: HPTextData? = null,
    @SerializedName("RightContainerData")
    val rightContainerData: ContainerData? = null,
    @SerializedName("ImeOption")
    val imeOption: String? = null,
    @SerializedName("MaxValue")
    val maxValue: Float? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null

) : Parcelable {
    /** Where the widget's input is uploaded; not carried by the parcel. */
    @SerializedName("UploadUrl")
    var uploadUrl: String? = null

    /**
     * Reads the fourteen values in the order writeToParcel writes them. Each nullable Boolean,
     * Float or nested Parcelable first reads an int flag, and any mismatch in order shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as ColorData?,
        parcel.readInt().let { if (it == 0) null else RadiusParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as HPTextData?,
        parcel.readInt().let { if (it == 0) null else ContainerData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeString(inputType)
        if (isMandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // False is written as 1 then 0, which keeps it apart from null, written as just 0.
            parcel.writeInt(if (isMandatory) 1 else 0)
        }
        if (isDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        }

        // The three text and colour values go through Java serialization. writeSerializable
        // accepts null and readSerializable hands it back as null, so they need no flag.
        parcel.writeSerializable(valueText)
        parcel.writeSerializable(hintText)
        parcel.writeSerializable(bgColor)
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(errorText)
        if (rightContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightContainerData.writeToParcel(parcel, flags)
        }
        // writeString carries null itself, so imeOption, like widgetId and inputType, needs no
        // flag.
        parcel.writeString(imeOption)
        if (maxValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(maxValue)
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it needs to rebuild instances;
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<HPInputWidgetType2Data> {
        override fun createFromParcel(parcel: Parcel): HPInputWidgetType2Data {
            return HPInputWidgetType2Data(parcel)
        }

        override fun newArray(size: Int): Array<HPInputWidgetType2Data?> {
            return arrayOfNulls(size)
        }
    }
}
