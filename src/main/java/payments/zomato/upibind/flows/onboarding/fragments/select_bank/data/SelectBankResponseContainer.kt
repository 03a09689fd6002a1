/*
 * Gson response body for the bank selection screen: on top of the shared onboarding fields, it
 * holds each section the screen is built from, with each section read from its own JSON key.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.data.VerificationScreenData

class SelectBankResponseContainer : BaseOnboardingScreenResponse() {
    /**
     * Setters are private, so Gson fills these through the backing fields while outside code can
     * only read them; any key missing from the JSON leaves its field null.
     */
    @SerializedName("popular_banks")
    @Expose
    var popularBanks: PopularBanksData? = null
        private set

    @SerializedName("search_bar")
    @Expose
    var searchBar: SearchBarData? = null
        private set

    @SerializedName("all_banks")
    @Expose
    var allBanks: AllBanksData? = null
        private set

    @SerializedName("bank_footer")
    @Expose
    var bankFooter: FooterData? = null
        private set

    @SerializedName("header_data")
    @Expose
    var headerData: BankHeaderData? = null
        private set

    @SerializedName("verification_screen")
    @Expose
    var verificationScreen: VerificationScreenData? = null
        private set
}
