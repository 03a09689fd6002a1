/*
 * Describes one GST option in a list: its label, selection and last-item state, whether it needs
 * typed input, and the typed text with any error message and error call to action. Several fields
 * are var, so they can be changed in place after parsing. The data class equals and hashCode read
 * those values, so changing them changes both results. Four nullable Booleans are parcelled with a
 * presence int ahead of each value, and createFromParcel mirrors this field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class GSTInfoData(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,
    @SerializedName("IsInputRequired")
    val isInputRequired: Boolean? = null,
    @SerializedName("IsLastItem")
    var isLastItem: Boolean? = null,
    @SerializedName("ErrorStr")
    var errorStr: String? = null,
    @SerializedName("InputStr")
    var inputStr: String? = null,
    @SerializedName("ErrorCTA")
    var errorCta: CTA? = null,
    @SerializedName("SingleElement")
    var singleElement: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSTInfoData> =
            object : Parcelable.Creator<GSTInfoData> {
                // Each Boolean takes one int when null and two otherwise, so the presence int must
                // be consumed before deciding whether a value int follows. Misreading one field
                // shifts every field after it.
                override fun createFromParcel(parcel: Parcel) =
                    GSTInfoData(
                        text = parcel.readString(),
                        isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isInputRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isLastItem = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        errorStr = parcel.readString(),
                        inputStr = parcel.readString(),
                        errorCta = parcel.readParcelable(GSTInfoData::class.java.classLoader),
                        singleElement = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<GSTInfoData?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.run {
        writeString(text)
        // For example, isSelected = false is written as 1 then 0 and read back as false, while
        // null is written as only 0.
        isSelected?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        isInputRequired?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        isLastItem?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeString(errorStr)
        writeString(inputStr)
        writeParcelable(errorCta, flags)
        singleElement?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }
}
