/*
 * Wraps an optional app rating nudge for a payment status widget and parcels it along with the
 * widget's type key and view type. The nudge is written as a 0/1 presence flag, followed by its
 * own parcel form when it is present. createFromParcel reads the same sequence back.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusrating

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.AppRatingNudge
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPayStatusRatingWidgetConfig(
    var appRating : AppRatingNudge? = null,
    private val type : String = "hp_wallet_rating",
    private val typeInt: Int = 49
) : HPWidgetConfig() {

    companion object CREATOR : Parcelable.Creator<HPPayStatusRatingWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPayStatusRatingWidgetConfig {
            return HPPayStatusRatingWidgetConfig(
                if (parcel.readInt() == 0) null else AppRatingNudge.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPPayStatusRatingWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    // The copy falls back to the default type and view type
    override fun asWidget(): HPWidgetConfig {
        return HPPayStatusRatingWidgetConfig(appRating?.copy()).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            if(appRating == null){
                writeInt(0)
            }else{
                writeInt(1)
                appRating?.writeToParcel(this, flags)
            }

            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
