/*
 * Holds the header, hint and current text of a comment widget config, with a string key and an int
 * type, and moves them through a Parcel. asConfig builds a copy, and the view's text watcher fills
 * that copy with the edited text before passing it on. equals and hashCode both use all five
 * values.
 */
package app.ixnenex

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

class HPIxneNexConfig(
    val headerText: String? = null,
    val hintText: String? = null,
    var text: String? = null,
    private val type: String = "hp_comment_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * The three texts are copied into the new instance, and type and typeInt are kept.
     */
    override fun asConfig(): BaseConfig {
        // copyFrom runs on the new instance after the constructor has set the five values.
        return HPIxneNexConfig(
            headerText = headerText?.let { "" + it },
            hintText = hintText?.let { "" + it },
            text = text?.let { "" + it },
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The five values are written in a fixed order, and createFromParcel reads them back in that
     * same order. Changing only one side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.headerText)
        parcel.writeString(this.hintText)
        parcel.writeString(this.text)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        /**
         * This is the default for typeInt, and getType returns it unless another value is passed
         * in.
         */
        const val TYPE: Int = 36
        @JvmField
        val CREATOR: Parcelable.Creator<HPIxneNexConfig> = IxneNexConfigCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPIxneNexConfig) return false

        return headerText == other.headerText &&
                hintText == other.hintText &&
                text == other.text &&
                getKey() == other.getKey() &&
                getType() == other.getType()
    }

    /**
     * Null texts hash to 0. With all three null, result is still 0 when the key's hash is added;
     * that sum is then multiplied by 31 and typeInt is added.
     */
    override fun hashCode(): Int {
        var result = headerText.hashCode()
        result = 31 * result + hintText.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPIxneNexConfig(" +
                "headerText=$headerText, " +
                "hintText=$hintText, " +
                "text=$text, " +
                "type=${getKey()}, " +
                "typeInt=${getType()}" +
                ")"
    }

    class IxneNexConfigCreator : Parcelable.Creator<HPIxneNexConfig> {
        override fun createFromParcel(input: Parcel): HPIxneNexConfig {
            // The type is read with !! because writeToParcel writes the non-null type field, so
            // data written there never yields null.
            return HPIxneNexConfig(
                headerText = input.readString(),
                hintText = input.readString(),
                text = input.readString(),
                type = input.readString()!!,
                typeInt = input.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPIxneNexConfig?> {
            return arrayOfNulls(size)
        }
    }
}
