/*
 * Wraps an optional category for one home page widget with its string key and integer view type,
 * and writes it to and reads it from an Android Parcel. asWidget builds a new instance from
 * category?.copy() and then calls copyFrom with this instance. The parcel layout is a presence
 * flag, the category, type and typeInt, and createFromParcel reads them back in that order.
 */
package com.elsavo.app.v2.widgets.hphomecategory

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPHomeTalreTixConfig(val category: Category? = null,
                                 private val type: String = "hp_home_category_widget",
                                 private val typeInt: Int = 135) : HPWidgetConfig() {

    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {
        // Only the category is passed, so the new instance keeps the default type and typeInt.
        return HPHomeTalreTixConfig(category?.copy()).apply {
            this.copyFrom(this@HPHomeTalreTixConfig)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isNuLl = category == null
        parcel.writeInt(if (isNuLl) 0 else 1)
        category?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPHomeTalreTixConfig) return false

        if (category != other.category) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPHomeTalreTixConfig(category=$category, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HPHomeTalreTixConfig> {
        override fun createFromParcel(parcel: Parcel): HPHomeTalreTixConfig {
            // The !! holds for parcels made by writeToParcel, since type is non-null when written;
            // the arguments are evaluated left to right, which matches the write order.
            return HPHomeTalreTixConfig(if (parcel.readInt() == 0) null else Category.createFromParcel(parcel), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPHomeTalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }

}
