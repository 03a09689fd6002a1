/*
 * Carries an id, a post body and a URL read from JSON. All three are private, so outside code can
 * only compare, hash or print an instance.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "id" lands in identifier, and toString prints it back under the name id.
 */
class BasicApiResponseData(
    @Expose
    @SerializedName("id")
    private val identifier: String? = null,
    @Expose
    @SerializedName("post_body")
    private val postBody: String? = null,
    @Expose
    @SerializedName("url")
    private val url: String? = null,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicApiResponseData) return false
        if (identifier != other.identifier) return false
        if (postBody != other.postBody) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, with a null counted as 0, so equal
     * instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = identifier?.hashCode() ?: 0
        result = 31 * result + (postBody?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BasicApiResponseData(id=$identifier, postBody=$postBody, url=$url)"
    }
}
