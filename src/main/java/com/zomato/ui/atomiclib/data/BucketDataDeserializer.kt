/*
 * Turns a JSON object's "token" string into a BucketData. It asks the registered colour-data
 * provider first, then falls back to matching ColorToken entries by their token string.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class BucketDataDeserializer : JsonDeserializer<BucketData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BucketData? {

        // asJsonObject throws if the element is not a JSON object, such as a bare string. A null
        // element gives a null object and so a null token.
        val jsonObject: JsonObject? = json?.asJsonObject
        val token = jsonObject?.get("token")?.takeIf { !it.isJsonNull }?.asString
        val bucketTokenFromProvider: BucketToken? =
            AtomicLibInit.getColorDataProvider()?.getBucketToken(token)
        // Without a provider match, fall back to the built-in color tokens
        val finalBucketData = bucketTokenFromProvider ?: ColorToken.entries.find { it.token == token }
        // An unknown or absent token still yields a BucketData, just with a null token inside.
        return BucketData(finalBucketData)
    }
}
