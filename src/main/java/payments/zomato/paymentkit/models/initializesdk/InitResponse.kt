package payments.zomato.paymentkit.models.initializesdk

import java.io.Serializable

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Json parsing model class
 */
class InitResponse(

    @a_2
    @c_2("status")
    val status: String?,

    @a_2
    @c_2("country_data")
    val countryData: CountryData?,

    @a_2
    @c_2("vsc_sdk_cert")
    val vscCert: String?,

    @a_2
    @c_2("vsc_amount_threshold")
    val vscRepeatTxMaxAmount: String?,

    @a_2
    @c_2("gpay_sdk_config_json")
    val gpaySdkConfigurationString: String?

) : Serializable
