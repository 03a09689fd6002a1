/*
 * Hosts the credit onboarding screens in one fragment container, choosing the first screen from
 * intent extras and then swapping screens as the view model emits events. onCreate sets the
 * layout, gets HPCreditOnboardVM, subscribes to its LiveData and only then adds the first
 * fragment. Later screens replace it and go on the back stack, which onBackPressed pops before
 * leaving. API errors with a data payload become a popup that opens the home tab on dismiss.
 * Errors with a toast are re-posted to errorEvent and the activity finishes; the rest go to the
 * base retry handling.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.CreditOtpLimitPopUp
import app.navigation.tabs.TabManager
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ErrorLogger
import com.elsavo.network.NetworkConstants
import com.elsavo.app.databinding.ActivityCreditOnboardBinding

class HPCreditOnboardScreensContainerActivity : BaseHPActivity() {

    /**
     * Inflated on first access in onCreate; every fragment transaction below uses its container
     * id.
     */
    private val binding: ActivityCreditOnboardBinding by lazy {
        ActivityCreditOnboardBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: HPCreditOnboardVM
    /**
     * Both details are filled only in the non-onboard branch of loadInitialFragment;
     * showTermsAndConditions reuses termsAndConditionsDetails, so it stays null when
     * load_credit_onboard_fragment was true.
     */
    private var onboardingPlanDetails: GenericPageDetails? = null
    private var termsAndConditionsDetails: GenericPageDetails? = null

    companion object {

    }

    override fun onBackPressed() {
        // The first fragment is added without a back stack entry, so once the count reaches zero
        // the activity's own back handling runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before observeViewModel, which reads this lateinit field.
        viewModel = ViewModelProvider(this).get(HPCreditOnboardVM::class.java)
        observeViewModel()
        loadInitialFragment()
    }

    override fun <DATA : Parcelable?> onRetryAction(key: String, data: DATA) {
        super.onRetryAction(key, data)
        // Retries for endpoints whose key begins with otpAlternate close the screen after the base
        // handling.
        if (key?.startsWith(NetworkConstants.Endpoints.otpAlternate) == true) {
            finish()
        }
    }

    private fun observeViewModel() {
        viewModel.apiErrorEvent.observe(this) { error -> handleErrorEvent(error) }
        // Any emission, true or false, shows a fresh CreditActivationFragment.
        viewModel.loadingState.observe(this) { showCreditActivation(it) }
        viewModel.otpRequested.observe(this) { termsAndConditionsAccepted ->
            showTermsAndConditions(termsAndConditionsAccepted)
        }
        viewModel.loadingEvent.observe(this) { isLoading -> setLoading(isLoading) }
        // handleError also writes errorEvent, so toast errors reach showError through this
        // observer.
        viewModel.errorEvent.observe(this) { errorHPError -> showError(errorHPError) }
    }

    private fun handleErrorEvent(error: HPError?) {
        val bundle = Bundle()
        handleError(bundle,error)
    }

    private fun showCreditActivation(isActivated: Boolean?) {
        val fragment = CreditActivationFragment.create()
        // Each call adds another back stack entry, so repeated emissions stack screens that back
        // presses pop one at a time.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .addToBackStack("CreditActivationFragment")
            .commit()
    }

    private fun showTermsAndConditions(termsAndConditionsAccepted: Boolean) {
        val fragment =
            CreditTermsAndConditionsFragment.newInstance(termsAndConditionsDetails, true)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .addToBackStack("CreditTermsAndConditionsFragment")
            .commit()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) progressView.show() else progressView.dismiss()
    }

    private fun loadInitialFragment() {
        // When true, the plan and terms extras are never read and CreditOnboardFragment becomes
        // the root screen.
        if (intent.getBooleanExtra("load_credit_onboard_fragment", false)) {
            val fragment = CreditOnboardFragment.create()
            supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment)
                .commit()
        } else {
            // show_plans_flow true opens CreditPlansFragment; false or absent opens the terms
            // screen.
            val isPlansFlow = intent.getBooleanExtra("show_plans_flow", false)
            onboardingPlanDetails =
                intent.getParcelableExtra("intent_onboarding_plan_data")
            termsAndConditionsDetails =
                intent.getParcelableExtra("intent_t_and_c_data")
            if (isPlansFlow) {
                val fragment =
                    CreditPlansFragment.newInstance(onboardingPlanDetails)
                supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment)
                    .commit()
            } else {
                val fragment =
                    CreditTermsAndConditionsFragment.newInstance(
                        termsAndConditionsDetails
                    )
                supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment)
                    .commit()
            }
        }
    }


    private fun showFailedModalPopUp(failedModalPopUp: GSTConsentPopupData?) {
        try {
            val otpLimitData = CreditOtpLimitPopUp.OTPLimitData(
                failedModalPopUp?.heading,
                failedModalPopUp?.subHeading,
                failedModalPopUp?.headerImage,
                failedModalPopUp?.secondaryCTA?.text
            )
            val ft = supportFragmentManager.beginTransaction()
            // Removes a popup already shown under the same tag so only one is on screen.
            val prev = supportFragmentManager.findFragmentByTag(CreditOtpLimitPopUp.TAG)
            if (prev != null) {
                ft.remove(prev).commit()
            }
            // Dismissing the popup opens the home tab and closes this activity.
            CreditOtpLimitPopUp.newInstance(otpLimitData, object : CreditOtpLimitPopUp.DismissListener{
                override fun onDismiss() {
                    redirectToHome()
                    finish()

                }

            })
                .show(supportFragmentManager, CreditOtpLimitPopUp.TAG)

        } catch (e: Exception) {
            // Failures while building or showing the popup are logged instead of propagating.
            ErrorLogger.logException(e)
        }
    }

    /**
     * Checks run in order: data payload leads to the popup, then a toast leads to errorEvent and
     * finish, and anything else goes to handleRetryError.
     */
    private fun <DATA : Parcelable?> handleError(retryData: DATA, e: HPError?)
    {
        var failedModalPopUp: GSTConsentPopupData? = null
        // Any non-null, non-JSON-null data takes the popup path and returns, even if the key is
        // missing or parsing fails; the popup is then built with null fields.
        if (e?.error?.data != null &&
            !e.error?.data!!.isJsonNull()) {
            val jsonObject = e.error?.data!!.asJsonObject
            // toString turns the element back into JSON text so Gson can parse it into
            // GSTConsentPopupData.
            val failedModalPopUpJson = jsonObject?.get("FailedModalPopUp")?.toString()
            if (failedModalPopUpJson != null) {
                try {
                    failedModalPopUp = GsonProvider.gson.fromJson(
                        failedModalPopUpJson,
                        object : TypeToken<GSTConsentPopupData>() {}.type
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            showFailedModalPopUp(failedModalPopUp)
            return
        }
        val errorMessage = e?.error?.toast
        if (errorMessage != null) {
            viewModel.errorEvent.value = e
            finish()

        } else {
            handleRetryError(retryData, e)
        }
    }
    private fun redirectToHome() {
        // Passes the simple class name of CreditIntroTab under DEFAULT_TAB_VALUE with the HOME
        // redirection.
        val requiredTab = RedirectionController.RedirectionAction2(
            "HOME",
            dataPassing = arrayOf(Bundle().apply { putString("DEFAULT_TAB_VALUE",TabManager.Tab.CreditIntroTab::class.java.simpleName) })
        )


        RedirectionController.redirectActionFromActivity(this, requiredTab)

    }


}
