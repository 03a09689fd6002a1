/*
 * Describes one popup: its type, an optional numeric template id, raw PopupData JSON and a
 * tracking string. PopupData is kept as a Gson JsonElement so its shape can vary. It crosses the
 * Parcel as JSON text, which the reader parses back into an element.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class PopupResponse(
    @SerializedName("PopupType") val popupType: String? = null,
    @SerializedName("TemplateId") val templateId: Int? = null,
    @SerializedName("PopupData") val popupData: JsonElement? = null,
    @SerializedName("trackingParams") val trackingParams: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupType)
        // presence flag, then the value when present
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        }
        parcel.writeString(popupData?.toString())
        parcel.writeString(trackingParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupResponse> {
        override fun createFromParcel(parcel: Parcel): PopupResponse {
            return PopupResponse(parcel)
        }

        override fun newArray(size: Int): Array<PopupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
