/*
 * Holds a merchant's account name, PAN and PAN image path keyed by merchant id, mapped by Gson and
 * passed as a Parcelable. The id goes through a 0/1 presence flag, and the three strings follow in
 * the same order the constructor reads them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantAccount(
    @SerializedName("MerchantId") var merchantId: Int? = null,
    @SerializedName("AccountName") var accountName: String? = null,
    @SerializedName("Pan") var pan: String? = null,
    @SerializedName("PanImagePath") var panImagePath: String? = null,
): Parcelable {
    /**
     * The first readInt is the presence flag, and only a nonzero flag reads the id. So 1 then 7
     * gives merchantId 7, and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local val lets the null check smart-cast it, so the
        // id can be written without !!.
        val id = merchantId
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(accountName)
        dest.writeString(pan)
        dest.writeString(panImagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantAccount> {
        override fun createFromParcel(parcel: Parcel): MerchantAccount {
            return MerchantAccount(parcel)
        }

        override fun newArray(size: Int): Array<MerchantAccount?> {
            return arrayOfNulls(size)
        }
    }
}
