/*
 * Describes a home-page categories widget: header text, a media URL, a row count, a layout config,
 * per-position spans and a nested list of child widget configs. asWidget builds a new instance
 * from the current fields, deep-copies the span list and copies the child list, then hands base
 * state across through copyFrom. writeToParcel and the CREATOR companion must keep the same field
 * order, because each nullable field is framed by a 0/1 presence int that the reader consumes
 * before the value. equals and hashCode cover the same eight fields.
 */
package com.elsavo.app.v2.widgets.hpcategories

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import app.text.copyString as normalize
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * type and typeInt default to the key and view type reported by getUniqueKey and getViewType. Both
 * are parceled and both take part in equality.
 */
data class HPCategoriesWidgetConfig(
    var headerText: String? = null,
    var mediaURL:String? = null,
    val rowCount:Int? = null,
    // Named apart on the JVM from the base config's getLayoutConfig/setLayoutConfig, which it
    // would otherwise clash with; Kotlin callers read this one.
    @get:JvmName("getCategoriesLayoutConfig") @set:JvmName("setCategoriesLayoutConfig")
    var layoutConfig: LayoutConfig? =  null,
    var positionSpansList : List<Int>? =   null,
    val categoryList : List<HPWidgetConfig>? = null,
    val type: String = "hp_categories_widget",
    val typeInt: Int = 3
) : HPWidgetConfig() {

    @Suppress("UNCHECKED_CAST")
    override fun asWidget(): HPWidgetConfig {
        // Only the two header strings pass through normalize. rowCount and layoutConfig are handed
        // over as they are, so the copy shares the same layoutConfig object with this instance.
        val result = HPCategoriesWidgetConfig(

            headerText = headerText.normalize(),
            mediaURL = mediaURL.normalize(),
            rowCount = rowCount,
            layoutConfig = layoutConfig,
            // deep copy through a JSON round trip; null if that fails
            positionSpansList = positionSpansList?.let {
                // Serializes the spans to JSON and parses them back as Array<Int>, which yields a
                // list that does not alias the source. For example, [1, 2, 2] comes back as a
                // separate list [1, 2, 2].
                try {
                    val gson = GsonProvider.getGson()
                    gson.fromJson(gson.toJson(it), Array<Int>::class.java)?.toList()
                } catch (e: Exception) {
                    null
                }
            } as List<Int>?,
            categoryList = categoryList?.copyList()
        )
        // Called on the finished copy with this as the source, after every constructor field is
        // already set.
        result.copyFrom(this)
        return result
    }
    /**
     * The key is the type string, so every instance that keeps the default type returns the same
     * key.
     */
    override fun getUniqueKey(): String = type

    override fun getViewType(): Int  = typeInt

    companion object CREATOR : Parcelable.Creator<HPCategoriesWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCategoriesWidgetConfig {
            // Reads fields in exactly the order writeToParcel writes them. For each nullable field
            // the presence int is read first, and the value is read only when that int is
            // non-zero.
            return HPCategoriesWidgetConfig(
            parcel.readString(), // headerText
            parcel.readString(), // mediaURL
            if (parcel.readInt() == 0) null else parcel.readInt(), // rowCount
            if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel), // layoutConfig
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> mutableListOf<Int>().apply {
            repeat(size) { add(parcel.readInt()) }
            } }, // positionSpansList as List<Int>
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> mutableListOf<HPWidgetConfig>().apply {
            // Children are read with this class's class loader. The !! throws if an entry comes
            // back null.
            repeat(size) { add(parcel.readParcelable<HPWidgetConfig>(HPCategoriesWidgetConfig::class.java.classLoader)!!) }
            } }, // categoryList as List<HPWidgetConfig>
            parcel.readString()!!, // type
            parcel.readInt() // typeInt
        )
    }

        override fun newArray(size: Int): Array<HPCategoriesWidgetConfig?> {
        return arrayOfNulls(size)
    }
    }
    /**
     * Compares only the fields declared in this class. These are the same fields hashCode folds
     * in, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCategoriesWidgetConfig) return false

        // contract: equal by type + type int
        if (this.type != other.type) return false
        if (this.typeInt != other.typeInt) return false

        // props: equal by all payload (including header fields)
        if (this.headerText != other.headerText) return false
        if (this.mediaURL != other.mediaURL) return false
        if (this.rowCount != other.rowCount) return false
        if (this.layoutConfig != other.layoutConfig) return false
        if (this.positionSpansList != other.positionSpansList) return false

        // deep equality via element equals; null-safe
        if (this.categoryList != other.categoryList) return false

        return true
    }

    /**
     * Nulls contribute 0. With every nullable field null, the six leading steps leave 0, so the
     * result is 31 * type.hashCode() + typeInt, which is 31 * type.hashCode() + 3 for the default.
     */
    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (mediaURL?.hashCode() ?: 0)
        result = 31 * result + (rowCount?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (positionSpansList?.hashCode() ?: 0)
        result = 31 * result + (categoryList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }
    override fun describeContents(): Int = 0
    /**
     * The layout config writes itself inline without a class name, which is why the reader calls
     * LayoutConfig.CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(mediaURL)

        // nullable values are written behind a 0/1 presence flag
        if (rowCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // rowCount = 4 writes 1 and then 4, while a null rowCount writes only 0.
            dest.writeInt(rowCount)
        }

        val config = layoutConfig
        if (config == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            config.writeToParcel(dest, flags)
        }

        // Handle List<Int>
        val spans = positionSpansList
        if (spans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(spans.size)
            spans.forEach { dest.writeInt(it) }
        }

        // Handle List<HPWidgetConfig>
        if (categoryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryList.size)
            // writeParcelable also records each child's class, so readParcelable can rebuild the
            // concrete subtype.
            categoryList.forEach { dest.writeParcelable(it, flags) }
        }

        // type and typeInt come last and are always written.
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

}
