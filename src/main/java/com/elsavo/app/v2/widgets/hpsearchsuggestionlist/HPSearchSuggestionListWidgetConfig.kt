/*
 * Describes a home-page suggestion list widget made of a nullable header, an optional HPTextData
 * tag and a nullable list of nested widget configs, with view type 54 and key
 * "hp_search_suggestion_list" by default. asWidget rebuilds the instance from copies of these
 * three. The tag is cloned by serialising it to JSON with the shared Gson and parsing it back.
 * Parceling follows one fixed order: header, the tag as a Serializable, presence flag, size and
 * items, type, typeInt. createFromParcel must read the fields in exactly that order.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlist

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.HPTextData
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.utilities.copyList as deepCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchSuggestionListWidgetConfig(
    val header: String? = null,
    val tag: HPTextData? = null,
    val suggestionList: List<HPWidgetConfig>? = null,
    val type: String = "hp_search_suggestion_list",
    val typeInt: Int = 54
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the tag through a JSON round trip; null if that fails
        val tagCopy = if (tag != null) {
            try {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(tag), HPTextData::class.java)
            } catch (e: Exception) {
                // A failed round trip drops the tag instead of aborting the copy.
                null
            }
        } else {
            null
        }
        // type and typeInt are not passed, so the copy gets the defaults, 54 and
        // "hp_search_suggestion_list".
        return HPSearchSuggestionListWidgetConfig(
            JsonUtils.copyString(header),
            tagCopy,
            suggestionList?.deepCopy()
        ).apply { copyFrom(this@HPSearchSuggestionListWidgetConfig) }
    }

    companion object CREATOR : Parcelable.Creator<HPSearchSuggestionListWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchSuggestionListWidgetConfig {
            val header = parcel.readString()
            // writeSerializable only accepts Serializable values, so HPTextData is Serializable,
            // and a tag written as null reads back as null.
            val tag = parcel.readSerializable() as HPTextData?
            // Presence flag, then the size and each item
            val suggestionList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HPWidgetConfig?>(size)
                for (index in 0 until size) {
                    // writeParcelable stores each item's class name, so this class's loader must
                    // be able to resolve every nested subclass.
                    list.add(parcel.readParcelable(HPSearchSuggestionListWidgetConfig::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as List<HPWidgetConfig>
            }
            // Named arguments are still evaluated in the order written, so type is read before
            // typeInt, which matches writeToParcel.
            return HPSearchSuggestionListWidgetConfig(
                header = header,
                tag = tag,
                suggestionList = suggestionList,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchSuggestionListWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(header)
            writeSerializable(tag)
            if (suggestionList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(suggestionList.size)
                for (item in suggestionList) {
                    writeParcelable(item, flags)
                }
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

}
