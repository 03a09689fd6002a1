/*
 * Describes a home-page widget whose on/off status and four corner radii are optional, and lets it
 * travel through a Parcel. writeToParcel and CREATOR.createFromParcel must agree field by field:
 * each nullable value is preceded by an int flag, 0 for null and 1 for present, followed by the
 * value, and then type and typeInt are written plainly. The view type and unique key given to the
 * widget system come straight from typeInt and type.
 */
package com.elsavo.app.v2.widgets.hpwhatsappnotificationstatuswidget

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWhatsappNotificationStatusWidgetConfig(
    var status: Boolean? = null,
    val topLeftRadius: Float? = null,
    val topRightRadius: Float? = null,
    val bottomLeftRadius: Float? = null,
    val bottomRightRadius: Float? = null,
    val type: String = "HP_WHATS_APP_NOTIFICATION_STATUS_WIDGET",
    val typeInt: Int = 99
) : HPWidgetConfig() {
    /**
     * With the default values this returns 99.
     */
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWhatsappNotificationStatusWidgetConfig> =
            object : Parcelable.Creator<HPWhatsappNotificationStatusWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): HPWhatsappNotificationStatusWidgetConfig {
                    return HPWhatsappNotificationStatusWidgetConfig(
                        status = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        topLeftRadius = if (parcel.readInt() == 0) null else parcel.readFloat(),
                        topRightRadius = if (parcel.readInt() == 0) null else parcel.readFloat(),
                        bottomLeftRadius = if (parcel.readInt() == 0) null else parcel.readFloat(),
                        bottomRightRadius = if (parcel.readInt() == 0) null else parcel.readFloat(),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPWhatsappNotificationStatusWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun asWidget(): HPWidgetConfig {
        // Builds a fresh instance from the five styling values passed by position, then lets
        // copyFrom carry over whatever the base class copies.
        return HPWhatsappNotificationStatusWidgetConfig(
            status, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentStatus = status
        if (currentStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (currentStatus) 1 else 0)
        }
        if (topLeftRadius == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(topLeftRadius)
        }
        if (topRightRadius == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(topRightRadius)
        }
        if (bottomLeftRadius == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(bottomLeftRadius)
        }
        if (bottomRightRadius == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(bottomRightRadius)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}
