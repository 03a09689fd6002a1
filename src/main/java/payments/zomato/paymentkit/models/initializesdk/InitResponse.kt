package payments.zomato.paymentkit.models.initializesdk

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Json parsing model class
 */
class InitResponse(

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("country_data")
    val countryData: CountryData?,

    @Expose
    @SerializedName("vsc_sdk_cert")
    val vscCert: String?,

    @Expose
    @SerializedName("vsc_amount_threshold")
    val vscRepeatTxMaxAmount: String?,

    @Expose
    @SerializedName("gpay_sdk_config_json")
    val gpaySdkConfigurationString: String?

) : Serializable
