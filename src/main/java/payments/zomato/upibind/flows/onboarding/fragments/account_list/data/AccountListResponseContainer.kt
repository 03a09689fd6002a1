/*
 * Gson target for the account-list screen response. It adds to the base onboarding response the
 * account entries, an action to run on load, an SMS verification screen and three SMS error
 * screens. Every field is nullable and stays null when its key is absent, so each must be checked
 * before use.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.data.VerificationScreenData
import payments.zomato.upibind.generic.commondata.ErrorScreen

class AccountListResponseContainer : BaseOnboardingScreenResponse() {
    @SerializedName("accounts") @Expose
    var accounts: List<AccountData>? = null

    @SerializedName("on_load_action") @Expose
    var onLoadAction: ActionItemData? = null

    @SerializedName("sms_verification_screen") @Expose
    var smsVerificationScreen: VerificationScreenData? = null

    @SerializedName("sms_next_error_screen") @Expose
    var smsNextErrorScreen: ErrorScreen? = null

    @SerializedName("sms_error_screen") @Expose
    var smsErrorScreen: ErrorScreen? = null

    @SerializedName("sms_toggle_error_screen") @Expose
    var smsToggleErrorScreen: ErrorScreen? = null
}
