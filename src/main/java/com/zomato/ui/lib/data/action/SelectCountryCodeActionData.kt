/*
 * Gson-mapped payload for choosing a phone country code, carrying phone number text box data and
 * an id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.PhoneNumberData
import java.io.Serializable

class SelectCountryCodeActionData(
    @Expose
    @SerializedName("phone_number_text_box")
    val phoneNumberTextBox: PhoneNumberData? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null
) : Serializable {

    /**
     * A shared key string and request code for returning the selection result; both are plain val,
     * not const.
     */
    companion object {
        val resultKey = "country_code_selection_result"
        val requestCode = 1809
    }
}
