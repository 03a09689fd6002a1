/*
 * Holds a comment widget's header, hint and editable text, along with a string key and an int view
 * type. asWidget clones it and passes the original to copyFrom, and the parcel code writes and
 * reads five fields in a fixed order: header, hint, text, type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpcomment

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPIxneNexConfig(
    val headerText: String? = null,
    val hintText: String? = null,
    var text: String? = null,
    private val type: String = "hp_comment_widget",
    private val typeInt: Int = 36
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // Each non-null string goes through String() + it, and nulls stay null; type and typeInt
        // are not passed, so the clone takes their defaults.
        return HPIxneNexConfig(
            headerText?.let { String() + it },
            hintText?.let { String() + it },
            text?.let { String() + it }
        ).apply { copyFrom(this@HPIxneNexConfig) }

    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * The three text fields may come back null, and only type is asserted non-null.
     */
    private constructor(parcel: Parcel) : this(
        headerText = parcel.readString(),
        hintText = parcel.readString(),
        text = parcel.readString(),
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(hintText)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPIxneNexConfig> {
        override fun createFromParcel(parcel: Parcel): HPIxneNexConfig {
            return HPIxneNexConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPIxneNexConfig?> {
            return arrayOfNulls(size)
        }
    }
}
