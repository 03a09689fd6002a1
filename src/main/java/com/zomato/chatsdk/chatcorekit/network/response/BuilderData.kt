/*
 * Gson model holding three optional identifiers read from page_id, journey_id and
 * journey_variable_id, with equals, hashCode and toString written out by hand over all three.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BuilderData(
    @SerializedName("page_id") @Expose val pageId: String? = null,
    @SerializedName("journey_id") @Expose val journeyId: String? = null,
    @SerializedName("journey_variable_id") @Expose val journeyVariableId: String? = null,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuilderData) return false

        // Fields are compared in order and the first mismatch returns false; two instances whose
        // three ids are all null are equal.
        if (this.pageId != other.pageId) return false
        if (this.journeyId != other.journeyId) return false
        if (this.journeyVariableId != other.journeyVariableId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null ids contribute 0, so hashes stay consistent with equals, where nulls match.
        var result = pageId?.hashCode() ?: 0
        result = 31 * result + (journeyId?.hashCode() ?: 0)
        result = 31 * result + (journeyVariableId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BuilderData(pageId=$pageId, journeyId=$journeyId, journeyVariableId=$journeyVariableId)"
    }
}
