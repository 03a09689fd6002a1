/*
 * Holds a note with a plain header string, an optional structured header and an optional list of
 * items, filled by Gson through the serialized names and flattened into an Android Parcel. Writing
 * and reading must visit the fields in the same order with the same presence flags, or every later
 * field is read from the wrong place.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Note(
    @SerializedName("Header")        val header: String? = null,
    @SerializedName("HeaderV2")      val headerV2: HeaderV2? = null,
    @SerializedName("NoteItems")     val noteItems: List<NoteItems>? = null
) : Parcelable {

    /**
     * Reads back exactly what writeToParcel wrote: for a null structured header and two items the
     * stream is the header string, then 0, then 1, 2 and the two items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else HeaderV2.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { present ->
            if (present == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<NoteItems>(size).apply {
                    repeat(size) { add(NoteItems.CREATOR.createFromParcel(parcel)) }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        if (headerV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerV2.writeToParcel(parcel, flags)
        }
        // The 0 flag keeps a null list apart from an empty one, which is written as 1 followed by
        // a size of 0.
        if (noteItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noteItems.size)
            noteItems.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel) = Note(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Note?>(size)
    }
}
