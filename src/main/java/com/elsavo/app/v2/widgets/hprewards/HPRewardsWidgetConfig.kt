/*
 * Defines the rewards widget as a config object that the widget framework identifies by a type
 * string and a view-type number. It can be duplicated through asWidget and sent between Android
 * components as a Parcelable. writeToParcel emits the fields in a fixed order, and a 0 or 1
 * presence flag comes before each nullable nested object, number or list. The Parcel constructor
 * reads them back in exactly that order, so adding, removing or reordering a field on one side
 * alone shifts every later read.
 */
package com.elsavo.app.v2.widgets.hprewards

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import app.text.copyString as deepCopy
import com.elsavo.app.v2.beans.BottomMeta
import com.elsavo.app.v2.beans.Label
import com.elsavo.app.v2.utilities.copyList as deepCopyWidgets
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Every field except type and typeInt is nullable and defaults to null, so an instance can be
 * built from partial data.
 */
data class HPRewardsWidgetConfig(
    val heading: String? = null,
    val subHeading: String? = null,
    private val wallet: Label? = null,
    val cta: CTA? = null,
    val visibleRewardTilePos: Int? = null,
    val topBgImageUrl: String? = null,
    val bottomBgImageUrl: String? = null,
    val image: String? = null,
    var tileList: List<HPWidgetConfig>? = null,
    val bottomMeta: BottomMeta? = null,
    val bgImage: String? = null,
    val bgCta: CTA? = null,

    val type: String = "hp_rewards_widget",
    val typeInt: Int = 71
) : HPWidgetConfig() {
    /**
     * With the default typeInt this returns 71.
     */
    override fun getViewType(): Int = typeInt

    /**
     * Every instance that keeps the default type returns the same key, so the key separates widget
     * kinds rather than individual instances.
     */
    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Arguments are positional and stop at bgCta, so type and typeInt are not passed and the
        // new instance takes their default values.
        val widget: HPRewardsWidgetConfig = HPRewardsWidgetConfig(
            heading.deepCopy(),
            subHeading.deepCopy(),
            wallet?.copy(),
            cta?.copy(),
            visibleRewardTilePos,
            topBgImageUrl.deepCopy(),
            bottomBgImageUrl.deepCopy(),
            image.deepCopy(),
            tileList?.deepCopyWidgets(),
            bottomMeta?.copy(),
            bgImage.deepCopy(),
            bgCta?.copy()
        )
        widget.copyFrom(this)
        return widget
    }

    /**
     * Reads mirror writeToParcel; for example, a tile list of two entries is read as flag 1, count
     * 2, then two parcelables. The suppression covers the cast of the filled list to
     * List<HPWidgetConfig>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        heading = parcel.readString(),
        subHeading = parcel.readString(),
        wallet = if (parcel.readInt() == 0) {
            null
        } else {
            // Label is read inline through its CREATOR to match wallet.writeToParcel, which writes
            // no class name as writeParcelable would.
            Label.CREATOR.createFromParcel(parcel)
        },
        cta = parcel.readParcelable(HPRewardsWidgetConfig::class.java.classLoader),
        visibleRewardTilePos = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        topBgImageUrl = parcel.readString(),
        bottomBgImageUrl = parcel.readString(),
        image = parcel.readString(),
        tileList = if (parcel.readInt() == 0) {
            null
        } else {
            // The count written after the flag sets the list size, and each slot then reads one
            // parcelable in turn.
            MutableList(parcel.readInt()) {
                parcel.readParcelable<HPWidgetConfig>(HPRewardsWidgetConfig::class.java.classLoader)
            } as List<HPWidgetConfig>
        },
        bottomMeta = if (parcel.readInt() == 0) {
            null
        } else {
            BottomMeta.CREATOR.createFromParcel(parcel)
        },
        bgImage = parcel.readString(),
        bgCta = parcel.readParcelable(HPRewardsWidgetConfig::class.java.classLoader),
        type = parcel.readString()!!,
        typeInt = parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(cta, flags)
        if (visibleRewardTilePos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visibleRewardTilePos)
        }
        parcel.writeString(topBgImageUrl)
        parcel.writeString(bottomBgImageUrl)
        parcel.writeString(image)
        // A local copy is needed because tileList is a var, which Kotlin cannot smart-cast to
        // non-null.
        val tempTileList = tileList
        if (tempTileList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tempTileList.size)
            tempTileList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (bottomMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomMeta.writeToParcel(parcel, flags)
        }
        parcel.writeString(bgImage)
        parcel.writeParcelable(bgCta, flags)
        // type is non-null and always written here, which the constructor's non-null assertion on
        // its read relies on.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * Android finds this object through the class's static CREATOR field when rebuilding an
     * instance from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HPRewardsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPRewardsWidgetConfig {
            return HPRewardsWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPRewardsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
