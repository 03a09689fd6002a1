/*
 * Groups an optional heading with an optional list of child widget configs and parcels them
 * together with its string key and integer view type. asWidget keeps the heading, passes the list
 * through HeaderUtils.copyList and then calls copyFrom with this instance. Each child is written
 * with writeParcelable and read back with readParcelable using this class's class loader. equals
 * and hashCode compare the list element by element through List equality.
 */
package com.elsavo.app.v2.widgets.hphomeprevorders

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPPrevOrdersWidgetConfig(val heading: String? = null,
                               val orderList: List<HPWidgetConfig>? = null,
                               private val type: String = "hp_home_reorders_widget",
                               private val typeInt: Int = 43) : HPWidgetConfig() {

    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {
        // Only heading and list are passed, so type and typeInt fall back to the defaults.
        return HPPrevOrdersWidgetConfig(heading, orderList?.let { HeaderUtils.copyList(it) }).apply {
            this.copyFrom(this@HPPrevOrdersWidgetConfig)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // After the heading comes 0 for a null list, or else 1, the size and each child; with two
        // children the parcel holds 1, 2, the two children, then type and typeInt.
        if (orderList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderList.size)
            orderList.forEach { config ->
                parcel.writeParcelable(config, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPPrevOrdersWidgetConfig) return false

        if (heading != other.heading) return false
        if (orderList != other.orderList) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heading?.hashCode() ?: 0
        result = 31 * result + (orderList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPPrevOrdersWidgetConfig(heading=$heading, orderList=$orderList, type=$type, typeInt=$typeInt)"
    }


    companion object CREATOR : Parcelable.Creator<HPPrevOrdersWidgetConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HPPrevOrdersWidgetConfig {
            val heading = parcel.readString()
            val orderList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is sized up front from the stored count, and the loop reads exactly
                // that many children before type and typeInt are read.
                val list = ArrayList<HPWidgetConfig?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable<HPWidgetConfig>(HPPrevOrdersWidgetConfig::class.java.classLoader))
                }
                list
            }

            return HPPrevOrdersWidgetConfig(heading, orderList as List<HPWidgetConfig>?, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPPrevOrdersWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
