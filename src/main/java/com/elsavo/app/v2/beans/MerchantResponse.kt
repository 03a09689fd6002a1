/*
 * Carries an optional merchant, an optional restaurant list, a masked phone string and a session
 * id. Parcels hold, in order, a presence flag plus the merchant, then a presence flag plus a
 * size-prefixed list, then the two strings. createFromParcel reads that same sequence back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantResponse(
    @SerializedName("Merchant")
    var merchant: Merchant? = null,
    @SerializedName("Restaurants")
    var restaurants: List<RestaurantData>? = null,
    @SerializedName("UserPhoneMasked")
    var UserPhoneMasked: String? = null,
    @SerializedName("SessionId")
    var sessionId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MerchantResponse> {
        override fun createFromParcel(parcel: Parcel): MerchantResponse {
            return MerchantResponse(
                if (parcel.readInt() == 0) null else Merchant.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else arrayListOf<RestaurantData>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(RestaurantData.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchantResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (merchant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchant?.writeToParcel(dest, flags)
        }
        if (restaurants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restaurants?.let { list ->
                dest.writeInt(list.size)
                list.forEach { restaurantData: RestaurantData ->
                    restaurantData.writeToParcel(
                        dest,
                        flags
                    )
                }
            }
        }
        dest.writeString(UserPhoneMasked)
        dest.writeString(sessionId)
    }
}
