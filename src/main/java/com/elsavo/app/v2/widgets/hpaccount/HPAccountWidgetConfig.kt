/*
 * Holds the home-page account widget: an organization id and name plus a nested list of per-outlet
 * widget configs, keyed by type and drawn with view type typeInt. asWidget rebuilds it and copies
 * each nested config through that config's own asWidget, so each subtype is kept. Equality covers
 * all fields, while isSameItem compares only organizationId. Writing to and reading from a Parcel
 * follow the same sequence of presence flags, values and a length-prefixed list, so a change on
 * one side must be made on the other too.
 */
package com.elsavo.app.v2.widgets.hpaccount

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import app.text.copyString as jsonCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPAccountWidgetConfig(
    val organizationId: Long? = null,
    val organizationName: String? = null,
    val outletsConfigList: List<HPWidgetConfig>? = null,
    val type: String = "hp_account_widget",
    val typeInt: Int = 4
) : HPWidgetConfig() {

    /**
     * Covers the cast of the copied list back to List<HPWidgetConfig>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun asWidget(): HPWidgetConfig {
        // type and typeInt are not passed, so the copy takes the constructor defaults for both.
        return HPAccountWidgetConfig(
            this.organizationId,
            this.organizationName.jsonCopy(),
            // Deep copy of each outlet config, null if it fails
            outletsConfigList?.let {
                try {
                    // Each element copies itself through asWidget, so its own subtype is kept.
                    it.map { config -> config.asWidget() }
                } catch (e: Exception) {
                    null
                }
            } as List<HPWidgetConfig>?
        )
            .also {
                it.copyFrom(this)
            }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPAccountWidgetConfig) return false
        if (organizationId != other.organizationId) return false
        if (organizationName != other.organizationName) return false
        if (outletsConfigList != other.outletsConfigList) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = organizationId?.hashCode() ?: 0
        result = 31 * result + (organizationName?.hashCode() ?: 0)
        // A List's hashCode is built from each element's hashCode. Nested configs therefore need a
        // hashCode that agrees with their equals for this result to stay consistent.
        result = 31 * result + (outletsConfigList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return organizationId == (newItem as? HPAccountWidgetConfig)?.organizationId
    }

    override fun toString(): String {
        return "HPAccountWidgetConfig(organizationId=$organizationId, organizationName=$organizationName, outletsConfigList=$outletsConfigList, type=$type, typeInt=$typeInt)"
    }

    /**
     * Example: with a null organizationId and a two-element list, the parcel holds 0, the name, 1,
     * 2, both parcelables, type and typeInt. No long is written for the missing id, which is why
     * the reader checks the flag before calling readLong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (organizationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(organizationId)
        }
        dest.writeString(organizationName)

        if (outletsConfigList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(outletsConfigList.size)
            for(i in outletsConfigList) {
                // writeParcelable stores each element's class name with its data, which lets
                // readParcelable rebuild the concrete subtype later.
                dest.writeParcelable(i, flags)
            }
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPAccountWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPAccountWidgetConfig {
            val isOrganizationIdNull = parcel.readInt() == 0
            val organizationId = if(isOrganizationIdNull) null else parcel.readLong()
            val organizationName = parcel.readString()

            val isOutletsConfigListNull = parcel.readInt() == 0
            val outletsConfigList: ArrayList<HPWidgetConfig>? = if(isOutletsConfigListNull) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the written count. The loop reads exactly that many
                // entries, so the parcel position lands on type afterwards.
                ArrayList<HPWidgetConfig>(size)
                .also {
                    for(i in 0 until size) {
                        // This class's loader must be able to resolve every outlet config subtype.
                        // The !! throws if an entry reads back as null.
                        it.add(parcel.readParcelable<HPWidgetConfig>(HPAccountWidgetConfig::class.java.classLoader)!!)
                    }
                }
            }

            val type = parcel.readString()!!
            val typeInt = parcel.readInt()

            return HPAccountWidgetConfig(organizationId, organizationName, outletsConfigList, type, typeInt)
        }

        override fun newArray(size: Int): Array<HPAccountWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
