/*
 * Configures an exigency banner widget with an optional banner, two optional layout flags, and the
 * string key and integer view type it reports. equals, hashCode, toString and the parcel cover all
 * five constructor values. The parcel writes each nullable value behind a presence flag so that
 * createFromParcel can rebuild nulls. asWidget passes a copied banner and both flags to a new
 * instance, then calls copyFrom on it with this instance.
 */
package com.elsavo.app.v2.widgets.hpexigencybanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPExigencyBannerWidgetConfig(
    val banner: Banner? = null,
    val isZeroMarginBanner: Boolean? = null,
    val showBottomSeparator: Boolean? = null,
    val type: String = "hp_exigency_banner_widget",
    val typeInt: Int = 51
) : HPWidgetConfig(), Parcelable {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses is rather than an exact class match, so a subclass instance can compare equal; the
        // smart cast then allows direct field access below.
        if (other !is HPExigencyBannerWidgetConfig) return false
        return banner == other.banner && isZeroMarginBanner == other.isZeroMarginBanner &&
               showBottomSeparator == other.showBottomSeparator && type == other.type && typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        // A null banner or a null flag each contributes 0 to the hash.
        var result = banner.hashCode()
        result = 31 * result + isZeroMarginBanner.hashCode()
        result = 31 * result + showBottomSeparator.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // Each nullable Boolean takes one or two ints: null writes 0, false writes 1 then 0, and
        // true writes 1 then 1.
        if (isZeroMarginBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isZeroMarginBanner) 1 else 0)
        }
        if (showBottomSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showBottomSeparator) 1 else 0)
        }
        // type and typeInt come last, after all the optional parts.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPExigencyBannerWidgetConfig(banner=$banner, isZeroMarginBanner=$isZeroMarginBanner, showBottomSeparator=$showBottomSeparator, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HPExigencyBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPExigencyBannerWidgetConfig {
            // Each value int is read only when its flag is non-zero, so every field consumes
            // exactly as many ints as writeToParcel wrote; left-to-right argument order keeps the
            // fields aligned.
            return HPExigencyBannerWidgetConfig(
                if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPExigencyBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // type and typeInt are left at their defaults, so the copy reports 51 whatever this
        // instance held.
        return HPExigencyBannerWidgetConfig(
            banner?.copy(),
            isZeroMarginBanner,
            showBottomSeparator
        ).also { it.copyFrom(this) }
    }
}
