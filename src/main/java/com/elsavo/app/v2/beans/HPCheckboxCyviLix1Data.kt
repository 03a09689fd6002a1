/*
 * Describes a checkbox widget mapped from JSON by Gson, with stepper config, padding and
 * impression-tracking data, plus a mutable isChecked flag. Parceling writes eight fields in a
 * fixed order that the parcel constructor reads back. Nullable booleans and nested objects get a
 * leading presence int, and the checkbox goes through Java serialization. isChecked comes last as
 * a bare int.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

/**
 * isChecked is a var in the primary constructor, so changing it also changes equals and hashCode
 * of this data class.
 */
data class HPCheckboxCyviLix1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Checkbox")
    val checkbox: CheckBoxData? = null,
    @SerializedName("HideStepper")
    val hideStepper: Boolean? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("StepperConfig")
    val stepperConfig: HPStepperConfig? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * Each argument lines up with one write block in writeToParcel, so a new field must go at the
     * same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as CheckBoxData?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else HPStepperConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeSerializable(checkbox)
        // hideStepper = false writes 1, 0, and null writes only 0, so all three states survive the
        // round trip.
        if (hideStepper == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideStepper) 1 else 0)
        }
        if (isDisabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        }
        if (stepperConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            stepperConfig.writeToParcel(parcel, flags)
        }
        if (paddingConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // isChecked cannot be null, so it takes a single int with no marker: true writes 1.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCheckboxCyviLix1Data> {
        override fun createFromParcel(parcel: Parcel): HPCheckboxCyviLix1Data {
            return HPCheckboxCyviLix1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPCheckboxCyviLix1Data?> {
            return arrayOfNulls(size)
        }
    }
}
