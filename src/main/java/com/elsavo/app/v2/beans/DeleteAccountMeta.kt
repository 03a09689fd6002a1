/*
 * Carries the data for account deletion, parsed by Gson: the reasons, the notes, a success popup
 * kept as raw JSON, and a nullable flag saying whether deletion is allowed. As a Parcelable, it
 * writes each field in declared order and nests Reason and DeleteNote through their own
 * writeToParcel and CREATOR, so the parcel constructor must read the same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class DeleteAccountMeta(
    @SerializedName("Reasons")
    val reasonList: List<Reason>?,
    @SerializedName("Notes")
    val notes: List<DeleteNote>?,
    @SerializedName("SuccessModalPopup")
    val successModalPopup: JsonElement? = null,
    @SerializedName("AllowDelete")
    val allowDelete: Boolean?=null
) : Parcelable {
    // Lists are read as a presence flag, a size and the items; the flag is read as a presence flag and a value
    constructor(parcel: Parcel) : this(
        reasonList = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Reason.CREATOR.createFromParcel(parcel) },
        notes = if (parcel.readInt() == 0) null else List(parcel.readInt()) { DeleteNote.CREATOR.createFromParcel(parcel) },
        successModalPopup = parcel.readString()?.let { JsonParser.parseString(it) },
        allowDelete = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    /**
     * A null list is written as a single 0; otherwise the writer puts 1, then the size, then each
     * item, so an empty list (1, 0) comes back empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reasonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonList.size)
            reasonList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (notes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notes.size)
            notes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(successModalPopup?.toString())
        // A nullable Boolean takes two ints, presence and then value, so false is written as 1, 0
        // and null as a lone 0.
        if (allowDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowDelete) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

        companion object CREATOR : Parcelable.Creator<DeleteAccountMeta> {
            override fun createFromParcel(parcel: Parcel): DeleteAccountMeta {
                return DeleteAccountMeta(parcel)
            }

            override fun newArray(size: Int): Array<DeleteAccountMeta?> {
                return arrayOfNulls(size)
            }
        }
}
