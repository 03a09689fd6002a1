/*
 * Holds one display section with a heading, a tag, flags and a list of Suggestions; Gson builds it
 * from JSON and components pass it as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order. Nullable Booleans are stored as two ints, a presence flag and then 1
 * or 0, so null, false and true stay distinct.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class CategorySections(
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("tag") val tag: HPTextData? = null,
    @SerializedName("displayType") val type: String? = null,
    @SerializedName("multiLine") val multiLine: Boolean? = null,
    @SerializedName("referenceType") val referenceType: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("suggestions") val suggestions: List<Suggestions>? = null,
    @SerializedName("showClearHistoryCta") val showClearHistoryCTA: Boolean? = null
): Parcelable {
    /**
     * Each conditional reads its flag int first and only then the value, mirroring the writer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as HPTextData?,
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Suggestions>(size).apply {
                // Suggestions are read one after another; the count comes from the int just before
                // them.
                repeat(size) { add(Suggestions.CREATOR.createFromParcel(parcel)) }
            }
        },
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeSerializable(tag)
        parcel.writeString(type)
        if (multiLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, multiLine = false writes 1, 0, while null writes just 0.
            parcel.writeInt(if(multiLine) 1 else 0)
        }
        parcel.writeString(referenceType)
        parcel.writeString(source)
        if (suggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the elements so the reader's loop knows when to stop. An empty
            // list writes 1, 0.
            parcel.writeInt(suggestions.size)
            suggestions.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
        if (showClearHistoryCTA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // showClearHistoryCTA is the last field, so the constructor's final flag-and-value
            // read must match these two ints.
            parcel.writeInt(if(showClearHistoryCTA) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategorySections> {
        override fun createFromParcel(parcel: Parcel): CategorySections {
            return CategorySections(parcel)
        }

        override fun newArray(size: Int): Array<CategorySections?> {
            return arrayOfNulls(size)
        }
    }
}
