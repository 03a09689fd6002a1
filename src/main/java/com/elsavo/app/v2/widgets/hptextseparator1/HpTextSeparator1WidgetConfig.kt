/*
 * Wraps HPWidgetTextSeparator1Data as a home-page widget config whose view type 173 and key string
 * are constructor defaults. equals and hashCode compare data, type and typeInt. Parceling writes a
 * 0 or 1 presence marker, the data when present, the type and the type number, and CREATOR reads
 * them back in that sequence.
 */
package com.elsavo.app.v2.widgets.hptextseparator1

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextSeparator1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextSeparator1WidgetConfig(
    val textSeparatorData: HPWidgetTextSeparator1Data? = null,
    private val type: String = "hp_text_separator_1_widget",
    private val typeInt: Int = 173
) : HPWidgetConfig() {

    override fun getViewType(): Int = this.typeInt

    override fun getUniqueKey(): String = this.type

    /**
     * If the Gson round trip fails, the copy gets null data instead of throwing. Its type and
     * typeInt are the defaults, not this instance's values.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpTextSeparator1WidgetConfig(
            // Deep copy of the data through a Gson round trip; null if that fails
            textSeparatorData = textSeparatorData?.let {
                try {
                    GsonProvider.gson.let { gson -> gson.fromJson(gson.toJson(it), HPWidgetTextSeparator1Data::class.java) }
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
     * The first int tells createFromParcel whether data bytes follow. Reading data after a 0 would
     * misalign type and typeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = this.textSeparatorData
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
        return (((this.textSeparatorData?.hashCode() ?: 0) * 31) + this.type.hashCode()) * 31 + this.typeInt
    }

    /**
     * Field-by-field equality over the same three values that hashCode mixes, so equal configs
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HpTextSeparator1WidgetConfig) {
            return false
        }
        if (this.textSeparatorData != other.textSeparatorData) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        return this.typeInt == other.typeInt
    }

    override fun toString(): String {
        return "HpTextSeparator1WidgetConfig(textSeparatorData=${this.textSeparatorData}, type=${this.type}, typeInt=${this.typeInt})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpTextSeparator1WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpTextSeparator1WidgetConfig {
                // parcel.readString()!! throws on a null string, and writeToParcel never writes
                // one for type.
                return HpTextSeparator1WidgetConfig(
                    if (parcel.readInt() == 0) null else HPWidgetTextSeparator1Data.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // Returns size null slots for Parcel to fill when it reads arrays of this type.
            override fun newArray(size: Int): Array<HpTextSeparator1WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
