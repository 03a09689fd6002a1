/*
 * Holds an optional Banner, a width percentage and a corner radius, tagged with a string key and
 * an int view type. Instances come from the defaulted constructor or are rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, with an int presence
 * flag before each nullable value. asWidget builds a fresh instance whose type values fall back to
 * the defaults, then applies the inherited copyFrom. equals and hashCode cover the same five
 * fields, so equal configs hash alike.
 */
package com.elsavo.app.v2.widgets.hpbrand

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPBrandWidgetConfig : HPWidgetConfig {
    val brand: Banner?
    val widthPercentage: Double?
    val cornerRadius: Float?
    private val type: String
    /**
     * type and typeInt are only set by the constructors and are what getUniqueKey and getViewType
     * return.
     */
    private val typeInt: Int

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Builds a copy with a copied banner and the default type values.
    override fun asWidget(): HPWidgetConfig {
        val hpBrandWidgetConfig = HPBrandWidgetConfig(
            brand = if (brand != null) brand!!.copy() else null,
            widthPercentage = widthPercentage,
            cornerRadius = cornerRadius
        )
        // Runs after the constructor, so whatever copyFrom takes from this lands on top of the
        // values the constructor set.
        hpBrandWidgetConfig.copyFrom(this)
        return hpBrandWidgetConfig
    }

    @JvmOverloads
    constructor(
        brand: Banner? = null,
        widthPercentage: Double? = null,
        cornerRadius: Float? = null,
        type: String = TYPE,
        typeInt: Int = TYPE_INT
    ) {
        this.brand = brand
        this.widthPercentage = widthPercentage
        this.cornerRadius = cornerRadius
        this.type = type
        this.typeInt = typeInt
    }

    // Reads the fields in the order written by writeToParcel.
    protected constructor(parcel: Parcel) {
        // Each nullable field is preceded by an int flag: 0 means null and nothing follows, any
        // other value means the field comes next. A null brand with width 0.5 and no radius reads
        // 0, then 1 and 0.5, then 0.
        brand =
            if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel)
        widthPercentage = if (parcel.readInt() == 0) null
        else parcel.readDouble()
        cornerRadius = if (parcel.readInt() == 0) null
        else parcel.readFloat()
        // type is always written from a non-null String, so the !! only fails on a parcel that
        // writeToParcel did not produce.
        type = parcel.readString()!!
        typeInt = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPBrandWidgetConfig) return false
        val that = other
        if (brand != that.brand) return false
        if (widthPercentage != that.widthPercentage) return false
        if (if (cornerRadius != null) cornerRadius != that.cornerRadius else that.cornerRadius != null) return false
        if (type != that.type) return false
        return typeInt == that.typeInt
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme over exactly the fields equals compares, counting a null
        // field as 0.
        var result = if (brand != null) brand.hashCode() else 0
        result = 31 * result + (if (widthPercentage != null) widthPercentage.hashCode() else 0)
        result = 31 * result + if (cornerRadius != null) cornerRadius.hashCode() else 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPBrandWidgetConfig(brand=" + brand +
                ", widthPercentage=" + widthPercentage +
                ", cornerRadius=" + cornerRadius +
                ", type=" + type +
                ", typeInt=" + typeInt +
                ')'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (brand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The banner's fields are written inline with no class name, which is why the Parcel
            // constructor reads them back directly through Banner.CREATOR.
            brand.writeToParcel(dest, flags)
        }
        if (widthPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(widthPercentage)
        }
        if (cornerRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(cornerRadius)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    class Creator : Parcelable.Creator<HPBrandWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPBrandWidgetConfig {
            return HPBrandWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPBrandWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are the defaults for getUniqueKey and getViewType unless a caller passes other
         * values to the constructor.
         */
        const val TYPE = "hp_brand_widget"
        const val TYPE_INT = 131

        @JvmField
        val CREATOR: Parcelable.Creator<HPBrandWidgetConfig> = Creator()
    }
}
