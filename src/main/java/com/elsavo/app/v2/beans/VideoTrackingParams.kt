/*
 * Groups optional tracking params for five video events (unmute, mute, play, scrub and full
 * screen) mapped by Gson, and writes them to a Parcel as five flagged slots. Each slot is a
 * presence int followed, when the int is 1, by the nested GenericVideoTrackingParams written
 * inline. The constructor reads the slots in the same fixed order, so adding, removing or
 * reordering a field means changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoTrackingParams(
    @SerializedName("UnmuteTrackingParams")
    val unmuteTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("MuteTrackingParams")
    val muteTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("PlayTrackingParams")
    val playTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("ScrubTrackingParams")
    val scrubTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("FullScreenTrackingParams")
    val fullScreenTrackingParams: GenericVideoTrackingParams? = null
) : Parcelable {
    /**
     * Each argument reads one flag and, when that flag is non-zero, a whole nested object, so the
     * five reads must stay in declaration order. For example, if only play is set, the flags are
     * 0, 0, 1, 0, 0, and play's fields come right after the third flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes a lone 0, so the reader moves straight to the next slot without calling
        // CREATOR.
        if (unmuteTrackingParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unmuteTrackingParams.writeToParcel(dest, flags)
        }
        if (muteTrackingParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            muteTrackingParams.writeToParcel(dest, flags)
        }
        if (playTrackingParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playTrackingParams.writeToParcel(dest, flags)
        }
        if (scrubTrackingParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            scrubTrackingParams.writeToParcel(dest, flags)
        }
        if (fullScreenTrackingParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fullScreenTrackingParams.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTrackingParams> = object :
            Parcelable.Creator<VideoTrackingParams> {
            // The platform calls this when rebuilding the object from a Parcel; it just hands the
            // Parcel to the Parcel constructor.
            override fun createFromParcel(parcel: Parcel): VideoTrackingParams {
                return VideoTrackingParams(parcel)
            }

            override fun newArray(size: Int): Array<VideoTrackingParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
