/*
 * Holds the text and colors for a header widget as a Parcelable BaseConfig item. asConfig builds a
 * copy, getKey and getType expose the string and numeric type, and equals and hashCode cover the
 * same five values. writeToParcel and RenneNorConfigCreator.createFromParcel must stay in step:
 * each nullable color is written as a presence flag and then its value, and the reader takes the
 * same fields in the same order.
 */
package app.rennenor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import app.text.copyString
import app.widgets.BaseConfig

/**
 * type and typeInt are private and reach callers only through getKey and getType. Their defaults
 * give the string key and TYPE, which is 109.
 */
class RenneNorHeaderConfig(
    val header: String? = null,
    @ColorInt
    val headerColor: Int? = null,
    @ColorInt
    val bgColor: Int? = null,
    private val type: String = "HP_REGULAR_BUYS_HEADER_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * type and typeInt are passed, so the copy keeps them.
     */
    override fun asConfig(): BaseConfig {
        return RenneNorHeaderConfig(
            header = copyString(header),
            headerColor = headerColor,
            bgColor = bgColor,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this@RenneNorHeaderConfig) }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    /**
     * Only header is compared. A non-RenneNorHeaderConfig item gives null here, so it matches
     * when this header is also null.
     */
    override fun isSameItemType(newItem: BaseConfig): Boolean {
        return this.header == ((newItem as? RenneNorHeaderConfig)?.header)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same five values that hashCode mixes, so equal configs always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenneNorHeaderConfig) return false

        if (header != other.header) return false
        if (headerColor != other.headerColor) return false
        if (bgColor != other.bgColor) return false
        if (getKey() != other.getKey()) return false
        if (getType() != other.getType()) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier mix that counts null as 0. With header and both colors null, the
        // first three steps stay 0, so the result is 31 * type.hashCode() + 109 for the default
        // typeInt, wrapping on Int overflow.
        var result = header?.hashCode() ?: 0
        result = 31 * result + (headerColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPRenneNorHeaderWidgetConfig(header=$header, headerColor=$headerColor, bgColor=$bgColor, type=${getKey()}, typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // Each color takes one int flag, plus its value only when present. For example,
        // headerColor null and bgColor 5 write 0, 1, 5.
        if (headerColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(headerColor)
        } else {
            parcel.writeInt(0)
        }
        if (bgColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(bgColor)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val TYPE: Int = 109
        @JvmField
        val CREATOR: Parcelable.Creator<RenneNorHeaderConfig> = RenneNorConfigCreator()
    }

    class RenneNorConfigCreator : Parcelable.Creator<RenneNorHeaderConfig> {
        override fun createFromParcel(parcel: Parcel): RenneNorHeaderConfig {
            // Reads in writeToParcel order. A flag of 0 means no color int was written, so none is
            // read. The !! on type holds because writeToParcel always writes a non-null type
            // string.
            return RenneNorHeaderConfig(
                header = parcel.readString(),
                headerColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                bgColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RenneNorHeaderConfig?> {
            return arrayOfNulls(size)
        }
    }
}
