/*
 * Holds one selectable option: its text, colour strings, corner radius, text id, tag and selected
 * state, read by Gson from JSON keys such as "Text" and "Selected". It is Parcelable so it can be
 * passed between Android components. writeToParcel and the parcel constructor must handle the ten
 * fields in the same order. Strings go through writeString and readString, which carry null
 * themselves, while cornerRadius, tag and selected each get an int flag before their value.
 * OwnerDetailsResponse rebuilds each list element through CREATOR.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDetailsOption(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("SelectedBackgroundColor")
    val selectedBackgroundColor: String? = null,
    @SerializedName("UnSelectedBackgroundColor")
    val unSelectedBackgroundColor: String? = null,
    @SerializedName("SelectedBorderColor")
    val selectedBorderColor: String? = null,
    @SerializedName("UnSelectedBorderColor")
    val unSelectedBorderColor: String? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Int? = null,
    @SerializedName("TextId")
    val textId: String? = null,
    @SerializedName("Tag")
    val tag: Tag? = null,
    @SerializedName("Selected")
    var selected: Boolean? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(selectedBackgroundColor)
        dest.writeString(unSelectedBackgroundColor)
        dest.writeString(selectedBorderColor)
        dest.writeString(unSelectedBorderColor)
        // Example: a cornerRadius of 8 writes 1 then 8, while null writes only 0, so the reader
        // reads no second int for this field.
        if (cornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cornerRadius)
        }
        dest.writeString(textId)
        if (tag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Tag's own fields are written inline, so the constructor must call Tag.CREATOR at
            // this exact position.
            tag.writeToParcel(dest, flags)
        }
        // A local copy is needed because selected is a var, so the compiler cannot smart-cast the
        // property to a non-null Boolean.
        val selectedValue = selected
        if (selectedValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The reader maps any non-zero value back to true, so true gives 1, 1 and false gives
            // 1, 0.
            dest.writeInt(if (selectedValue) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerDetailsOption> {
        override fun createFromParcel(parcel: Parcel): OwnerDetailsOption {
            return OwnerDetailsOption(parcel)
        }

        override fun newArray(size: Int): Array<OwnerDetailsOption?> {
            return arrayOfNulls(size)
        }
    }
}
