/*
 * Describes one product image or video entry: an image url, a video url, an optional size and a
 * selection flag, plus a view type that defaults to 104 and a unique key. equals and hashCode
 * cover all six constructor fields. asWidget produces a copy, and the two parcel methods mirror
 * each other field by field.
 */
package com.elsavo.app.v2.widgets.hpproductimage

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * size and isSelected are vars, so changing them after construction changes equals and hashCode
 * results, which matters for instances held in hashed collections or diffed lists.
 */
class HPProductImageWidgetConfig(
    val url: String? = null,
    val videoUrl: String? = null,
    var size: Int? = null,
    var isSelected: Boolean? = null,
    val type: String = "HP_PRODUCT_IMAGE_WIDGET",
    val typeInt: Int = 104
) : HPWidgetConfig(), Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPProductImageWidgetConfig) return false
        if (url != other.url) return false
        if (videoUrl != other.videoUrl) return false
        if (size != other.size) return false
        if (isSelected != other.isSelected) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * url and videoUrl go through JsonUtils.copyString. size and isSelected are boxed immutable
     * values, so they are passed as they are. copyFrom then copies the base-class state.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPProductImageWidgetConfig(
            JsonUtils.copyString(url),
            JsonUtils.copyString(videoUrl),
            size,
            isSelected
        ).apply { copyFrom(this@HPProductImageWidgetConfig) }
    }

    override fun toString(): String {
        return "HPProductImageWidgetConfig(url=$url, videoUrl=$videoUrl, size=$size, isSelected=$isSelected, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null directly, so the two urls need no presence flag of their
        // own.
        dest.writeString(url)
        dest.writeString(videoUrl)
        // A nullable Int is written as a flag followed by the value. For example, size 5 writes 1
        // then 5, and a null size writes only 0.
        if (size != null) {
            dest.writeInt(1)
            dest.writeInt(size!!)
        } else {
            dest.writeInt(0)
        }
        // The Boolean is stored as ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (isSelected != null) {
            dest.writeInt(1)
            dest.writeInt(if (isSelected == true) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPProductImageWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPProductImageWidgetConfig {
            // Arguments are read left to right, so for size and isSelected the flag int is
            // consumed before the value int. Any change to the field order in writeToParcel must
            // be repeated here.
            return HPProductImageWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPProductImageWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
