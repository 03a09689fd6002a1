/*
 * Groups a popup's header, body, background, dismiss icon, animation and two CTA values that Gson
 * parses, and copies them across a Parcel in a fixed field order. The three nested beans are
 * written inline after a 0/1 presence int through their own writeToParcel and read back through
 * each CREATOR. The strings use writeString, and the CTA values go through writeParcelable, which
 * records their class so readParcelable can rebuild them. Reading and writing must keep the same
 * sequence, because nothing in the stream marks which field comes next.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Serves as a base model/parser for popup JSON response
 */
class PopupBaseActionData(
        @SerializedName("Header")
        val header: PopupBaseHeader? = null,
        @SerializedName("Body")
        val body: PopupBaseBody? = null,
        @SerializedName("Background")
        val background: PopupBaseBackground? = null,
        @SerializedName("DismissIcon")
        val dismissIcon: String? = null,
        @SerializedName("Animation")
        val animation: String? = null,
        @SerializedName("CTA")
        val cta: CTA? = null,
        @SerializedName("PopupAction")
        val popupAction: CTA? = null
) : Parcelable {
    /**
     * Nested beans are stored with no class name, so this constructor calls the matching CREATOR
     * directly, and it passes this class's class loader to readParcelable to resolve the CTA
     * class.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else PopupBaseHeader.CREATOR.createFromParcel(
                        parcel
                )
            },
            parcel.readInt().let {
                if (it == 0) null else PopupBaseBody.CREATOR.createFromParcel(
                        parcel
                )
            },
            parcel.readInt().let {
                if (it == 0) null else PopupBaseBackground.CREATOR.createFromParcel(
                        parcel
                )
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<CTA>(PopupBaseActionData::class.java.classLoader),
            parcel.readParcelable<CTA>(PopupBaseActionData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
        parcel.writeString(dismissIcon)
        parcel.writeString(animation)
        // cta is written before popupAction, and the constructor reads them back in that same
        // order.
        parcel.writeParcelable(cta, flags)
        parcel.writeParcelable(popupAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseActionData> {
        override fun createFromParcel(parcel: Parcel): PopupBaseActionData {
            return PopupBaseActionData(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseActionData?> {
            return arrayOfNulls(size)
        }
    }
}
