/*
 * Describes a horizontal product section (header, subheader, icon, see-all CTA, child configs and
 * a multiline flag) and carries it through copies and Parcels. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: three strings, then an int presence flag before
 * the CTA, the list and the multiline Boolean, then type and typeInt. asConfig builds a separate
 * copy, and equals and hashCode cover every constructor field. ConfigMeasurer finds the tallest
 * HorizontalProductWidget among child configs at a fixed item width.
 */
package app.telvidor

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import app.horizontalproduct.HorizontalProductWidget
import app.horizontalproduct.HorizontalProductWidgetConfig
import kotlin.math.max
import app.model2.CTA
import app.text.copyString
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class TelviDorConfig(
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val iconUrl: String? = null,
    val seeAllCta: CTA? = null,
    var categoryList: List<BaseConfig>? = null,
    val isMultiline: Boolean? = null,
    private val type: String = "HP_HORIZONTAL_PRODUCTS_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * The key is the type string, which defaults to HP_HORIZONTAL_PRODUCTS_WIDGET unless a caller
     * passes another.
     */
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * Strings go through copyString and the list through copyList, while the Boolean and type
     * fields are reused as they are; copyFrom then carries over the BaseConfig state from this
     * instance.
     */
    override fun asConfig(): BaseConfig {
        return TelviDorConfig(
            headerText = copyString(headerText),
            subHeaderText = copyString(subHeaderText),
            iconUrl = copyString(iconUrl),
            // deep copy through a JSON round trip
            seeAllCta = seeAllCta?.let { cta ->
                try {
                    val gson = Gson()
                    gson.fromJson(gson.toJson(cta), CTA::class.java)
                } catch (e: Exception) {
                    // If Gson cannot serialize or rebuild the CTA, the copy gets no see-all CTA
                    // rather than failing.
                    null
                }
            },
            categoryList = categoryList?.copyList(),
            isMultiline = isMultiline,
            type = type,
            typeInt = typeInt
        ).apply { copyFrom(this@TelviDorConfig) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable block writes 1 followed by its data, or a lone 0, so the reader knows whether
     * more data follows; reordering any write breaks createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(iconUrl)

        //cta
        seeAllCta?.let { cta ->
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        //list
        categoryList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Each child is written with its own class so the reader can rebuild the right
            // BaseConfig subtype.
            list.forEach { parcel.writeParcelable(it, flags) }
        } ?: run {
            parcel.writeInt(0)
        }

        //isMultiline
        isMultiline?.let {
            parcel.writeInt(1)
            // Written as a presence flag plus a value, so null, false and true stay distinct: null
            // gives 0, false gives 1 0, and true gives 1 1.
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }

        //type
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelviDorConfig) return false
        if (!(headerText == other.headerText
                    && subHeaderText == other.subHeaderText
                    && iconUrl == other.iconUrl
                    && seeAllCta == other.seeAllCta
                    && categoryList == other.categoryList
                    && isMultiline == other.isMultiline
                    && type == other.type
                    && typeInt == other.typeInt)
        ) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (subHeaderText?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (seeAllCta?.hashCode() ?: 0)
        result = 31 * result + (categoryList?.hashCode() ?: 0)
        result = 31 * result + (isMultiline?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPTelviDorWidgetConfig(headerText=$headerText, subHeaderText=$subHeaderText, iconURL=$iconUrl, seeAllCTA=$seeAllCta, categoryList=$categoryList, isMultiline=$isMultiline, type=$type, typeInt=$typeInt)"
    }

    /**
     * Implementers supply the item width; measureMaxHeight uses it as the exact width for each
     * measurement.
     */
    interface ConfigMeasurer {

        val products: List<BaseConfig>?
        val itemWidth: Int
        fun refresh()

        /**
         * Only HorizontalProductWidgetConfig entries count, each measured on a new widget with an
         * exact width and an unbounded height. The result is -1 when none match; heights 120 and
         * 150 give 150.
         */
        fun measureMaxHeight(context: Context, configList: List<BaseConfig>): Int = configList
            .mapNotNull { if (it is HorizontalProductWidgetConfig) it else null }
            .fold(-1) { acc, config ->
                HorizontalProductWidget(context).run {
                    bindConfig(config)
                    measure(
                        View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    max(acc, measuredHeight)
                }
            }
    }

    companion object {
        /**
         * Default for typeInt, which getType returns.
         */
        const val TYPE: Int = 100

        @JvmField
        val CREATOR = object : Parcelable.Creator<TelviDorConfig> {
            override fun createFromParcel(parcel: Parcel): TelviDorConfig {

                val headerText = parcel.readString()
                val subHeaderText = parcel.readString()
                val iconUrl = parcel.readString()

                //cta
                val seeAllCta = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null

                //list
                val categoryList = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    ArrayList<BaseConfig>(size).apply {
                        repeat(times = size) {
                            // The class loader of this class is passed so the child Parcelables
                            // can be found when they are read.
                            this.add(parcel.readParcelable<BaseConfig>(TelviDorConfig::class.java.classLoader) as BaseConfig)
                        }
                    }
                }

                //isMultiline
                val isMultiline = parcel.readInt().let {
                    // A 0 flag means no value was written, so nothing more is read for this field.
                    when (it != 0) {
                        true -> parcel.readInt() != 0
                        else -> null
                    }
                }

                // The type string and typeInt are read inside the argument list, and the arguments
                // are evaluated in order, so the string is read before the int, as they were
                // written.
                return TelviDorConfig(
                    headerText = headerText,
                    subHeaderText = subHeaderText,
                    iconUrl = iconUrl,
                    seeAllCta = seeAllCta,
                    categoryList = categoryList,
                    isMultiline = isMultiline,
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TelviDorConfig?> = arrayOfNulls(size)
        }
    }
}
