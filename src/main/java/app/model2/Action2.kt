package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * The action behind a CTA or a category: its type (such as "DISMISS"), the data that the target
 * screen takes, and the tracking values sent back when it runs.
 */
data class Action2(
    @SerializedName("ActionType") val actionType: String? = null,
    @SerializedName("ActionData") val actionData: JsonObject? = null,
    @SerializedName("TrackingParams") val trackingParams: TrackingParams? = null
) : Parcelable {

    /** actionType, then actionData as JSON text, then trackingParams behind a presence flag. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(actionData?.toString())
        if (trackingParams != null) {
            parcel.writeInt(1)
            trackingParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action2> = object : Parcelable.Creator<Action2> {
            override fun createFromParcel(parcel: Parcel): Action2 = Action2(
                parcel.readString(),
                parcel.readString()?.let { JsonParser.parseString(it).asJsonObject },
                if (parcel.readInt() != 0) TrackingParams.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Action2?> = arrayOfNulls(size)
        }
    }
}
