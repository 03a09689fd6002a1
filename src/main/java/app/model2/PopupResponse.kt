package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Represents a popup response.
 *
 * @property popupType The type of popup
 * @property templateId The popup template ID
 * @property popupData Popup data
 */
data class PopupResponse(
    @SerializedName("PopupType")
    val popupType: String? = null,

    @SerializedName("TemplateId")
    val templateId: Int? = null,

    @SerializedName("PopupData")
    val popupData: JsonElement? = null
) : Parcelable {

    /**
     * The template ID uses a 0/1 flag so null survives. popupData needs no flag because it is
     * written as its JSON text with writeString, which handles null, and parsed back on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupType)
        val templateId = this.templateId
        if (templateId != null) {
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(popupData?.toString())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupResponse> {
            override fun createFromParcel(parcel: Parcel): PopupResponse = PopupResponse(parcel)
            override fun newArray(size: Int): Array<PopupResponse?> = arrayOfNulls(size)
        }
    }
}
