/*
 * Carries a list of Account objects, a Meta object, a search flag and InvalidStateData, mapped
 * from capitalised JSON keys, and flattens them into a Parcel. Each property is preceded by a 0/1
 * presence flag. createFromParcel must read them in the order writeToParcel wrote them: accounts,
 * meta, showSearch, invalidStateData.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AccountResponse(
    @SerializedName("Accounts") val accounts: List<Account>? = null,
    @SerializedName("Meta") val meta: Meta? = null,
    @SerializedName("ShowSearch") val showSearch: Boolean? = null,
    @SerializedName("InvalidStateData") val invalidStateData: InvalidStateData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (accounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty but non-null list writes 1 and then a size of 0, so it comes back as an
            // empty list rather than null. Three accounts write 1, then 3, then each account's
            // fields in turn.
            dest.writeInt(accounts.size)
            for (account in accounts) {
                account.writeToParcel(dest, flags)
            }
        }
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        if (showSearch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes two ints: 1 for present, then 1 for true or 0 for false, so false
            // is written as 1, 0.
            dest.writeInt(if (showSearch) 1 else 0)
        }
        if (invalidStateData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            invalidStateData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountResponse> {
            override fun createFromParcel(parcel: Parcel): AccountResponse {
                return AccountResponse(
                    if (parcel.readInt() == 0) null else {
                        // The list size is written once, ahead of the elements
                        val size = parcel.readInt()
                        ArrayList<Account>(size).apply {
                            for (i in 0 until size) {
                                add(Account.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<AccountResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
