/*
 * Wraps a single BucketToken. Gson builds it through BucketDataDeserializer instead of filling the
 * token field directly. Equality and hashing depend on the token alone.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(BucketDataDeserializer::class)
class BucketData(
    @Expose
    @SerializedName("token")
    val token: BucketToken? = null

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BucketData) return false
        if (token != other.token) return false
        return true
    }

    /**
     * An instance with a null token hashes to 0.
     */
    override fun hashCode(): Int {
        return token?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BucketData(tokenData=$token)"
    }

    companion object
}
