/*
 * Binds HPWidgetText2Data to a home-page widget config, with 167 and its key string as the default
 * view type and unique key. equals, hashCode and toString all use the data, type and typeInt
 * fields together. writeToParcel and CREATOR share one wire order: presence int, then data, then
 * type, then typeInt. asWidget makes a detached copy through a Gson round trip.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpText2WidgetConfig(
    val textData: HPWidgetText2Data? = null,
    private val type: String = "hp_text_2_widget",
    private val typeInt: Int = 167
) : HPWidgetConfig() {

    override fun getViewType(): Int = this.typeInt

    override fun getUniqueKey(): String = this.type

    /**
     * The parceled form keeps type and typeInt, but this copy does not carry them over; the
     * constructor defaults fill them.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpText2WidgetConfig(
            // Deep copy of the data through a Gson round trip; null if that fails
            textData = textData?.let {
                try {
                    GsonProvider.gson.let { gson -> gson.fromJson(gson.toJson(it), HPWidgetText2Data::class.java) }
                } catch (e: Exception) {
                    null
                }
            }
        ).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the data is optional on the wire. type and typeInt are always written, since neither
     * can be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = this.textData
        // Presence flag followed by the data itself
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(this.type)
        dest.writeInt(this.typeInt)
    }

    override fun hashCode(): Int {
        return (((this.textData?.hashCode() ?: 0) * 31) + this.type.hashCode()) * 31 + this.typeInt
    }

    /**
     * Returns true at once for the same instance. A different class, data, type or typeInt each
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HpText2WidgetConfig) {
            return false
        }
        if (this.textData != other.textData) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        return this.typeInt == other.typeInt
    }

    override fun toString(): String {
        return "HpText2WidgetConfig(textData=${this.textData}, type=${this.type}, typeInt=${this.typeInt})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpText2WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpText2WidgetConfig {
                // Argument order mirrors writeToParcel: flag and data, then type, then typeInt.
                return HpText2WidgetConfig(
                    if (parcel.readInt() == 0) null else HPWidgetText2Data.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HpText2WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
