/*
 * Carries one optional loyalty reward to TordeNixWidget and round-trips it through a Parcel. A
 * presence int written before the reward lets null be restored. equals and hashCode cover the
 * reward, key and type number, but not the base fields copied by asConfig.
 */
package app.tordenix

import android.os.Parcel
import android.os.Parcelable
import app.model2.LoyaltyReward
import app.widgets.BaseConfig

class TordeNixWidgetConfig(
    val loyaltyReward: LoyaltyReward? = null,
    private val type: String = "hp_loyalty_cash_back",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * Deep-copies the reward so later edits to the copy leave this config untouched. Base fields
     * come from copyFrom, and type and typeInt are kept.
     */
    override fun asConfig(): BaseConfig {
        val cp = TordeNixWidgetConfig(loyaltyReward = loyaltyReward?.copy(), type = type, typeInt = typeInt)
        cp.copyFrom(this)
        return cp
    }

    override fun getKey(): String = type
    override fun getType() = typeInt
    override fun describeContents() = 0

    /**
     * Equal only when reward, key and type number all match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is TordeNixWidgetConfig &&
            loyaltyReward == other.loyaltyReward &&
            type == other.getKey() &&
            typeInt == other.getType()
    }

    /**
     * A null reward adds 0 before the multiply by 31.
     */
    override fun hashCode(): Int {
        var hash = (loyaltyReward?.hashCode() ?: 0) * 31
        hash = hash + getKey().hashCode()
        hash = hash * 31 + getType()
        return hash
    }

    override fun toString(): String {
        return "HPTordeNixWidgetConfig(loyaltyReward=$loyaltyReward, type=${getKey()}, typeInt=${getType()})"
    }

    /**
     * Order is presence int, then reward data if present, then the type string and type int.
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (loyaltyReward != null) {
            parcel.writeInt(1)
            loyaltyReward.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.type)
        parcel.writeInt(typeInt)
    }

    class ConfigCreator : Parcelable.Creator<TordeNixWidgetConfig> {
        /**
         * A nonzero presence int means reward data follows. A null type string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): TordeNixWidgetConfig {
            return TordeNixWidgetConfig(
                loyaltyReward = if (parcel.readInt() != 0) LoyaltyReward.CREATOR.createFromParcel(parcel) else null,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TordeNixWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Default typeInt returned by getType.
         */
        const val TYPE: Int = 50
        @JvmField
        val CREATOR = ConfigCreator()
    }
}
