package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Json parsing model class
 */
class CountryData(

    @a_2
    @c_2("country_id")
    val countryId: String?,

    @a_2
    @c_2("country_name_en")
    val countryNameEN: String?,

    @a_2
    @c_2("country_alpha2_code")
    val countryAlpha2Code: String?,

    @a_2
    @c_2("country_alpha3_code")
    val countryAlpha3Code: String?,

    @a_2
    @c_2("country_isd_code")
    val countryISDCode: String?,

    @a_2
    @c_2("country_flag")
    val countryFlag: String?
) {
    /**
     * Wrapper matching a payload that nests the country data under the "response" key.
     */
    class Container(
        @a_2
        @c_2("response")
        val responseContainer: CountryData?
    )
}
