/*
 * Carries the JSON parameters of an add-address action, which are a post body string and a source,
 * plus a request code that has no JSON mapping. The hand-written equals, hashCode and toString
 * cover all three fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddAddressActionData(

    @SerializedName("post_body_params")
    @Expose
    private val postBodyParams: String? = null,

    @SerializedName("source")
    @Expose
    private var source: String? = null,

    private var activityRequestCode: Int? = null

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAddressActionData) return false

        if (postBodyParams != other.postBodyParams) return false
        if (source != other.source) return false
        if (activityRequestCode != other.activityRequestCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postBodyParams?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (activityRequestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The post body is printed under the label postbackParams.
        return "AddAddressActionData(postbackParams=$postBodyParams, source=$source, activityRequestCode=$activityRequestCode)"
    }
}
