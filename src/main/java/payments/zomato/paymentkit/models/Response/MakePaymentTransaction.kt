/*
 * Gson model for the transaction part of a make-payment reply. It carries a flow type and track id
 * with checkout and response URLs, OTP settings, UPI intent and native UPI data, polling data,
 * bank transfer details, autofill, VSC and wallet flow data. Gson fills each field from its
 * serialized key, and a missing key leaves the field null, or 0 for the OTP auth type.
 */
package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.visasingleclick.models.VSCData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.WalletInvokeFlowData

import payments.zomato.utility.datakitutils.response.PackageIntentData as UpiIntentData

class MakePaymentTransaction : Serializable {
    @Expose
    @SerializedName("flow_type")
    val flowType: String? = null

    @Expose
    @SerializedName("track_id")
    val trackId: String? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("checkout_url")
    val checkoutUrl: String? = null

    @Expose
    @SerializedName("response_url")
    val responseUrl: String? = null

    @Expose
    @SerializedName("otp_message")
    val otpMessage: String? = null

    /**
     * The type is inferred as Int from the default 0, so an absent key reads as 0 rather than
     * null.
     */
    @Expose
    @SerializedName("auth_type_otp")
    val authTypeOtp = 0

    /**
     * This is a var, unlike the other fields here, so it can be reassigned after parsing.
     */
    @Expose
    @SerializedName("poll_page_data")
    var pollingData: PollingData? = null

    /**
     * The type is PackageIntentData, imported under the local alias UpiIntentData.
     */
    @Expose
    @SerializedName("intent")
    val intent: UpiIntentData? = null

    @Expose
    @SerializedName("native_otp_details")
    val nativeOtpDetails: NativeOtpDetailsData? = null

    /**
     * This field is separate from the message in MakePaymentResponse; each reads the "message" key
     * at its own level of the JSON.
     */
    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("bank_transfer_details")
    val bankTransferDetails: BankTransferDetails? = null

    @Expose
    @SerializedName("redirection_autofill_data")
    val autofillData: AutofillData? = null

    @Expose
    @SerializedName("vsc_data")
    val vscData: VSCData? = null

    @Expose
    @SerializedName("wallet_invoke_flow_data")
    val walletInvokeFlowData: WalletInvokeFlowData? = null

    @Expose
    @SerializedName("native_upi_init_model")
    val nativeUpiInitModel: NativeUpiResponse? = null
}
