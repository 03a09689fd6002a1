/*
 * Carries an optional credit response for a header widget, parcels it and clones it for reuse. The
 * parcel layout is a 0/1 presence flag, then the response's own parcel data when present, then
 * type and typeInt. createFromParcel reads that same sequence back, so both sides must change
 * together.
 */
package com.elsavo.app.v2.widgets.hpcreditheader

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.CreditResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditHeaderWidgetConfig(
    val creditResponse: CreditResponse? = null,
    val type: String = "HP_CREDIT_HEADER_WIDGET",
    val typeInt: Int = 124
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (creditResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                creditResponse.writeToParcel(this, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // Only the response is passed, so type and typeInt fall back to their defaults; a failed
        // Gson round trip leaves the copy's response null instead of throwing.
        val config = HPCreditHeaderWidgetConfig(
            // Deep copy through a JSON round trip; null when it fails
            creditResponse?.let {
                try {
                    GsonProvider.gson().run {
                        fromJson(toJson(it), CreditResponse::class.java)
                    }
                } catch (e: Exception) {
                    null
                }
            },
        )
        config.copyFrom(this)
        return config
    }


    companion object CREATOR : Parcelable.Creator<HPCreditHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditHeaderWidgetConfig {
            return with(parcel) {
                HPCreditHeaderWidgetConfig(
                    if (readInt() == 0) null else CreditResponse.CREATOR.createFromParcel(
                        parcel
                    ),
                    readString()!!,
                    readInt(),
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<HPCreditHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
