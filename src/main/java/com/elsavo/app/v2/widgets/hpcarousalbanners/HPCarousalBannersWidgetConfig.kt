/*
 * Describes a carousel of child widget configs. It holds the child list, an auto-scroll interval
 * in milliseconds that defaults to 0, and a key and view type that default to
 * "HP_CAROUSAL_BANNERS_WIDGET" and 137. asWidget copies the list with copyList, carries over the
 * interval, then calls copyFrom with the original. The parcel layout is the child count, each
 * child as a Parcelable, the interval, the key and the view type, and writeToParcel and
 * Creator.createFromParcel must use exactly that order.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

import android.annotation.SuppressLint
import android.os.Parcel
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCarousalBannersWidgetConfig(
    val configList: List<HPWidgetConfig>,
    val autoScrollTimeDurationInMs: Long = 0L,
    private val type: String = "HP_CAROUSAL_BANNERS_WIDGET",
    private val typeInt: Int = 137,
) : HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        // Only the list and the interval are passed, so the copy gets the default key and view
        // type instead of this instance's own values.
        val config = HPCarousalBannersWidgetConfig(
            configList = configList.copyList(),
            autoScrollTimeDurationInMs = autoScrollTimeDurationInMs
        )
        config.copyFrom(this)
        return config
    }

    /**
     * Creator for HPCarousalBannersWidgetConfig.
     *
     */
    class Creator : android.os.Parcelable.Creator<HPCarousalBannersWidgetConfig> {
        @SuppressLint("ParcelClassLoader")
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: android.os.Parcel): HPCarousalBannersWidgetConfig {

            // The count written by writeToParcel sizes the list and bounds the loop; a count of 0
            // gives an empty list.
            val configListSize = source.readInt()
            val configList = ArrayList<HPWidgetConfig?>(configListSize)
            for (x in 0 until configListSize) {
                // Each child is read with this class's class loader, and the reads come before the
                // interval because writeToParcel writes them in that order.
                configList.add(source.readParcelable(HPCarousalBannersWidgetConfig::class.java.classLoader))
            }

            val autoScrollTimeDurationInMs = source.readLong()

            // typeStr!! throws if the key at this position was written as null.
            val typeStr = source.readString()
            val typeInt = source.readInt()
            return HPCarousalBannersWidgetConfig(
                configList as List<HPWidgetConfig>,
                autoScrollTimeDurationInMs,
                typeStr!!,
                typeInt
            )
        }

        override fun newArray(size: Int): Array<HPCarousalBannersWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCarousalBannersWidgetConfig) return false
        // List equality compares the children pairwise in order, so the same children in a
        // different order are unequal.
        if (configList != other.configList) return false
        if (autoScrollTimeDurationInMs != other.autoScrollTimeDurationInMs) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = configList.hashCode()
        result = 31 * result + autoScrollTimeDurationInMs.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCarousalBannersWidgetConfig(configList=$configList, autoScrollTimeDurationInMs=$autoScrollTimeDurationInMs, type=$type, typeInt=$typeInt)"
    }


    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<HPCarousalBannersWidgetConfig> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first, so createFromParcel knows how many children to read before it
        // reaches the interval.
        dest.writeInt(configList.count())
        configList.forEach {
            dest.writeParcelable(it, flags)
        }

        dest.writeLong(autoScrollTimeDurationInMs)

        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
