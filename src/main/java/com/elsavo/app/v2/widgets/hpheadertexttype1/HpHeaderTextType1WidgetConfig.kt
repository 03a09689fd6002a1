/*
 * Holds the settings for a home-page header-text widget with optional HPHeaderTextWidget1Data and
 * writes them to a Parcel. Its view type and unique key are read from typeInt and type, asWidget
 * returns a deep copy, and equals and hashCode cover data, type and typeInt together.
 * writeToParcel and the Parcel constructor share one order: a 0/1 presence flag, the data body
 * when present, then type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpheadertexttype1

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPHeaderTextWidget1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpHeaderTextType1WidgetConfig(
    var data: HPHeaderTextWidget1Data? = null,
    val type: String = "hp_header_text_type_1_widget",
    val typeInt: Int = 181
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Deep copy through a Gson round trip; type and typeInt fall back to their defaults.
    override fun asWidget(): HPWidgetConfig {
        return HpHeaderTextType1WidgetConfig(data = data?.let { d ->
            try {
                val gson = GsonProvider.gson
                gson.fromJson(gson.toJson(d), HPHeaderTextWidget1Data::class.java)
            } catch (e: Exception) {
                // On any exception the copy is built with null data, so a serialization problem
                // never escapes asWidget.
                null
            }
        }).apply {
            // Applied to the copy after construction, with the original passed in as the source.
            copyFrom(this@HpHeaderTextType1WidgetConfig)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpHeaderTextType1WidgetConfig) return false

        if (data != other.data) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes as 0, so with null data the result works out to 31 * type.hashCode() +
        // 181 when the defaults are used.
        var result = data?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HpHeaderTextType1WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpHeaderTextType1WidgetConfig {
                return HpHeaderTextType1WidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HpHeaderTextType1WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * Reads in the order writeToParcel writes, and readString()!! throws if no type string is
     * present at that position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPHeaderTextWidget1Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt())
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The 0/1 flag is needed because the data body carries no null marker of its own.
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flag)

        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HpHeaderTextType1WidgetConfig(data=$data, type=$type, typeInt=$typeInt)"
    }

}
