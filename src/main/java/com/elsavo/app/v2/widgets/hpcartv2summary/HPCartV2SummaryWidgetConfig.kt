/*
 * Holds the cart summary row's data: an optional summary Tag and an optional InfoTag. asWidget
 * returns a copy built from copies of both. The parcel code writes each one as a presence int
 * followed by its own parcel form, and then writes type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpcartv2summary

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.InfoTag
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCartV2SummaryWidgetConfig(
    var cartSummary: Tag? = null,
    var infoSummary: InfoTag? = null,
    private val type: String = "hp_cart_summary_widget_v2",
    private val typeInt: Int = 140
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig = HPCartV2SummaryWidgetConfig(
        cartSummary = cartSummary?.copy(),
        infoSummary = infoSummary?.copy()

    ).also { it.copyFrom(this) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is cartSummary, infoSummary, type, typeInt, and createFromParcel reads in that
     * order, so a new field must be added in the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartSummary!!.writeToParcel(dest, flags)
        }

        if (infoSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoSummary!!.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    companion object CREATOR : Parcelable.Creator<HPCartV2SummaryWidgetConfig> {
        /**
         * The two markers are tested in different ways but mean the same thing: 0 means null, and
         * any other value means a payload follows.
         */
        override fun createFromParcel(parcel: Parcel): HPCartV2SummaryWidgetConfig {
            return HPCartV2SummaryWidgetConfig(
                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) InfoTag.CREATOR.createFromParcel(parcel) else null,

                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCartV2SummaryWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
