/*
 * Holds the Gson-mapped fields of a text label with optional left and right separators and copies
 * them through an Android Parcel. writeToParcel writes the fields in one fixed order and
 * createFromParcel reads them back in that order. The text goes through Java serialization. Each
 * nullable nested object or Boolean is prefixed with a 0/1 presence int, so a null field takes a
 * single int and a present one takes the flag plus its data.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetTextSeparator1Data(
    @SerializedName("Text") val text: TextData? = null,
    @SerializedName("LeftSeparator") val leftSeparator: HPSeparatorData? = null,
    @SerializedName("RightSeparator") val rightSeparator: HPSeparatorData? = null,
    @SerializedName("HideLeftSeparator") val hideLeftSeparator: Boolean? = null,
    @SerializedName("HideRightSeparator") val hideRightSeparator: Boolean? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        // 0 means no left separator; 1 is followed by the separator's own parcel data, which
        // HPSeparatorData.CREATOR reads back.
        leftSeparator.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        rightSeparator.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A nullable Boolean becomes one or two ints: null writes 0; true writes 1 then 1; false
        // writes 1 then 0, which keeps false distinct from null.
        hideLeftSeparator.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        hideRightSeparator.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // The margin config uses the same presence flag so that a missing config reads back as
        // null rather than a default object.
        marginConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Written last, so the reader consumes it after all the earlier flags and values.
        impressionTrackingData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextSeparator1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextSeparator1Data {
            // Each argument reads the same int sequence in writeToParcel's order; a mismatch
            // shifts every later read and corrupts the remaining fields.
            return HPWidgetTextSeparator1Data(
                parcel.readSerializable() as TextData?,
                parcel.readInt().let {
                    if (it == 0) null else HPSeparatorData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else HPSeparatorData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    // For the ints 1 then 0 the flag passes and the value gives false; for a
                    // leading 0 the result is null and no second int is read.
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Supplies the null-filled array that the Parcelable.Creator contract asks for.
         */
        override fun newArray(size: Int): Array<HPWidgetTextSeparator1Data?> {
            return arrayOfNulls(size)
        }
    }
}
