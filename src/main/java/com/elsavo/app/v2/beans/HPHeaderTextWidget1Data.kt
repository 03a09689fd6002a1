/*
 * Holds a widget id, title, separator colour, separator switch and impression tracking data read
 * from JSON keys, and flattens them into an Android Parcel. The constructor and writeToParcel must
 * keep the same five-step order, so adding a field means changing both at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPHeaderTextWidget1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Title")
    val title: TextData? = null,
    @SerializedName("SeparatorColor")
    val separatorColor: ColorData? = null,
    @SerializedName("ShouldShowSeparator")
    val shouldShowSeparator: Boolean? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ColorData?,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeSerializable(title)
        parcel.writeSerializable(separatorColor)

        if (shouldShowSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowSeparator) 1 else 0)
        }

        // The nested Parcelable uses the same flag scheme, and its fields follow the 1 through its
        // own writeToParcel.
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPHeaderTextWidget1Data> {
        override fun createFromParcel(parcel: Parcel): HPHeaderTextWidget1Data {
            return HPHeaderTextWidget1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPHeaderTextWidget1Data?> {
            return arrayOfNulls(size)
        }
    }
}
