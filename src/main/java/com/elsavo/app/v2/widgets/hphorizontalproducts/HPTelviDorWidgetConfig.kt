/*
 * Holds the settings for a horizontal product rail and moves them through a deep copy or an
 * Android Parcel. asWidget builds a new instance from copied strings, the copied nested widget
 * list and JSON round-tripped CTA and color objects, then calls copyFrom on it with this instance
 * as the argument. writeToParcel and CREATOR.createFromParcel must keep the same field order. Each
 * nullable Int or Boolean goes out as a presence int followed by its value, so changing the order
 * on one side alone shifts every later read. Fields declared after typeInt are not written, so
 * they come back as their defaults.
 */
package com.elsavo.app.v2.widgets.hphorizontalproducts

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import app.text.copyString
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.utilities.copyList as copyWidgets
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData

/**
 * isBottomSeparatorVisible defaults to true, while the other nullable flags default to null.
 */
data class HPTelviDorWidgetConfig(
    val hideHeader: Boolean? = null,
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val iconURL: String? = null,
    val seeAllCTA: CTA? = null,
    var categoryList: List<HPWidgetConfig>? = null,
    val isMultiline: Boolean? = null,
    val isBottomSeparatorVisible: Boolean? = true,
    val isFbtRail: Boolean? = null,
    val bottomPadding: Int? = null,
    val bgColor: String? = null,
    val topPadding: Int? = null,
    val rvTopPadding: Int? = null,
    val startPadding: Int? = null,
    val endPadding: Int? = null,
    val rvPaddingConfig: MarginsParams? = null,
    val bgColorData: ColorData? = null,
    val type: String = "HP_HORIZONTAL_PRODUCTS_WIDGET",
    val typeInt: Int = 100,
    // The offsets and paddings in px that BaseHPInteractor's rails set; the parcel does not carry
    // them.
    val titleBottomOffset: Int? = null,
    val topOffset: Int? = null,
    val sideOffset: Int? = null,
    val subTitleBottomOffset: Int? = null,
    val ctaBottomOffset: Int? = null,
    val isNested: Boolean = false,
    val headerPadding: Float? = null,
    val seeAllText: String? = null,
    val railId: String? = null,
    val margin: Float? = null,
    val contentPadding: Float? = null
) : HPWidgetConfig() {

    /**
     * Every instance built with the default type shares this key, whatever its content.
     */
    override fun getUniqueKey(): String = type


    /**
     * The positional arguments follow constructor order only through topPadding. The rest are
     * named because rvTopPadding comes before startPadding in the constructor, so a positional
     * list would swap them.
     */
    override fun asWidget(): HPWidgetConfig {
        val prod = HPTelviDorWidgetConfig(
            hideHeader,
            headerText.copyString(),
            subHeaderText.copyString(),
            iconURL.copyString(),
            // Deep copy through a JSON round trip; null when it fails
            seeAllCTA?.run {
                try {
                    val gson = GsonProvider.gson
                    gson.fromJson(gson.toJson(this), CTA::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            categoryList?.copyWidgets(),
            isMultiline,
            isBottomSeparatorVisible,
            isFbtRail,
            bottomPadding,
            bgColor.copyString(),
            topPadding,
            startPadding = startPadding,
            endPadding = endPadding,
            rvTopPadding = rvTopPadding,
            bgColorData = bgColorData?.run {
                // Same round trip as seeAllCTA: any exception leaves the copy's bgColorData null,
                // while the original keeps its value.
                try {
                    val gson = GsonProvider.gson
                    gson.fromJson(
                        gson.toJson(this),
                        ColorData::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            },
            rvPaddingConfig = rvPaddingConfig?.copy(),
            titleBottomOffset = titleBottomOffset,
            topOffset = topOffset,
            sideOffset = sideOffset,
            subTitleBottomOffset = subTitleBottomOffset,
            ctaBottomOffset = ctaBottomOffset,
            isNested = isNested,
            headerPadding = headerPadding,
            seeAllText = seeAllText.copyString(),
            railId = railId.copyString(),
            margin = margin,
            contentPadding = contentPadding
        );
        // Inside apply, this is the new copy, and the qualified this@HPTelviDorWidgetConfig passes
        // the original as the source.
        return prod.apply {
            copyFrom(this@HPTelviDorWidgetConfig)
        };
    }

    /**
     * Only headerText is compared. When newItem is another type, the right side is null, so an
     * instance whose headerText is null matches it.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return headerText == (newItem as? HPTelviDorWidgetConfig)?.headerText
    }

    /**
     * Returns the constructor value, 100 unless another is passed.
     */
    override fun getViewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a null hideHeader writes a single 0, and false writes 1 then 0. createFromParcel
     * reads a second int only after a 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hideHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideHeader) 1 else 0)
        }
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(iconURL)
        // CTA goes through writeParcelable, which needs CTA to be Parcelable and is read back with
        // readParcelable.
        parcel.writeParcelable(seeAllCTA, flags)
        // The list is written as a presence flag, then the count, then each item. The reader uses
        // the count to know how many readParcelable calls to make.
        if (categoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // categoryList is a var, so it is not smart-cast after the null check, hence the !!
            // calls.
            parcel.writeInt(categoryList!!.size)
            for (item in categoryList!!) {
                parcel.writeParcelable(item, flags)
            }
        }
        if (isMultiline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMultiline) 1 else 0)
        }
        if (isBottomSeparatorVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBottomSeparatorVisible) 1 else 0)
        }
        if (isFbtRail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFbtRail) 1 else 0)
        }
        if (bottomPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomPadding)
        }
        parcel.writeString(bgColor)
        if (topPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topPadding)
        }
        if (rvTopPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rvTopPadding)
        }
        if (startPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startPadding)
        }
        if (endPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endPadding)
        }
        // The value is written in place through its own writeToParcel rather than writeParcelable,
        // so no class name comes before it. The reader must therefore call MarginsParams.CREATOR
        // directly.
        if (rvPaddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rvPaddingConfig.writeToParcel(parcel, flags)
        }
        // ColorData must be Serializable here; it is read back with readSerializable and a cast.
        parcel.writeSerializable(bgColorData)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPTelviDorWidgetConfig> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): HPTelviDorWidgetConfig {
            // The first int is the presence flag. When it is 0 the value int is never read,
            // matching the single int that was written.
            val hideHeader = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val headerText = parcel.readString()
            val subHeaderText = parcel.readString()
            val iconURL = parcel.readString()
            // The class loader of this class is used to resolve the concrete CTA class.
            val seeAllCTA = parcel.readParcelable<CTA>(HPTelviDorWidgetConfig::class.java.classLoader)
            val categoryList: MutableList<HPWidgetConfig>? = if (parcel.readInt() == 0) {
                null
            } else {
                val subValueCount = parcel.readInt()
                val subList = ArrayList<HPWidgetConfig?>(subValueCount)
                for (subIndex in 0 until subValueCount) {
                    subList.add(parcel.readParcelable(HPTelviDorWidgetConfig::class.java.classLoader))
                }
                // Elements are taken as read, without null checks
                @Suppress("UNCHECKED_CAST")
                subList as MutableList<HPWidgetConfig>

            }
            // Same flag-then-value decoding as hideHeader.
            val isMultiline =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isBottomSeparatorVisible =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFbtRail =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Example: ints 1, 16 give 16, and a lone 0 gives null.
            val bottomPadding = if (parcel.readInt() == 0) null else parcel.readInt()
            val bgColor = parcel.readString()
            val topPadding = if (parcel.readInt() == 0) null else parcel.readInt()
            val rvTopPadding = if (parcel.readInt() == 0) null else parcel.readInt()
            val startPadding = if (parcel.readInt() == 0) null else parcel.readInt()
            val endPadding = if (parcel.readInt() == 0) null else parcel.readInt()
            val rvPaddingConfig: MarginsParams? =
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
            val bgColorData = parcel.readSerializable() as ColorData?
            val type = parcel.readString()
            val typeInt = parcel.readInt()
            // The positional order matches the constructor up to typeInt. titleBottomOffset
            // through contentPadding take their defaults, so after unparceling isNested is false
            // and those fields are null. type!! throws if the string read back is null.
            return HPTelviDorWidgetConfig(
                hideHeader,
                headerText,
                subHeaderText,
                iconURL,
                seeAllCTA,
                categoryList,
                isMultiline,
                isBottomSeparatorVisible,
                isFbtRail,
                bottomPadding,
                bgColor,
                topPadding,
                rvTopPadding,
                startPadding,
                endPadding,
                rvPaddingConfig,
                bgColorData,
                type!!,
                typeInt
            )
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<HPTelviDorWidgetConfig?> {
            return arrayOfNulls(size)
        }

    }
}
