package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement as g_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Represents a popup response.
 *
 * @property popupType The type of popup
 * @property templateId The popup template ID
 * @property popupData Popup data
 */
data class PopupResponse(
    @c_2("PopupType")
    val popupType: String? = null,

    @c_2("TemplateId")
    val templateId: Int? = null,

    @c_2("PopupData")
    val popupData: g_2? = null
) : Parcelable {

    /**
     * The template ID uses a 0/1 flag so null survives. popupData needs no flag because writeValue
     * records its own type tag, null included, and readValue resolves it with g_2's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readValue(g_2::class.java.classLoader) as g_2?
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
        parcel.writeValue(popupData)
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
