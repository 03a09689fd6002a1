/*
 * Describes a single home-page banner widget: an optional Banner, its width share, optional start
 * and end position flags and an optional corner radius, plus the key and view type returned to the
 * widget framework. asWidget builds a fresh instance from the same field values and then calls
 * copyFrom with this as the source. writeToParcel and Creator.createFromParcel must stay in
 * lockstep, because the parcel is read strictly in the order it was written. Each nullable field
 * is preceded by an int flag so that null survives the trip.
 */
package com.elsavo.app.v2.widgets.hpbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPBannerWidgetConfig(
        val banner: Banner? = null,
        val widthPercentage: Double,
        private val isStartPosition: Boolean? = null,
        private val isEndPosition: Boolean? = null,
        val cornerRadius: Float? = null,
        private val type: String = "hp_banner_widget",
        private val typeInt: Int = 0
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // type and typeInt are not passed, so the copy uses the constructor defaults rather than
        // this instance's values.
        val w = HPBannerWidgetConfig(
            banner = this.banner?.copy(),
            widthPercentage = this.widthPercentage,
            isStartPosition = this.isStartPosition,
            isEndPosition = this.isEndPosition,
            cornerRadius = this.cornerRadius
        )
        w.copyFrom(this)
        return w
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Required methods for Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write banner
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner?.writeToParcel(parcel, flags)
        }
        
        // Write other properties
        parcel.writeDouble(widthPercentage)
        
        // A nullable Boolean is written as up to two ints, a presence flag and then 1 or 0. For
        // example, false writes 1,0, true writes 1,1, and null writes a single 0.
        if (isStartPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStartPosition) 1 else 0)
        }
        
        if (isEndPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEndPosition) 1 else 0)
        }
        
        // Uses the same presence-flag scheme as the Booleans; the float is written only when a
        // radius is set.
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    // Companion object for Parcelable.Creator
    companion object BannerCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<HPBannerWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<HPBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPBannerWidgetConfig {
            // Read banner
            val banner = if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel)
            
            // Read other properties
            val widthPercentage = parcel.readDouble()
            
            // Reads the flag first; when it is non-zero, the next int decides the value, so 1,0
            // gives false and 1,1 gives true.
            val isStartPosition = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            
            val isEndPosition = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            
            val cornerRadius = if (parcel.readInt() == 0) null else parcel.readFloat()
            
            // The !! holds for parcels from writeToParcel, which always writes the non-null type;
            // a null string here throws NullPointerException.
            val type = parcel.readString()!!
            val typeInt = parcel.readInt()
            
            return HPBannerWidgetConfig(
                banner = banner,
                widthPercentage = widthPercentage,
                isStartPosition = isStartPosition,
                isEndPosition = isEndPosition,
                cornerRadius = cornerRadius,
                type = type,
                typeInt = typeInt
            )
        }

        override fun newArray(size: Int): Array<HPBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
