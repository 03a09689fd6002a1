/*
 * Holds the content of a rewards widget and flattens it into an Android Parcel and back.
 * writeToParcel and ConfigCreator.createFromParcel must walk the same field order, because the
 * parcel carries no field names. Each nullable object, the tile position and the tile list are
 * preceded by an int flag, 1 when present and 0 when null. The tile list is written as a count
 * followed by each tile. The Android framework finds the creator through the static CREATOR field.
 */
package rewards.widget

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.model2.BottomMeta
import app.model2.CTA
import app.model2.Label
import app.text.copyString
import app.widgets.BaseConfig

/**
 * tileList is the only var, so it can be replaced after construction. The private type and typeInt
 * default to a fixed string key and TYPE, and getKey and getType return them unchanged.
 */
data class RewardsWidgetConfig(
    val heading: String? = null,
    val subHeading: String? = null,
    private val wallet: Label? = null,
    val cta: CTA? = null,
    val visibleRewardTilePos: Int? = null,
    val topBgImageUrl: String? = null,
    val bottomBgImageUrl: String? = null,
    val image: String? = null,
    var tileList: List<BaseConfig>? = null,
    val bottomMeta: BottomMeta? = null,
    private val type: String = "hp_rewards_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    companion object {
        const val TYPE: Int = 71
        @JvmField
        val CREATOR = ConfigCreator()
    }

    class ConfigCreator : Parcelable.Creator<RewardsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): RewardsWidgetConfig {
            // Reads values in the same order writeToParcel writes them, and a flag int of 0 yields
            // null without reading a value. For example, a tile position of 3 is written as 1, 3
            // and read back as 3, while a null position is written as 0 alone.
            return RewardsWidgetConfig(
                heading = parcel.readString(),
                subHeading = parcel.readString(),
                wallet = if (parcel.readInt() != 0) Label.CREATOR.createFromParcel(parcel) else null,
                cta = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
                visibleRewardTilePos = if (parcel.readInt() != 0) parcel.readInt() else null,
                topBgImageUrl = parcel.readString(),
                bottomBgImageUrl = parcel.readString(),
                image = parcel.readString(),
                tileList = if (parcel.readInt() != 0) {
                    // The list is sized from the written count and filled by reading that many
                    // parcelables with this class's loader, so a count of 0 gives an empty list
                    // rather than null.
                    var count = parcel.readInt()
                    val list = ArrayList<BaseConfig>(count)
                    while (count != 0) {
                        list.add(parcel.readParcelable(RewardsWidgetConfig::class.java.classLoader))
                        count--
                    }
                    list
                } else null,
                bottomMeta = if (parcel.readInt() != 0) BottomMeta.CREATOR.createFromParcel(parcel) else null,
                type = parcel.readString() ?: "hp_rewards_widget",
                typeInt = parcel.readInt()

            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RewardsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies each field; type and typeInt are kept, and copyFrom runs
     * last.
     */
    override fun asConfig(): BaseConfig = RewardsWidgetConfig(heading.copyString(), subHeading.copyString(),wallet?.copy(),cta?.copy(),visibleRewardTilePos,topBgImageUrl.copyString(),bottomBgImageUrl.copyString(),image.copyString(),tileList?.copyList(),bottomMeta?.copy(), type = type, typeInt = typeInt).also { it.copyFrom(this) }

    /**
     * Every conditional block writes its flag before its value, and type and typeInt go last so
     * non-default keys survive the round trip. Any change of order here needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        wallet?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
        cta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
        visibleRewardTilePos?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)
        parcel.writeString(topBgImageUrl)
        parcel.writeString(bottomBgImageUrl)
        parcel.writeString(image)
        tileList?.let { list->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // writeParcelable records each tile's class, so createFromParcel can rebuild tiles of
            // different BaseConfig subtypes.
            list.forEach { parcel.writeParcelable(it,flags) }
        } ?: parcel.writeInt(0)
        bottomMeta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * Reports no special content flags for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
