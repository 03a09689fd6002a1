/*
 * Holds the display data for one outlet row as an immutable HPWidgetConfig that can be compared,
 * hashed, copied and sent through an Android Parcel. equals compares every field, but isSameItem
 * matches on outletId alone, so two configs with the same id and different text are the same item
 * yet not equal. writeToParcel and CREATOR.createFromParcel are a pair whose field order must stay
 * identical.
 */
package com.elsavo.app.v2.widgets.hpoutletitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * outletId is the only required value; type and typeInt are passed explicitly only by
 * createFromParcel, which restores what was written.
 */
class HPOutletItemWidgetConfig(
    private val outletName: String? = null,
    private val outletAddress: String? = null,
    private val outletId: Long,
    private val outletStatusText: String? = null,
    private val showBottomSeparator: Boolean? = null,
    private val showRightArrow: Boolean? = null,
    private val type: String = "hp_outlet_item_widget",
    private val typeInt: Int = 129
) : HPWidgetConfig() {
    fun getOutletAddress(): String? {
        return outletAddress
    }

    fun getOutletId(): Long {
        return outletId
    }

    fun getOutletName(): String? {
        return outletName
    }

    fun getOutletStatusText(): String? {
        return outletStatusText
    }

    fun getShowBottomSeparator(): Boolean? {
        return showBottomSeparator
    }

    fun getShowRightArrow(): Boolean? {
        return showRightArrow
    }

    /**
     * Each string goes through JsonUtils.copyString and the other values are reused, then copyFrom
     * runs with this instance as source; type and typeInt are not passed, so the copy carries the
     * constructor defaults.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPOutletItemWidgetConfig(
            outletName = JsonUtils.copyString(outletName),
            outletAddress = JsonUtils.copyString(outletAddress),
            outletId = outletId,
            outletStatusText = JsonUtils.copyString(outletStatusText),
            showBottomSeparator = showBottomSeparator,
            showRightArrow = showRightArrow
        ).apply { copyFrom(this@HPOutletItemWidgetConfig) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOutletItemWidgetConfig) return false
        if (outletName != other.outletName) return false
        if (outletAddress != other.outletAddress) return false
        if (outletId != other.outletId) return false
        if (outletStatusText != other.outletStatusText) return false
        if (showBottomSeparator != other.showBottomSeparator) return false
        if (showRightArrow != other.showRightArrow) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; a null field adds 0, e.g.
     * outletName and outletAddress both null leave result at 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = outletName?.hashCode() ?: 0
        result = 31 * result + (outletAddress?.hashCode() ?: 0)
        result = 31 * result + outletId.hashCode()
        result = 31 * result + (outletStatusText?.hashCode() ?: 0)
        result = 31 * result + (showBottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (showRightArrow?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Every instance built with the default type shares this key; per-outlet matching is done by
     * isSameItem.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * The safe cast gives null for any other config class, and null == outletId is false, so
     * another widget type never matches.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return (newItem as? HPOutletItemWidgetConfig)?.outletId == outletId
    }

    override fun toString(): String {
        return "HPOutletItemWidgetConfig(outletName=$outletName, outletAddress=$outletAddress, outletId=$outletId, outletStatusText=$outletStatusText, showBottomSeparator=$showBottomSeparator, showRightArrow=$showRightArrow, type=$type, typeInt=$typeInt)"
    }

    /**
     * A nullable Boolean is a presence int followed, only when present, by its value: null writes
     * 0, false writes 1 then 0, true writes 1 then 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outletName)
        dest.writeString(outletAddress)
        dest.writeLong(outletId)
        dest.writeString(outletStatusText)
        if (showBottomSeparator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showBottomSeparator) 1 else 0)
        }
        if (showRightArrow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showRightArrow) 1 else 0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android's Parcelable mechanism
         * looks up.
         */
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<HPOutletItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPOutletItemWidgetConfig {
                // Reads in writeToParcel's order; the !! on type throws if a null string sits
                // there.
                return HPOutletItemWidgetConfig(
                    outletName = parcel.readString(),
                    outletAddress = parcel.readString(),
                    outletId = parcel.readLong(),
                    outletStatusText = parcel.readString(),
                    showBottomSeparator = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    showRightArrow = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPOutletItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
