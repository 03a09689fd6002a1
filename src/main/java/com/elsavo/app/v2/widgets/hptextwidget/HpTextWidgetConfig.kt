/*
 * Holds a TextData for a plain home-page text widget, with view type 153 and its key string as
 * defaults. The other configs call their data's own writeToParcel, but this one puts the data into
 * the parcel through Java serialization, so TextData must be Serializable. asWidget copies the
 * data with a Gson round trip, and equals and hashCode cover data, type and typeInt.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData

class HpTextWidgetConfig(
    val textData: TextData? = null,
    private val type: String = "hp_text_widget",
    private val typeInt: Int = 153
) : HPWidgetConfig() {

    override fun getViewType(): Int = this.typeInt

    override fun getUniqueKey(): String = this.type

    override fun asWidget(): HPWidgetConfig {
        return HpTextWidgetConfig(
            // Deep copy of the data through a Gson round trip; null if that fails
            textData = textData?.let {
                try {
                    // If Gson cannot turn TextData into JSON or back, the copy keeps null text
                    // instead of failing.
                    GsonProvider.gson.let { gson -> gson.fromJson(gson.toJson(it), TextData::class.java) }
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
        // writeSerializable handles null itself, so no presence flag is written. readSerializable
        // returns null for it in createFromParcel.
        dest.writeSerializable(this.textData)
        dest.writeString(this.type)
        dest.writeInt(this.typeInt)
    }

    override fun hashCode(): Int {
        return (((this.textData?.hashCode() ?: 0) * 31) + this.type.hashCode()) * 31 + this.typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HpTextWidgetConfig) {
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
        return "HpTextWidgetConfig(textData=${this.textData}, type=${this.type}, typeInt=${this.typeInt})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpTextWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpTextWidgetConfig {
                // The cast accepts the null that readSerializable yields for a null textData. Type
                // and typeInt then follow in write order.
                return HpTextWidgetConfig(
                    parcel.readSerializable() as TextData?,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HpTextWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
