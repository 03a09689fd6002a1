/*
 * Request parameters for a single-click payment, serialized by Gson under snake_case keys. The
 * first four are required, and the transaction id, authentication data, wallet enrollment id and
 * enrollment token default to null.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SingleClickParams(
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("is_first_txn") val isFirstTransaction: String,
    @Expose @SerializedName("client_metadata_id") val clientMetadataId: String,
    @Expose @SerializedName("device_id") val deviceId: String,
    @Expose @SerializedName("partner_original_txn_id") val partnerOriginalTxnId: String? = null,
    @Expose @SerializedName("authentication_data") val authenticationData: String? = null,
    @Expose @SerializedName("wallet_enrollment_id") val walletEnrollmentId: String? = null,
    @Expose @SerializedName("enrollment_token") val enrollmentToken: String? = null
) : Serializable
