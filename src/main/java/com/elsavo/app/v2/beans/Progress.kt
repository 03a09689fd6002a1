/*
 * Holds a progress indicator's percentage, colors, track size, text and media URL, filled by Gson
 * from the annotated JSON keys and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree field by field, with strings written
 * directly and each nullable Int sent as a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("Percentage") val percentage: Int?,
    @SerializedName("ProgressColor") val progressColor: String?,
    @SerializedName("BackgroundColor") val bgColor: String?,
    @SerializedName("TrackColor") val trackColor: String?,
    @SerializedName("TrackWidth") val trackWidth: Int?,
    @SerializedName("TrackRadius") val trackRadius: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName(value = "MediaURL", alternate = ["Image"]) val mediaUrl: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks null, so percentage 40 writes 1 then 40 while null writes just 0, and the
        // reader knows whether a value follows.
        if (percentage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(percentage)
        }
        dest.writeString(progressColor)
        dest.writeString(bgColor)
        dest.writeString(trackColor)
        if (trackWidth == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(trackWidth)
        }
        if (trackRadius == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(trackRadius)
        }
        dest.writeString(text)
        dest.writeString(mediaUrl)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = object : Parcelable.Creator<Progress> {
            // Arguments are evaluated left to right, so these reads must match the write order
            // exactly, and each if consumes its flag before its value.
            override fun createFromParcel(source: Parcel): Progress = Progress( if (source.readInt() == 0)  null else source.readInt(), source
                .readString(), source.readString(), source.readString(),
                if (source.readInt() == 0)  null else source.readInt(), if (source.readInt() == 0) null else source.readInt(), source
                .readString(), source.readString()
            )
            override fun newArray(size: Int): Array<Progress?> = arrayOfNulls(size)
        }
    }
}
