/*
 * Describes one call-to-action button in a popup: its label, an optional action and JSON tracking
 * params, created by Gson and carried as a Parcelable. It sits inside PopupModalActionData's CTA
 * list and itself holds a PopupModalAction. Each level writes its own fields in place within the
 * shared parcel, so nesting adds no extra framing.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class PopupModalCTA(
    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("Action")
    val action: PopupModalAction? = null,

    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text);
        if (action == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            action.writeToParcel(parcel, flags);
        }
        // The JSON element is stored in string form because Parcel has no JsonElement writer; a
        // null element writes a null string.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalCTA> {
        override fun createFromParcel(parcel: Parcel): PopupModalCTA {
            // The order must be text, then the flag and optional action, then tracking params
            // parsed back from their JSON text.
            return PopupModalCTA(
                parcel.readString(),
                if (parcel.readInt() == 0) null else PopupModalAction.CREATOR.createFromParcel(parcel),
                parcel.readString()?.let { JsonParser.parseString(it) }
            )
        }

        override fun newArray(size: Int): Array<PopupModalCTA?> {
            return arrayOfNulls(size)
        }
    }
}
