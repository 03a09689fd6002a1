/*
 * Wraps an optional Credit for a management widget and supports parceling and copying it. The
 * parcel layout is a presence flag, then the credit's parcel data if any, then type and typeInt,
 * which CREATOR reads back in that order.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Credit
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditManagementWidgetConfig(
    val credit: Credit? = null,
    val type: String = "hp_credit_management_widget",
    val typeInt: Int = 38,
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (credit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                credit.writeToParcel(this, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // The copy uses Credit's own copy(), so a null credit stays null, and it takes the default
        // type and typeInt rather than this object's.
        val config = HPCreditManagementWidgetConfig(credit?.copy())
        config.copyFrom(this)
        return config
    }

    companion object CREATOR : Parcelable.Creator<HPCreditManagementWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditManagementWidgetConfig {
            return with(parcel) {
                // The flag read first decides whether Credit.CREATOR consumes the next bytes;
                // readString()!! throws if type was written as null.
                HPCreditManagementWidgetConfig(
                    if (readInt() == 0) null else Credit.CREATOR.createFromParcel(
                        parcel
                    ),
                    readString()!!,
                    readInt(),
                )
            }
        }

        override fun newArray(size: Int): Array<HPCreditManagementWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
