/*
 * Holds the settings of a home-rail sampling widget and carries them between Android components
 * through a Parcel. asWidget builds a fresh instance from samplingPage.copy() and a
 * HeaderUtils.copyList copy of configList, then copyFrom brings over the base-class state.
 * writeToParcel and CREATOR.createFromParcel must agree field for field. Each nullable field is
 * prefixed by a 0/1 flag and the list also by its size, so both sides must keep the same order.
 */
package com.elsavo.app.v2.widgets.hpsampling.homerail

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import java.util.ArrayList

data class HpHomeRailSamplingWidgetConfig(
    val samplingPage: CartDiscountPage? = null,
    val cardOuterMargin:  Int = 0,
    var configList:List<HPWidgetConfig>? = null,
    private val type: String = "hp_home_rail_sampling_widget",
    private val typeInt: Int = 161
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * type and typeInt are not passed, so the copy always takes the defaults
     * hp_home_rail_sampling_widget and 161, even if this instance was read from a parcel with
     * other values.
     */
    override fun asWidget(): HPWidgetConfig {
        val copy = HpHomeRailSamplingWidgetConfig(
            samplingPage = samplingPage?.copy(),
            cardOuterMargin = cardOuterMargin,
            configList = configList?.let { HeaderUtils.copyList(it)},
        )
        copy.copyFrom(this)
        return copy
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null page; 1 means the page's own fields follow, read back through
        // CartDiscountPage.CREATOR.
        if (samplingPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            samplingPage.writeToParcel(parcel, flags)
        }

        parcel.writeInt(cardOuterMargin)
        if (configList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader loops exactly that many times; two
            // configs are written as 1, 2, config, config.
            parcel.writeInt(configList!!.size)

            for (config in configList!!) parcel.writeParcelable(config, flags)
        }
        // type and typeInt go last, matching the final two reads in createFromParcel.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int  = 0

     companion object CREATOR : Parcelable.Creator<HpHomeRailSamplingWidgetConfig> {
        override fun createFromParcel(parcel: Parcel):HpHomeRailSamplingWidgetConfig {
            val isSamplingNull = parcel.readInt()
            val samplingPage = if (isSamplingNull == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel)
            val cardOuterMargin = parcel.readInt()
            val configNotNull = parcel.readInt()
            val configList = if (configNotNull == 0) {
                null
            } else {
                val configSize = parcel.readInt()
                val configList = ArrayList<HPWidgetConfig>(configSize)

                for (i in 0 until configSize) {
                    // Each item is rebuilt with this class's class loader, which resolves its
                    // concrete HPWidgetConfig subtype.
                    configList.add(parcel.readParcelable(HpHomeRailSamplingWidgetConfig::class.java.classLoader))
                }

                configList
            }
            // The !! relies on writeToParcel having written a non-null string here, which holds
            // because type is declared non-null.
            val type = parcel.readString()!!
            val typeInt = parcel.readInt()
            return HpHomeRailSamplingWidgetConfig(samplingPage, cardOuterMargin, configList, type, typeInt)
        }

        override fun newArray(size: Int): Array<HpHomeRailSamplingWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
