/*
 * Holds audio recording details mapped by Gson: a get URL, a put URL, a maximum length, whether
 * content exists, and a duration, all nullable. writeToParcel and the Parcel constructor share one
 * fixed order: the two URLs as plain strings, then three values, each behind a presence marker.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecorderAudioData(
    @SerializedName("GetUrl") val getUrl: String? = null,
    @SerializedName("PutUrl") val putUrl: String? = null,
    @SerializedName("MaxAudioLength") val maxAudioLength: Int? = null,
    @SerializedName("IsContentAvailable") var isContentAvailable: Boolean? = null,
    @SerializedName("AudioDuration") var audioDuration: Int? = null,
) :Parcelable{
    // Nullable values are preceded by a marker int: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getUrl)
        parcel.writeString(putUrl)
        if (maxAudioLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAudioLength)
        }
        // Local copies are taken because isContentAvailable and audioDuration are vars, which
        // Kotlin will not smart-cast to non-null; maxAudioLength is a val and needs no copy.
        val contentAvailable = isContentAvailable
        if (contentAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (contentAvailable) 1 else 0)
        }
        // A duration of 0 writes 1 then 0 and reads back as 0, kept apart from a null duration,
        // which writes only 0.
        val duration = audioDuration
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecorderAudioData> {
        override fun createFromParcel(parcel: Parcel): RecorderAudioData {
            return RecorderAudioData(parcel)
        }

        override fun newArray(size: Int): Array<RecorderAudioData?> {
            return arrayOfNulls(size)
        }
    }
}
