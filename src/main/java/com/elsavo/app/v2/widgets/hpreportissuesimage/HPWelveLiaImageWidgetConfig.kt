/*
 * Describes an image widget entry of type "hp_report_issues_image_widget" (view type 87) with an
 * optional URL and close-icon flag, and moves it through an Android Parcel. The Parcel constructor
 * reads fields in the same order that writeToParcel writes them, and CREATOR sends unmarshalling
 * to that constructor.
 */
package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWelveLiaImageWidgetConfig(
    val url:String? = null,
    val showCloseIcon:Boolean? = null,
    val type: String = "hp_report_issues_image_widget",
    val typeInt: Int = 87,
): HPWidgetConfig(), Parcelable {
    /**
     * Reads must mirror writeToParcel: url, a presence int, the flag int only when presence is 1,
     * then type and typeInt. A false flag arrives as 1 then 0, and null arrives as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt()!=0 },
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // presence flag, followed by the value when present
        if(showCloseIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(showCloseIcon) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The new instance is built without type and typeInt, so the constructor defaults fill them
     * before copyFrom runs on it.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPWelveLiaImageWidgetConfig(
            url = JsonUtils.copyString(url),
            showCloseIcon = showCloseIcon
        ).apply {   copyFrom(this@HPWelveLiaImageWidgetConfig) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int {
        return typeInt
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPWelveLiaImageWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPWelveLiaImageWidgetConfig {
                return HPWelveLiaImageWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPWelveLiaImageWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
