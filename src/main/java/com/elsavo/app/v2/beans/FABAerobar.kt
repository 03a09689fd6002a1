/*
 * Holds display settings (colours, icon, corner radius, text and counter text) read by Gson from
 * capitalised keys and made Parcelable. writeToParcel and CREATOR walk the eight fields in
 * declaration order. Every field is a nullable string except cornerRadius, so it alone needs an
 * explicit presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FABAerobar(

    @SerializedName("BgColor")
    val bgColor: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("CounterBgColor")
    val counterBg: String? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Int?=null,
    @SerializedName("Text")
    val text:String?=null,
    @SerializedName("TextColor")
    val textColor:String?=null,
    @SerializedName("CounterText")
    val counterText: String?=null,
    @SerializedName("CounterTextColor")
    val counterTextColor:String?=null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(icon)
        parcel.writeString(counterBg)
        // writeInt cannot carry a null, so a 0/1 flag goes before the value: a radius of 8 writes
        // 1 then 8, and a null radius writes only 0.
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cornerRadius)
        }
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(counterText)
        parcel.writeString(counterTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FABAerobar> {
            override fun createFromParcel(parcel: Parcel): FABAerobar {
                return FABAerobar(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FABAerobar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
