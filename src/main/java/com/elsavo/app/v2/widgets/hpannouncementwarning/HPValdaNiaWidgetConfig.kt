/*
 * Holds the optional text, type key and view type of one home-page widget; asWidget builds a new
 * config from it, and the data travels through an Android Parcel, where the Parcel constructor
 * must read fields in the order writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPValdaNiaWidgetConfig(
    val text: String? = null,
    val type: String = "hp_announcement_warning_widget",
    val typeInt: Int = 70
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }


    override fun asWidget(): HPWidgetConfig {
        return HPValdaNiaWidgetConfig(
            text = text?.let {
                ""+it
            }
        ).apply {
            copyFrom(this@HPValdaNiaWidgetConfig)
        }
    }

    /**
     * Reads text, type and typeInt in the order writeToParcel wrote them; type is asserted
     * non-null because it is always written from a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPValdaNiaWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPValdaNiaWidgetConfig {
            return HPValdaNiaWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPValdaNiaWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
