/*
 * Describes a spacer widget by its optional height, color, separator kind and two corner radii,
 * and reports its view type and key from typeInt and type. asWidget builds a fresh instance from
 * the current values and then calls copyFrom on it. The Parcel constructor and writeToParcel must
 * stay in step, reading and writing the same fields in the same order.
 */
package com.elsavo.app.v2.widgets.hpspace

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData

data class HPSpaceWidgetConfig @Keep constructor(

    val height: Int? = null,
    val color: ColorData? = null,
    val separatorType: String? = null,

    private val topLeftRadius: Int? = null,
    private val topRightRadius: Int? = null,
    val type: String = "hp_space_widget",
    val typeInt: Int = 53
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    /**
     * The key is the type string alone, so two instances with equal type share a key whatever
     * their height or color.
     */
    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the color through a JSON round trip; null if that fails
        val newColor: ColorData? = color?.let {
            try {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(color), ColorData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // type and typeInt are not passed here, so the copy gets the constructor defaults for
        // both.
        val widget = HPSpaceWidgetConfig(
            height = this.height,
            color = newColor,
            separatorType = JsonUtils.copyString(this.separatorType),
            topLeftRadius = this.topLeftRadius,
            topRightRadius = this.topRightRadius,
        )
        widget.copyFrom(this)
        return widget
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable Int is a flag
     * int, followed by the value only when the flag is non-zero. A null type string in the parcel
     * makes the !! throw.
     */
    @Keep
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        height = with(parcel) { if (readInt() == 0) null else readInt() },
        color = parcel.readSerializable() as ColorData?,
        separatorType = parcel.readString(),
        topLeftRadius = with(parcel) { if (readInt() == 0) null else readInt() },
        topRightRadius = with(parcel) { if (readInt() == 0) null else readInt() },
        type = parcel.readString()!!,
        typeInt = parcel.readInt(),
    )

    @Keep
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Encodes the nullable height: null writes a single 0, while a height of 16 writes 1
            // and then 16, two ints.
            with(height) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }

            // writeSerializable needs ColorData to be Serializable, and the reader casts the
            // result back to ColorData?.
            writeSerializable(color)
            writeString(separatorType)

            with(topLeftRadius) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }

            with(topRightRadius) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }

            writeString(type)
            writeInt(typeInt)
        }
    }

    @Keep
    override fun describeContents(): Int {
        return 0
    }


    @Keep
    companion object {

        @Keep
        @JvmField
        val CREATOR: Parcelable.Creator<HPSpaceWidgetConfig> =
            object : Parcelable.Creator<HPSpaceWidgetConfig> {
                @Keep
                override fun createFromParcel(parcel: Parcel): HPSpaceWidgetConfig {
                    return HPSpaceWidgetConfig(parcel)
                }

                @Keep
                override fun newArray(size: Int): Array<HPSpaceWidgetConfig?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
