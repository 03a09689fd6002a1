/*
 * Holds one reason entry mapped by Gson from JSON keys such as "Text" and "CommentRequired", and
 * makes it Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, because a parcel carries no field names; ReasonsResponse uses CREATOR to read each
 * list element in turn.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Text") var text: String?,
    @SerializedName("CommentRequired") val commentRequired: Boolean?,
    @SerializedName("MediaRequired") val mediaRequired: Boolean?,
    @SerializedName("TrackingParams") val trackingParams: JsonElement?,
    @SerializedName("isSelected") var isSelected: Boolean?
):Parcelable{
    // Nullable values are preceded by a marker int: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()?.let { JsonParser.parseString(it) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as two ints, so a false commentRequired writes 1 then 0, which the
     * constructor reads as present and then 0 != 0, giving false; a null writes only 0, and the
     * reader consumes just that one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(text)
        if (commentRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (commentRequired) 1 else 0)
        }
        if (mediaRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mediaRequired) 1 else 0)
        }
        // The JSON element travels as its text and is parsed again with JsonParser on read; a null
        // element writes a null string, so the parse is skipped.
        parcel.writeString(trackingParams?.toString())
        // Copied to a local because isSelected is a var, which Kotlin will not smart-cast to a
        // non-null Boolean.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel)
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }
}
