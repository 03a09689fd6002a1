/*
 * Represents one wallet record with amounts, the adding user's id, a description, timestamps as
 * strings and an expiry flag, mapped from JSON by Gson and carried as a Parcelable. The parcel
 * constructor consumes values in exactly the order writeToParcel emits them: id, type, three
 * amounts, adder id, three strings, then the expired flag. Every nullable number or boolean is
 * preceded by a 1/0 presence int, while strings are written directly because Parcel strings can be
 * null.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletEntry(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("UsedAmount")
    val usedAmount: Double? = null,
    @SerializedName("RemainingAmount")
    val remainingAmount: Double? = null,
    @SerializedName("AddedByUserId")
    val addedByUserId: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("AddedOn")
    val addedOn: String? = null,
    @SerializedName("ExpiresAt")
    val expiresAt: String? = null,
    @SerializedName("IsExpired")
    val isExpired: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Id 12 arrives as 1 then 12; a lone 0 means null, and the next value read is the type
            // string.
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().let {
            // Amounts use the same flag followed by a double, so amount 250.5 takes one int and
            // one double in the parcel.
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The boolean is stored as a second int and read as true for any nonzero value.
            if (it == 0) null else parcel.readInt() != 0
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(type)

        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        usedAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        remainingAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }

        addedByUserId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(description)
        parcel.writeString(addedOn)
        parcel.writeString(expiresAt)

        // True becomes 1 then 1, false becomes 1 then 0, and null becomes a single 0, matching the
        // three outcomes the constructor distinguishes.
        isExpired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it)1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "WalletEntry(id=$id, type=$type, amount=$amount, usedAmount=$usedAmount, remainingAmount=$remainingAmount, addedByUserId=$addedByUserId, description=$description, addedOn=$addedOn, expiresAt=$expiresAt, isExpired=$isExpired)"
    }

    companion object CREATOR : Parcelable.Creator<WalletEntry> {
        override fun createFromParcel(parcel: Parcel): WalletEntry {
            return WalletEntry(parcel)
        }

        override fun newArray(size: Int): Array<WalletEntry?> {
            return arrayOfNulls(size)
        }
    }
}
