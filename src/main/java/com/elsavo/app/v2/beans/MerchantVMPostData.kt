/*
 * Gathers values posted for a merchant, each mapped to a JSON key by Gson: an optional account, an
 * optional outlet list, and seven strings for phone, OTP, session id, email, user name, password
 * and referral code. Every property is mutable with a null default, so callers can fill them in
 * step by step. Parcelling writes a presence flag plus the account, then a presence flag plus a
 * size-prefixed outlet list, then the seven strings. The CREATOR decodes them in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantVMPostData(
    @SerializedName("Account")
    var account: MerchantAccount? = null,
    @SerializedName("Outlets")
    var outlets: List<Outlets>? = null,
    @SerializedName("UserPhone")
    var userPhone : String? = null,
    @SerializedName("Otp")
    var otp: String? = null,
    @SerializedName("SessionId")
    var sessionId: String? = null,
    @SerializedName("UserEmail")
    var userEmail: String? = null,
    @SerializedName("UserName")
    var userName: String? = null,
    @SerializedName("Password")
    var password: String? = null,
    @SerializedName("ReferralCode")
    var referralCode: String? = null
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantVMPostData> {
            override fun createFromParcel(parcel: Parcel): MerchantVMPostData {
                return MerchantVMPostData(
                    if (parcel.readInt() == 0) null else MerchantAccount.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else arrayListOf<Outlets>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(Outlets.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MerchantVMPostData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (account == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            account?.writeToParcel(dest, flags)
        }
        if (outlets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            outlets?.let { list ->
                dest.writeInt(list.size)
                list.forEach { outlets ->
                    outlets.writeToParcel(
                        dest,
                        flags
                    )
                }
            }
        }
        dest.writeString(userPhone)
        dest.writeString(otp)
        dest.writeString(sessionId)
        dest.writeString(userEmail)
        dest.writeString(userName)
        dest.writeString(password)
        dest.writeString(referralCode)
    }
}
