/*
 * Carries HPWidgetHtmlTextData for a home-page widget whose view type 159 and key come from
 * constructor defaults. asWidget rebuilds the data through Gson, so the copy shares no data object
 * with this one, and copyFrom then brings over base state. The parcel layout is a presence int,
 * the optional data, the type string and the type int, and CREATOR rebuilds the config from
 * exactly that layout.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetHtmlTextData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpHtmlTextWidgetConfig(
    val textHtml: HPWidgetHtmlTextData? = null,
    private val type: String = "hp_html_text_widget",
    private val typeInt: Int = 159
) : HPWidgetConfig() {

    override fun getViewType(): Int = this.typeInt

    override fun getUniqueKey(): String = this.type

    override fun asWidget(): HPWidgetConfig {
        return HpHtmlTextWidgetConfig(
            // Deep copy of the data through a Gson round trip; null if that fails
            textHtml = textHtml?.let {
                try {
                    // fromJson on the toJson output gives a fresh HPWidgetHtmlTextData. An
                    // exception from either step falls to the catch below.
                    GsonProvider.gson.let { gson -> gson.fromJson(gson.toJson(it), HPWidgetHtmlTextData::class.java) }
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
        val data = this.textHtml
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
        // Mixes data, type and typeInt with factor 31. A null textHtml adds 0 before the first
        // multiply.
        return (((this.textHtml?.hashCode() ?: 0) * 31) + this.type.hashCode()) * 31 + this.typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HpHtmlTextWidgetConfig) {
            return false
        }
        if (this.textHtml != other.textHtml) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        return this.typeInt == other.typeInt
    }

    override fun toString(): String {
        return "HpHtmlTextWidgetConfig(textHtml=${this.textHtml}, type=${this.type}, typeInt=${this.typeInt})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpHtmlTextWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpHtmlTextWidgetConfig {
                // A leading 0 means no data was written, so the next value read is already the
                // type string.
                return HpHtmlTextWidgetConfig(
                    if (parcel.readInt() == 0) null else HPWidgetHtmlTextData.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // Used by the Parcel machinery when it reads arrays. Each slot starts as null.
            override fun newArray(size: Int): Array<HpHtmlTextWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
