/*
 * Holds a Gson-filled response body that callers can read but not reassign, with equality based on
 * that body alone.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class SubmitReviewResponse {
    @SerializedName("response")
    var response: SubmitReviewResponseBody? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitReviewResponse) return false

        // Two instances whose bodies are both null count as equal.
        if (response != other.response) return false

        return true
    }


    // Constant hash; still consistent with equals
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubmitReviewResponsePOJO(response=$response)"
    }

}
