/*
 * Describes an offers widget: heading text and media, heading and card styling, margins, an
 * optional list of child widget configs, an optional CTA and a mutable active offer index.
 * asWidget builds a new instance from these fields. It passes strings through
 * JsonUtils.copyString, the list through copyList and the CTA through a Gson JSON round trip, then
 * applies copyFrom for base-class state. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order, with the child list encoded as a presence flag, a count and
 * then each item. equals and hashCode cover all fourteen constructor properties.
 */
package com.elsavo.app.v2.widgets.hpoffers

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.AppFonts
import com.elsavo.app.ColorRes
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Every property has a default, and activeOfferIndex is the only var, so changing it after
 * construction also changes what equals and hashCode return.
 */
class HpOffersWidgetConfig(
    val heading: String? = null,
    val headingMediaUrl: String? = null,
    val headingTextSize: Float = 20f,
    val headingFontFamily: Int = AppFonts.defaultHeadingFont,
    val cardCornerRadius: Float = 0f,
    val cardBgColor: Int = ColorRes.defaultCardBgColor,
    val cardStrokeWidth: Float = 0f,
    val cardOuterMargin: Int = 0,
    val bottomMargin: Int = 0,
    val configList: List<HPWidgetConfig>? = null,
    val cta: CTA? = null,
    var activeOfferIndex: Int = 0,
    val type: String = "hp_offers_widget",
    val typeInt: Int = 0x90
) : HPWidgetConfig(), Parcelable {
    /**
     * Returns the constructor's typeInt, so the view type follows whatever value the instance was
     * built with.
     */
    override fun getViewType(): Int = typeInt

    /**
     * Instances built with the default type all share this key.
     */
    override fun getUniqueKey(): String = type

    /**
     * Builds a new instance field by field; a null list or CTA stays null, and the active offer
     * index is carried over as is.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpOffersWidgetConfig(
            JsonUtils.copyString(heading),
            JsonUtils.copyString(headingMediaUrl),
            headingTextSize,
            headingFontFamily,
            cardCornerRadius,
            cardBgColor,
            cardStrokeWidth,
            cardOuterMargin,
            bottomMargin,
            configList?.let { configList.copyList() },
            cta?.let { nonNullCTA ->
                try {
                    // Serializing the CTA to JSON and parsing it back yields a separate CTA
                    // object; if either step throws, the copy gets a null CTA instead of failing.
                    GsonProvider.gson().run {
                        fromJson<CTA>(
                            this.toJson(nonNullCTA),
                            CTA::class.java
                        )
                    }
                } catch (_: Exception) {
                    null
                }
            },
            activeOfferIndex
        ).apply {
            // Runs after construction so base-class state from the source instance is applied onto
            // the new copy.
            copyFrom(this@HpOffersWidgetConfig)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; moving a read or a write in
     * only one of the two shifts every later field. The suppression covers casting the list built
     * with nullable elements to List<HPWidgetConfig>.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            // A leading 0 is the marker writeToParcel uses for a null list.
            null
        } else {
            arrayListOf<HPWidgetConfig?>().apply {
                // The count follows the presence flag; for example a stream holding 1, then 3,
                // then three parcelables rebuilds a three-item list.
                val size = parcel.readInt()
                repeat(size) {
                    add(
                        parcel.readParcelable(
                            HpOffersWidgetConfig::class.java.classLoader
                        )
                    )
                }
            } as List<HPWidgetConfig>
        },
        parcel.readParcelable<CTA>(HpOffersWidgetConfig::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(headingMediaUrl)
        dest.writeFloat(headingTextSize)
        dest.writeInt(headingFontFamily)
        dest.writeFloat(cardCornerRadius)
        dest.writeInt(cardBgColor)
        dest.writeFloat(cardStrokeWidth)
        dest.writeInt(cardOuterMargin)
        dest.writeInt(bottomMargin)
        // The flag keeps null and empty apart: null writes just 0, while an empty list writes 1
        // and then a count of 0.
        if (configList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(configList.size)
            configList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // writeParcelable stores the class name before the contents, which is why the reader
        // passes a class loader to readParcelable.
        dest.writeParcelable(cta, flags)
        dest.writeInt(activeOfferIndex)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpOffersWidgetConfig> {
            override fun createFromParcel(source: Parcel): HpOffersWidgetConfig {
                return HpOffersWidgetConfig(source)
            }

            override fun newArray(size: Int): Array<HpOffersWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Float fields are compared with compareTo, which treats NaN as equal to NaN and 0.0f as
     * different from -0.0f, matching Float.hashCode in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpOffersWidgetConfig) return false

        if (heading != other.heading) return false
        if (headingMediaUrl != other.headingMediaUrl) return false
        if (headingTextSize.compareTo(other.headingTextSize) != 0) return false
        if (headingFontFamily != other.headingFontFamily) return false
        if (cardCornerRadius.compareTo(other.cardCornerRadius) != 0) return false
        if (cardBgColor != other.cardBgColor) return false
        if (cardStrokeWidth.compareTo(other.cardStrokeWidth) != 0) return false
        if (cardOuterMargin != other.cardOuterMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (configList != other.configList) return false
        if (cta != other.cta) return false
        if (activeOfferIndex != other.activeOfferIndex) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Combines each field with the multiply-by-31 scheme, using 0 for null references, so
     * instances equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = heading?.hashCode() ?: 0
        result = 31 * result + (headingMediaUrl?.hashCode() ?: 0)
        result = 31 * result + headingTextSize.hashCode()
        result = 31 * result + headingFontFamily
        result = 31 * result + cardCornerRadius.hashCode()
        result = 31 * result + cardBgColor
        result = 31 * result + cardStrokeWidth.hashCode()
        result = 31 * result + cardOuterMargin
        result = 31 * result + bottomMargin
        result = 31 * result + (configList?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + activeOfferIndex
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HpOffersWidgetConfig(heading=$heading, headingMediaUrl=$headingMediaUrl, headingTextSize=$headingTextSize, headingFontFamily=$headingFontFamily, cardCornerRadius=$cardCornerRadius, cardBgColor=$cardBgColor, cardStrokeWidth=$cardStrokeWidth, cardOuterMargin=$cardOuterMargin, bottomMargin=$bottomMargin, configList=$configList, cta=$cta, activeOfferIndex=$activeOfferIndex, type=$type, typeInt=$typeInt)"
    }
}
