/*
 * Gathers nine optional values from a Gson-parsed response, including six nested objects, a
 * blocked flag, a message and toolbar data, and moves them through a Parcel. Each nested object is
 * written inline after an int flag, with no class name recorded. createFromParcel must therefore
 * call each type's creator directly, in the same order the writer uses: credit, wallet, refund,
 * payLater, zpl, cod, isAccountBlocked, accountBlockedMessage, toolbarData.
 */
package com.elsavo.app.v2.beans

import app.model2.COD
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZaltaVanOptionsResponse(
    @SerializedName("Credit") val credit: Credit? = null,
    @SerializedName("Wallet") val wallet: Wallet? = null,
    @SerializedName("Refund") val refund: Refund? = null,
    @SerializedName("PayLater") val payLater: PayLater? = null,
    @SerializedName("PayLaterV2") val zpl: ZPL? = null,
    @SerializedName("COD") var cod: COD?= null,
    @SerializedName("IsAccountBlocked") val isAccountBlocked: Int? = null,
    @SerializedName("AccountBlockedMessage") val accountBlockedMessage: String? = null,
    @SerializedName("Toolbar") val toolbarData: QuickLinksToolbarData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (credit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A flag of 1 means the bytes that follow belong to Credit, so the reader must
                // hand them to Credit's creator before reading anything else.
                credit.writeToParcel(parcel, flags)
            }
            if (wallet == null) {
                writeInt(0)
            } else {
                writeInt(1)
                wallet.writeToParcel(parcel, flags)
            }
            if (refund == null) {
                writeInt(0)
            } else {
                writeInt(1)
                refund.writeToParcel(parcel, flags)
            }
            if (payLater == null) {
                writeInt(0)
            } else {
                writeInt(1)
                payLater.writeToParcel(parcel, flags)
            }
            if (zpl == null) {
                writeInt(0)
            } else {
                writeInt(1)
                zpl.writeToParcel(parcel, flags)
            }
            if (cod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // cod is a var, so Kotlin cannot smart-cast it after the null check, and the
                // not-null assertion is needed here.
                cod!!.writeToParcel(parcel, flags)
            }
            if (isAccountBlocked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The int uses the same flag scheme as the objects: null writes 0, and a value of
                // 2 writes 1 then 2.
                writeInt(isAccountBlocked)
            }
            // The message string carries its own null marker, so it has no flag. The reader takes
            // it with readString between the blocked int and the toolbar flag.
            writeString(accountBlockedMessage)
            if (toolbarData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                toolbarData.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ZaltaVanOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): ZaltaVanOptionsResponse {
            // Each readInt consumes one flag written above, in order. A 0 yields null without
            // reading further bytes for that field; otherwise the matching creator reads that
            // object's fields before the next flag is taken.
            return ZaltaVanOptionsResponse(
                if (parcel.readInt() == 0) null else Credit.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Wallet.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Refund.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PayLater.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZPL.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else COD.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else QuickLinksToolbarData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ZaltaVanOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
