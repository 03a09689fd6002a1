/*
 * Gson model holding a country's id, English name, alpha-2 and alpha-3 codes, ISD code and flag,
 * each read from its snake_case key and null when that key is absent.
 */
package payments.zomato.paymentkit.models.initializesdk

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Json parsing model class
 */
class CountryData(

    @Expose
    @SerializedName("country_id")
    val countryId: String?,

    @Expose
    @SerializedName("country_name_en")
    val countryNameEN: String?,

    @Expose
    @SerializedName("country_alpha2_code")
    val countryAlpha2Code: String?,

    @Expose
    @SerializedName("country_alpha3_code")
    val countryAlpha3Code: String?,

    @Expose
    @SerializedName("country_isd_code")
    val countryISDCode: String?,

    @Expose
    @SerializedName("country_flag")
    val countryFlag: String?
) : Serializable {
    /**
     * Wrapper for payloads that nest the country under a "response" key: parse into this type,
     * then read responseContainer.
     */
    class Container(
        @Expose
        @SerializedName("response")
        val responseContainer: CountryData?
    )
}
