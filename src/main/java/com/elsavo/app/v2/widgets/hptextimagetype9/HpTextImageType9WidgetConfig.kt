/*
 * Holds the HPWidgetTextImageType9Data for one home-page widget, and takes its view type and key
 * from the constructor defaults. asWidget gives an independent copy, isSameItem matches entries by
 * widget id, and equals and hashCode cover all three fields. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: presence flag and data, then type, then
 * typeInt.
 */
package com.elsavo.app.v2.widgets.hptextimagetype9

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType9Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType9WidgetConfig(
    val textImageData: HPWidgetTextImageType9Data? = null,
    private val type: String = "hp_text_image_9_widget",
    private val typeInt: Int = 192
) : HPWidgetConfig() {

    override fun getViewType(): Int {
        return this.typeInt
    }

    override fun getUniqueKey(): String {
        return this.type
    }

    /**
     * Matches by widgetId alone. A newItem of another class reads as a null id, so it matches only
     * when this id is null too.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return this.textImageData?.widgetId == (newItem as? HpTextImageType9WidgetConfig)?.textImageData?.widgetId
    }

    override fun asWidget(): HPWidgetConfig {
        // The copy takes the default type and typeInt. copyFrom then brings over whatever
        // base-class state HPWidgetConfig keeps.
        return HpTextImageType9WidgetConfig(
            // Deep copy of the data through a Gson round trip; null if that fails
            textImageData = textImageData?.let { data ->
                try {
                    GsonProvider.gson.let { it.fromJson(it.toJson(data), HPWidgetTextImageType9Data::class.java) }
                } catch (e: Exception) {
                    null
                }
            }
        ).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = this.textImageData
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
        // With null data this is (type.hashCode() * 31) + 192 for the default typeInt. It mixes
        // the same three fields that equals compares.
        return (((this.textImageData?.hashCode() ?: 0) * 31) + this.type.hashCode()) * 31 + this.typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HpTextImageType9WidgetConfig) {
            return false
        }
        if (this.textImageData != other.textImageData) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        return this.typeInt == other.typeInt
    }

    override fun toString(): String {
        return "HpTextImageType9WidgetConfig(textImageData=${this.textImageData}, type=${this.type}, typeInt=${this.typeInt})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpTextImageType9WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpTextImageType9WidgetConfig {
                // Reads in writeToParcel's order. The !! holds because writeToParcel always writes
                // the non-null type.
                return HpTextImageType9WidgetConfig(
                    if (parcel.readInt() == 0) null else HPWidgetTextImageType9Data.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HpTextImageType9WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
