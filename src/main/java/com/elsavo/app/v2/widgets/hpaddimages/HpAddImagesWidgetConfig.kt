/*
 * Holds the configuration for one home-page widget built around HPWidgetAddImagesData, identified
 * by a type key and an integer view type. asWidget makes a fresh instance whose data is a
 * JSON-cloned copy. equals and hashCode both use the data, type and typeInt, so they stay
 * consistent. writeToParcel and CREATOR share one field order: a 0/1 presence flag, the data if
 * present, then type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpaddimages

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetAddImagesData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpAddImagesWidgetConfig @JvmOverloads constructor(
    var addImageData: HPWidgetAddImagesData? = null,
    val type: String = "hp_add_images_widget",
    val typeInt: Int = 174) : HPWidgetConfig() {
    /** Where the widget's input is uploaded, from its data. */
    var uploadUrl: String? = null


    /**
     * The new instance gets only the copied data, so its type and typeInt are the constructor
     * defaults rather than this instance's values.
     */
    override fun asWidget(): HPWidgetConfig {
        val data = addImageData
        // Deep copy through a JSON round trip; null when it fails
        val copy = if (data != null) {
            try {
                val gson = GsonProvider.gson
                gson.fromJson(gson.toJson(data), HPWidgetAddImagesData::class.java)
            } catch (ex: Exception) {
                null
            }
        } else null
        return HpAddImagesWidgetConfig(
            addImageData = copy
        ).also { it.copyFrom(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpAddImagesWidgetConfig) return false
        if (addImageData != other.addImageData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = addImageData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "HpAddImagesWidgetConfig(addImageData=$addImageData, type=$type, typeInt=$typeInt)"
    }

    /**
     * Reads in createFromParcel must follow this exact order; changing one side alone shifts every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (addImageData == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The !! is needed because addImageData is a var, so the compiler cannot smart-cast it
            // after the null check.
            addImageData!!.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpAddImagesWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpAddImagesWidgetConfig {
            // Arguments are evaluated left to right, so the flag, data, type and typeInt are read
            // in the order writeToParcel wrote them.
            return HpAddImagesWidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetAddImagesData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<HpAddImagesWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
