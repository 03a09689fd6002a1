/*
 * Holds the data for a progress widget, filled from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the six fields in the same order and with the same layout. The two gradients and the
 * text go through Java serialization. Progress and the two nested objects are each preceded by an
 * int flag, 0 for null and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetProgress1Data(
        @SerializedName("PathGradient")
        val pathGradient:GradientColorData? = null,
        @SerializedName("SweepGradient")
        val sweepGradient:GradientColorData? = null,
        @SerializedName("Text")
        val text:TextData? = null,
        @SerializedName("Progress")
        val progress:Float? = null,
        @SerializedName("TextContainer")
        val textContainer:ProgressTextContainer? = null,
        @SerializedName("ImpressionTrackingData")
        val impressionTrackingData:ImpressionTrackingData? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<HPWidgetProgress1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProgress1Data {
            // Arguments are read in constructor order, which matches the write order. Each flag
            // read consumes one int before the value it guards, so adding a field on only one side
            // shifts every later read.
            return HPWidgetProgress1Data(
                parcel.readSerializable() as GradientColorData?,
                parcel.readSerializable() as GradientColorData?,
                parcel.readSerializable() as TextData?,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else ProgressTextContainer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HPWidgetProgress1Data?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(pathGradient)
        parcel.writeSerializable(sweepGradient)
        parcel.writeSerializable(text)
        // For example, progress 0.75 writes the int 1 and then the float 0.75, while null writes
        // only the int 0 and no float.
        if (progress == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(progress)
        }
        if (textContainer == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textContainer.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }
}
