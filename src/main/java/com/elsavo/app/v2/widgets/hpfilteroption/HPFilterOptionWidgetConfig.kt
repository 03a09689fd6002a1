/*
 * Describes one radio or checkbox filter option row, with its filter data, four optional corner
 * radii and an optional separator flag, and parcels it. writeToParcel writes the nested
 * FilterCapsuleData first, then the option type by enum name, then each nullable value behind an
 * int presence flag, and finally type and typeInt. createFromParcel reads the same sequence, so
 * any added field needs a matching write and read at the same position.
 */
package com.elsavo.app.v2.widgets.hpfilteroption

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.FilterCapsuleData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPFilterOptionWidgetConfig constructor(
    val filterData: FilterCapsuleData,
    val optionType: OptionType,

    val topLeftCornerRadius: Float? = null,
    val topRightCornerRadius: Float? = null,
    val bottomRightCornerRadius: Float? = null,
    val bottomLeftCornerRadius: Float? = null,
    val showBottomSeparator: Boolean? = null,

    val type: String = "hp_filter_option_widget",
    val typeInt: Int = 80
) : HPWidgetConfig() {
    /**
     * Option kinds are parcelled by name, so renaming a constant changes both what is written and
     * what valueOf accepts.
     */
    enum class OptionType {
        RadioButton,
        CheckboxButton
    }

    /**
     * Styling values are passed through unchanged, only filterData is copied, and type and typeInt
     * fall back to their defaults.
     */
    override fun asWidget(): HPFilterOptionWidgetConfig {
        return HPFilterOptionWidgetConfig(
            filterData = filterData.copy(),
            optionType = optionType,

            topLeftCornerRadius = topLeftCornerRadius,
            topRightCornerRadius = topRightCornerRadius,
            bottomRightCornerRadius = bottomRightCornerRadius,
            bottomLeftCornerRadius = bottomLeftCornerRadius,
            showBottomSeparator = showBottomSeparator
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            filterData.writeToParcel(dest, flags)
            // createFromParcel turns this back into a constant with OptionType.valueOf, which
            // throws on a name that matches no constant.
            writeString(optionType.name)

            // Example: a radius of 8f writes 1 and then 8.0, while null writes a single 0 and
            // nothing else, so the reader checks the flag before calling readFloat.
            if(topLeftCornerRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(topLeftCornerRadius)
            }

            if(topRightCornerRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(topRightCornerRadius)
            }

            if(bottomRightCornerRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(bottomRightCornerRadius)
            }

            if(bottomLeftCornerRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(bottomLeftCornerRadius)
            }

            // The nullable Boolean needs two ints: a presence flag, then 1 for true or 0 for
            // false.
            if(showBottomSeparator == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(showBottomSeparator) 1 else 0)
            }

            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPFilterOptionWidgetConfig> {
        override fun createFromParcel(parcel:  Parcel): HPFilterOptionWidgetConfig = HPFilterOptionWidgetConfig(
                filterData = FilterCapsuleData.CREATOR.createFromParcel(parcel),
                optionType = OptionType.valueOf(parcel.readString()!!),
                topLeftCornerRadius = if(parcel.readInt() == 0) null else parcel.readFloat(),
                topRightCornerRadius = if(parcel.readInt() == 0) null else parcel.readFloat(),
                bottomRightCornerRadius = if(parcel.readInt() == 0) null else parcel.readFloat(),
                bottomLeftCornerRadius = if(parcel.readInt() == 0) null else parcel.readFloat(),
                showBottomSeparator = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<HPFilterOptionWidgetConfig>(size)
    }
}
