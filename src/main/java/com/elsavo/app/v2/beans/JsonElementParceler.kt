package com.elsavo.app.v2.beans

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

/** Parcels a @Parcelize bean's JSON tree as its text, which a Parcel can hold; null stays null. */
object JsonElementParceler : Parceler<JsonElement?> {
    override fun create(parcel: Parcel): JsonElement? = parcel.readString()?.let { JsonParser.parseString(it) }

    override fun JsonElement?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
