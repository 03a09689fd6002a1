/*
 * Describes a home-page widget that pairs an optional header text with a list of nested widget
 * configs, and exposes its key and view type to the widget framework. asWidget copies the list
 * through HeaderUtils.copyList and then calls copyFrom with this as the source. Parceling writes
 * the header, a presence flag, the list size and each entry via writeParcelable, then type and
 * typeInt. The Creator reads these back in exactly that order.
 */
package com.elsavo.app.v2.widgets.hpbanners

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPBannersWidgetConfig(
        val headerText: String? = null,
        val bannerList: List<HPWidgetConfig>? = null,
        private val type: String = "hp_banners_widget",
        private val typeInt: Int = 1
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        val b = HPBannersWidgetConfig(
            headerText = headerText,
            bannerList = bannerList?.let { HeaderUtils.copyList(it) }
        )
        b.copyFrom(this)
        return b
    }

    /**
     * Holds the Parcelable creator for HPBannersWidgetConfig
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPBannersWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<HPBannersWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPBannersWidgetConfig {
            val headerText = parcel.readString()
            // A non-zero flag means a size and that many parcelables follow. A flag of 0 means the
            // list was null, which is distinct from an empty list, written as 1 followed by size
            // 0.
            val bannerList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<HPWidgetConfig?>(size)
                for (i in 0 until size) {
                    // readParcelable resolves each entry's concrete class from the name written by
                    // writeParcelable, using this class's class loader for every entry.
                    list.add(parcel.readParcelable(HPBannersWidgetConfig::class.java.classLoader))
                }
                // Entries are kept as read, without null checks
                @Suppress("UNCHECKED_CAST")
                list as List<HPWidgetConfig>
            } else null
            // The !! holds for parcels written by writeToParcel, which always writes the non-null
            // type.
            val type = parcel.readString()!!
            val typeInt = parcel.readInt()
            
            return HPBannersWidgetConfig(
                    headerText = headerText,
                    bannerList = bannerList,
                    type = type,
                    typeInt = typeInt
            )
        }

        override fun newArray(size: Int): Array<HPBannersWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(headerText)
            if (bannerList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bannerList.size)
                bannerList.forEach {
                    // writeParcelable records each entry's class name before its contents, so
                    // entries can be different HPWidgetConfig subclasses and still be rebuilt by
                    // readParcelable.
                    writeParcelable(it, flags)
                }
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }
}
