/*
 * Holds a user's profile fields, parsed by Gson and moved between Android components as a
 * Parcelable. Strings pass straight through writeString and readString. Each nullable Int, Long
 * and Boolean field is written as a flag followed by its value, so the write and read sequences
 * must match item by item.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the id from either id or UserId, and the notification status from either spelling. It
 * writes them back under id and whatsappNotificationStatus.
 */
data class User(
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("emailConfirmed")
    val emailConfirmed: Boolean? = null,
    @SerializedName(alternate = ["UserId"], value = "id")
    val id: Int? = null,
    @SerializedName("userAuthId")
    val userAuthId: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("outletId")
    val outletId: Int? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("salesPocUserId")
    val salesPocUserId: Int? = null,
    @SerializedName(alternate = ["WhatsappNotificationStatus"], value = "whatsappNotificationStatus")
    val _whatsappNotificationStatus: String? = null
) : Parcelable {
    // Nullable numbers and booleans are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * A user with only id 7 and a name set writes null, null, 0, 1, 7, 0, the name, 0, null, null,
     * 0, null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designation)
        parcel.writeString(email)
        if (emailConfirmed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After its presence flag, emailConfirmed is stored as 1 or 0 and read back as true
            // when nonzero.
            parcel.writeInt(if (emailConfirmed) 1 else 0)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (userAuthId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // userAuthId is written with writeLong and read with readLong, unlike the Int fields,
            // which use four-byte ints. Mixing the two would shift every field after it.
            parcel.writeLong(userAuthId)
        }
        parcel.writeString(name)
        if (outletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outletId)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(userName)
        if (salesPocUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(salesPocUserId)
        }
        parcel.writeString(_whatsappNotificationStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
