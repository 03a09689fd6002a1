package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject as TrackingParams

data class PopupModalCTA(
    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("Action")
    val action: PopupModalAction? = null,

    @SerializedName("TrackingParams")
    val trackingParams: TrackingParams? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A leading int marks whether the nullable value follows
        if (action != null) {
            parcel.writeInt(1);
            action.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Written as its JSON text and parsed back into TrackingParams; writeString handles null,
        // so null survives the round trip.
        parcel.writeString(trackingParams?.toString())
    }

    companion object CREATOR : Parcelable.Creator<PopupModalCTA> {
        override fun createFromParcel(parcel: Parcel): PopupModalCTA {
            // Arguments evaluate left to right, so the reads follow the write order: text, then
            // the action flag and body, then the tracking value.
            return PopupModalCTA(parcel.readString(), if (parcel.readInt() != 0) PopupModalAction.CREATOR.createFromParcel(parcel) else null, parcel.readString()?.let { JsonParser.parseString(it).asJsonObject })
        }

        override fun newArray(size: Int): Array<PopupModalCTA?> {
            return arrayOfNulls(size)
        }
    }
}
