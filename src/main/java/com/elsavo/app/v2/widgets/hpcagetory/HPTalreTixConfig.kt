/*
 * Holds an optional Category and the layoutConfig property that HPWidgetConfig provides, tagged
 * with a string key and an int view type. layoutConfig is not declared here, so both constructors
 * assign into the supertype's property. The Parcel layout is a presence int before each nullable
 * bean, then the bean's own writeToParcel output, then type and typeInt. The Parcel constructor
 * reads them back in that order through each bean's CREATOR. asWidget copies the category, reuses
 * the layoutConfig reference and then applies copyFrom.
 */
package com.elsavo.app.v2.widgets.hpcagetory

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPTalreTixConfig : HPWidgetConfig {
    val category: Category?
    private val type: String
    private val typeInt: Int

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Builds a copy with a copied category and the default type values.
    override fun asWidget(): HPWidgetConfig {
        // Only category goes through copy(); layoutConfig is passed as the same reference.
        val config = HPTalreTixConfig(
            category = if (category != null) category.copy() else null,
            layoutConfig = layoutConfig
        )
        config.copyFrom(this)
        return config
    }

    @JvmOverloads
    constructor(
        category: Category? = null,
        layoutConfig: LayoutConfig? = null,
        type: String = TYPE,
        typeInt: Int = TYPE_INT
    ) {
        this.category = category
        this.layoutConfig = layoutConfig
        this.type = type
        this.typeInt = typeInt
    }

    // Reads the fields in the order written by writeToParcel.
    protected constructor(parcel: Parcel) {
        // A null category is a single 0. Otherwise a 1 is followed by Category's own fields with
        // no class name, so they must be read through Category.CREATOR at this exact point.
        category =
            if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)
        layoutConfig =
            if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel)
        // type comes from a non-null String in writeToParcel, so !! only fails on a foreign or
        // corrupted parcel.
        type = parcel.readString()!!
        typeInt = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPTalreTixConfig) return false
        val that = other
        if (if (category != null) category != that.category else that.category != null) return false
        // Two null layoutConfigs count as equal; a null and a non-null one do not.
        if (if (layoutConfig != null) layoutConfig != that.layoutConfig else that.layoutConfig != null) return false
        if (type != that.type) return false
        return typeInt == that.typeInt
    }

    override fun hashCode(): Int {
        var result = if (category != null) category.hashCode() else 0
        // Mixes the same fields equals checks, counting null as 0. With both beans null, result is
        // still 0 before type and typeInt are folded in.
        result = 31 * result + if (layoutConfig != null) layoutConfig.hashCode() else 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPTalreTixConfig(category=" + category +
                ", layoutConfig=" + layoutConfig +
                ", type=" + type +
                ", typeInt=" + typeInt +
                ')'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (layoutConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The LayoutConfig writes its fields inline, matching the LayoutConfig.CREATOR read in
            // the Parcel constructor.
            layoutConfig!!.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    class Creator : Parcelable.Creator<HPTalreTixConfig> {
        override fun createFromParcel(parcel: Parcel): HPTalreTixConfig {
            return HPTalreTixConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPTalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are the defaults that getUniqueKey and getViewType return unless a caller passes
         * other values to the constructor.
         */
        const val TYPE = "hp_category_widget"
        const val TYPE_INT = 2

        @JvmField
        val CREATOR: Parcelable.Creator<HPTalreTixConfig> = Creator()
    }
}
