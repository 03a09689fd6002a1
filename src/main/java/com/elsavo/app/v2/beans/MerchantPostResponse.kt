/*
 * Holds a promotion status, message and expiry text, three app links and an authorization value,
 * all optional and mapped from JSON by Gson. Parcels hold a nullable Boolean encoded as ints,
 * followed by six strings, and the CREATOR must read them back in exactly that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantPostResponse(
    @SerializedName("PromotionStatus")
    val promotionStatus: Boolean? = null,
    @SerializedName("PromotionMessage")
    val promotionMessage: String? = null,
    @SerializedName("PromotionExpiryString")
    val promotionExpiryString: String? = null,
    @SerializedName("AppStoreAppLink")
    val appStoreAppLink : String? = null,
    @SerializedName("GenericAppLink")
    val genericAppLink: String? = null,
    @SerializedName("PlayStoreAppLink")
    val playStoreAppLink: String? = null,
    @SerializedName("authorization")
    var authorization: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantPostResponse> {
            override fun createFromParcel(parcel: Parcel): MerchantPostResponse {
                return MerchantPostResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MerchantPostResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the value, as read back in createFromParcel
        if (promotionStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (promotionStatus) 1 else 0)
        }
        dest.writeString(promotionMessage)
        dest.writeString(promotionExpiryString)
        dest.writeString(appStoreAppLink)
        dest.writeString(genericAppLink)
        dest.writeString(playStoreAppLink)
        dest.writeString(authorization)
    }
}
