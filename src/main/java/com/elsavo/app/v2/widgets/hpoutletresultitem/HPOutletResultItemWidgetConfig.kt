/*
 * Holds the display data for one outlet search-result row, with a single optional arrow flag, as
 * an HPWidgetConfig that can be compared, hashed, copied and parcelled. equals and hashCode cover
 * all seven properties, including type and typeInt. writeToParcel and CREATOR.createFromParcel
 * must read and write the same sequence of values.
 */
package com.elsavo.app.v2.widgets.hpoutletresultitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPOutletResultItemWidgetConfig(
    private val outletName: String? = null,
    private val outletAddress: String? = null,
    private val outletId: Long,
    private val outletStatusText: String? = null,
    private val showRightArrow: Boolean? = null,
    private val type: String = "hp_outlet_result_item_widget",
    private val typeInt: Int = 52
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

    fun getShowRightArrow(): Boolean? {
        return showRightArrow
    }

    /**
     * Strings pass through JsonUtils.copyString and copyFrom then runs with this instance as
     * source; type and typeInt fall back to the constructor defaults in the copy.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPOutletResultItemWidgetConfig(
            outletName = JsonUtils.copyString(outletName),
            outletAddress = JsonUtils.copyString(outletAddress),
            outletId = outletId,
            outletStatusText = JsonUtils.copyString(outletStatusText),
            showRightArrow = showRightArrow
        ).apply { copyFrom(this@HPOutletResultItemWidgetConfig) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOutletResultItemWidgetConfig) return false
        if (outletName != other.outletName) return false
        if (outletAddress != other.outletAddress) return false
        if (outletId != other.outletId) return false
        if (outletStatusText != other.outletStatusText) return false
        if (showRightArrow != other.showRightArrow) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Keep the field list in step with equals; a null field adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = outletName?.hashCode() ?: 0
        result = 31 * result + (outletAddress?.hashCode() ?: 0)
        result = 31 * result + outletId.hashCode()
        result = 31 * result + (outletStatusText?.hashCode() ?: 0)
        result = 31 * result + (showRightArrow?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Returns type, so all instances built with the default type share the key
     * hp_outlet_result_item_widget.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "HPOutletResultItemWidgetConfig(outletName=$outletName, outletAddress=$outletAddress, outletId=$outletId, outletStatusText=$outletStatusText, showRightArrow=$showRightArrow, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outletName)
        dest.writeString(outletAddress)
        dest.writeLong(outletId)
        dest.writeString(outletStatusText)
        // The argument is evaluated before the outer writeInt runs: for null it writes just 0,
        // otherwise the inner writeInt(1) is written first and the outer call then writes 1 or 0,
        // giving the same presence-then-value pair that createFromParcel reads.
        dest.writeInt(
            if (showRightArrow == null) {
                0
            } else {
                dest.writeInt(1)
                if (showRightArrow) 1 else 0
            }
        )
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable mechanism looks for
         * it.
         */
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<HPOutletResultItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPOutletResultItemWidgetConfig {
                // The second readInt for showRightArrow happens only when the presence flag is
                // non-zero; the !! on type throws if a null string is found.
                return HPOutletResultItemWidgetConfig(
                    outletName = parcel.readString(),
                    outletAddress = parcel.readString(),
                    outletId = parcel.readLong(),
                    outletStatusText = parcel.readString(),
                    showRightArrow = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPOutletResultItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
