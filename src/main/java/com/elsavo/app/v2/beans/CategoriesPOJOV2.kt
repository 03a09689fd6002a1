/*
 * Wraps one CategoriesResponseV2 under the JSON key "response" as a public property and makes it
 * parcelable. Serialization writes a 0 or 1 presence int followed by the nested response's data.
 * The Parcel constructor reads the int first and yields null on 0 without reading further.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * JvmName renames the generated JVM getter to responseValue, which stops it from clashing with the
 * explicitly declared getResponse that has the same signature.
 */
data class CategoriesPOJOV2(  @SerializedName("response")
@get:JvmName("responseValue") val response: CategoriesResponseV2? = null):Parcelable {
    /**
     * Gson fills the field by reflection under the key "response". Kotlin callers read the
     * property, Java callers this getter.
     */
    fun getResponse(): CategoriesResponseV2? {
        return response
    }



    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CategoriesResponseV2.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesPOJOV2> {
        override fun createFromParcel(parcel: Parcel): CategoriesPOJOV2 {
            return CategoriesPOJOV2(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesPOJOV2?> {
            return arrayOfNulls(size)
        }
    }


}
