/*
 * Carries an optional nudge for a credit widget, along with a string key and an int view type.
 * asWidget makes a detached copy by passing the nudge through a Gson JSON round trip, then calls
 * copyFrom on the copy with this as its source. In the parcel format, a presence int for the nudge
 * (0 absent, 1 present) comes first, then the nudge's own data, then type and typeInt.
 * createFromParcel reads them back in that same order.
 */
package com.elsavo.app.v2.widgets.hpcredittpt

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCreditTPTWidgetConfig(
        val creditTPT: Nudge? = null,
        val type: String = "HP_CREDIT_TPT_WIDGET",
        val typeInt: Int = 141
) : HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        return HPCreditTPTWidgetConfig(
                creditTPT = creditTPT?.let {
                    // If serializing or parsing throws, the copy gets a null creditTPT instead of
                    // the exception propagating.
                    try {
                        GsonProvider.gson().let { gson ->
                            gson.fromJson(gson.toJson(it), Nudge::class.java)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the nullable nudge
        if (creditTPT == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creditTPT.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCreditTPTWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditTPTWidgetConfig {
            return HPCreditTPTWidgetConfig(
                    creditTPT = if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditTPTWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCreditTPTWidgetConfig) return false

        if (creditTPT != other.creditTPT) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null nudge contributes 0 here, because Kotlin's hashCode on a nullable value returns 0
        // for null.
        var result = creditTPT.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCreditTPTWidgetConfig(creditTPT=$creditTPT, type=$type, typeInt=$typeInt)"
    }


}
