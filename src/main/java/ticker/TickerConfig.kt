/*
 * Holds the settings for a ticker widget: a list of child configs, a key string and an int that
 * getType returns. asConfig builds a copy with a copied ticker list, then calls copyFrom on it
 * with this instance. It can be passed through a Parcel. writeToParcel and
 * Creator.createFromParcel use the same order: the count, each child, the type string, then the
 * height int.
 */
package ticker

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class TickerConfig(
    val tickers: List<BaseConfig>,
    private val type: String = "HP_FEATURE_TICKER_WIDGET",
    private val height: Int = TYPE
) : BaseConfig() {

    override fun getKey(): String = type
    override fun getType(): Int = height
    override fun asConfig(): BaseConfig {
        // The tickers list is copied, and type and height are kept.
        val tickerConfig = TickerConfig(tickers.copyList(), type = type, height = height)
        tickerConfig.copyFrom(this)
        return tickerConfig
    }

    override fun describeContents() = 0

    /**
     * The count goes first so createFromParcel knows how many parcelables to read back. Any change
     * to this write order must be made to the reads in Creator as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tickers.size)
        for (item in tickers) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(height)
    }

    class Creator : Parcelable.Creator<TickerConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TickerConfig {
            val tickersSize = parcel.readInt()
            val tickers = ArrayList<BaseConfig?>(tickersSize)
            repeat(tickersSize) {
                tickers.add(parcel.readParcelable(TickerConfig::class.java.classLoader))
            }
            // readString returns a nullable String, so the !! throws if this slot held null.
            val type = parcel.readString()!!
            val height = parcel.readInt()
            return TickerConfig(tickers as List<BaseConfig>, type, height)
        }

        override fun newArray(size: Int): Array<TickerConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Default value for height, and so what getType returns when no height is passed.
         */
        const val TYPE: Int = 116
        @JvmField
        val CREATOR = Creator()
    }
}
