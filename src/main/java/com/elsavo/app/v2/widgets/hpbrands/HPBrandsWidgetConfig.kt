/*
 * Holds a header text, an optional list of nested widget configs and a nullable multiline flag,
 * tagged with a string key and an int view type. The list can mix config types: writeParcelable
 * records each element's class, and the Parcel constructor restores it with readParcelable using
 * this class's loader before casting to HPWidgetConfig. writeToParcel and the Parcel constructor
 * must keep the same field order, because the Parcel carries no field names. asWidget rebuilds the
 * object from HeaderUtils.copyList, the same header and flag, and the default type values, then
 * applies copyFrom.
 */
package com.elsavo.app.v2.widgets.hpbrands

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPBrandsWidgetConfig : HPWidgetConfig {
    val headerText: String?
    val brandList: List<HPWidgetConfig>?
    val isMultiline: Boolean?
    private val type: String
    private val typeInt: Int

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Builds a copy with a copied brand list and the default type values.
    override fun asWidget(): HPWidgetConfig {
        val hpBrandsWidgetConfig = HPBrandsWidgetConfig(
            headerText = headerText,
            brandList = if (brandList != null) HeaderUtils.copyList(
                brandList!!
            ) else null,
            isMultiline = isMultiline
        )
        // Runs after the constructor, so whatever copyFrom takes from this overrides the
        // constructor's values.
        hpBrandsWidgetConfig.copyFrom(this)
        return hpBrandsWidgetConfig
    }

    @JvmOverloads
    constructor(
        headerText: String? = null,
        brandList: List<HPWidgetConfig>? = null,
        isMultiline: Boolean? = null,
        type: String = TYPE,
        typeInt: Int = TYPE_INT
    ) {
        this.headerText = headerText
        this.brandList = brandList
        this.isMultiline = isMultiline
        this.type = type
        this.typeInt = typeInt
    }

    // Reads the fields in the order written by writeToParcel.
    protected constructor(parcel: Parcel) {
        // No presence flag is needed here because writeString and readString carry null
        // themselves.
        headerText = parcel.readString()
        // A null list is a single 0. Otherwise the layout is 1, the size, then each element; a
        // list of two brands reads 1, 2, and then two parcelables.
        brandList =
            if (parcel.readInt() == 0) null else run {
                val size = parcel.readInt()
                // A negative size from a malformed parcel makes the ArrayList constructor throw
                // IllegalArgumentException.
                val list = ArrayList<HPWidgetConfig>(size)
                // The cast throws if a stored entry comes back null or is not an HPWidgetConfig.
                for (i in 0 until size) list.add(
                    parcel.readParcelable<Parcelable>(
                        HPBrandsWidgetConfig::class.java.classLoader
                    ) as HPWidgetConfig
                )
                list
            }
        // The Boolean uses two ints. Null is just 0, false is 1 then 0, and true is 1 then 1; any
        // nonzero second int reads as true.
        isMultiline =
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        type = parcel.readString()!!
        typeInt = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPBrandsWidgetConfig) return false
        val that = other
        if (if (headerText != null) headerText != that.headerText else that.headerText != null) return false
        // List equality goes element by element and depends on order, so the same brands in a
        // different order are not equal.
        if (if (brandList != null) brandList != that.brandList else that.brandList != null) return false
        if (if (isMultiline != null) isMultiline != that.isMultiline else that.isMultiline != null) return false
        if (type != that.type) return false
        return typeInt == that.typeInt
    }

    override fun hashCode(): Int {
        var result = if (headerText != null) headerText.hashCode() else 0
        // Covers the same fields as equals with the 31-multiplier scheme, counting a null field as
        // 0, so equal configs hash alike.
        result = 31 * result + (if (brandList != null) brandList.hashCode() else 0)
        result = 31 * result + if (isMultiline != null) isMultiline.hashCode() else 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPBrandsWidgetConfig(headerText=" + headerText +
                ", brandList=" + brandList +
                ", isMultiline=" + isMultiline +
                ", type=" + type +
                ", typeInt=" + typeInt +
                ')'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        if (brandList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.brandList!!.size)
            for (hpWidgetConfig in this.brandList!!) {
                // Each element writes its class name before its data, which readParcelable needs
                // to pick the right CREATOR on the way back.
                dest.writeParcelable(hpWidgetConfig, flags)
            }
        }
        if (isMultiline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMultiline!!) 1 else 0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    class Creator : Parcelable.Creator<HPBrandsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPBrandsWidgetConfig {
            return HPBrandsWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPBrandsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TYPE = "hp_brands_widget"
        const val TYPE_INT = 130

        @JvmField
        val CREATOR: Parcelable.Creator<HPBrandsWidgetConfig> = Creator()
    }
}
