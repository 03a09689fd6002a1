/*
 * Hosts the login screens in one fragment container and signs the user in with a mobile number and
 * password. On creation it gets HpPasswordActivityVM, passes it the intent extras, attaches
 * observers to its four events and, only on a fresh start, asks it to dispatch the flow. Each
 * event then swaps the OTP, password or reset-password fragment into the container, or starts a
 * sign-in. A sign-in runs HPLoginTask: success stores the token, the logged-in flag and the user,
 * then follows the server's CTA or falls back to home with the back stack cleared.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.ActivityHpPasswordBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.saveUser
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.v2.utilities.setLoggedIn
import com.elsavo.network.HPNetworkUtil

class HpPasswordActivity : BaseHPActivity() {

    private lateinit var viewModel: HpPasswordActivityVM

    /**
     * Inflated on first access, which is setContentView in onCreate; the fragment transactions
     * read fragmentContainer.id from this same instance.
     */
    private val binding: ActivityHpPasswordBinding by lazy { inflateBinding() }

    private fun inflateBinding(): ActivityHpPasswordBinding =
        ActivityHpPasswordBinding.inflate(layoutInflater)

    // ---------------------------------------------------------------------------
    // Login
    // ---------------------------------------------------------------------------

    private fun login(mobile: String, password: String) {
        // A blank mobile or password returns silently, with no request and no toast.
        if (mobile.isBlank() || password.isBlank()) return

        HPLoginTask(this).login(mobile, password) { hpLoginTask, loginResponse ->
            if (loginResponse.isSuccess) {
                // The non-null assertion throws if a successful response carries no token.
                hpLoginTask.accessToken = loginResponse.token!!
                setLoggedIn(true)

                // Everything after the logged-in flag depends on the body; with a null body no
                // user is saved and no navigation happens, so the screen stays where it is.
                loginResponse.responseBody?.let { responseJson ->
                    val response = HPNetworkUtil.gson.fromJson(responseJson, LoginPOJO::class.java).getResponse()
                    saveUser(response?.user)

                    val ctaAction: CTAAction? = response?.cta
                    val actionType = ctaAction?.actionType
                    // A CTA with an action type takes priority over the home route, and its
                    // actionData and trackingParams are handed over as JSON strings.
                    if (actionType != null) {
                        val action = RedirectionController.RedirectionAction(
                            actionType,
                            JsonUtils.toJson(ctaAction.actionData),
                            arrayOf(),
                            JsonUtils.toJson(ctaAction.trackingParams)
                        )
                        RedirectionController.redirectActionFromActivity(this, action)
                    } else {
                        navigateHome()
                    }
                }

            } else {
                // On failure only the server-supplied toast text is shown; an error without a
                // toast gives the user no feedback.
                val errorPOJO = loginResponse.error?.error
                errorPOJO?.toast?.let { showToast(it) }
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------------

    private fun navigateHome() {
        val bundle = Bundle().apply {
            // Forwards the FireBaseData parcel from the launching intent so the home screen
            // receives it.
            putParcelable("data", intent?.getParcelableExtra<FireBaseData>("data"))
        }
        finishAffinity()   // clear entire back-stack — user cannot press Back into old screens
        RedirectionController.redirectActionFromActivity(
            this,
            RedirectionController.RedirectionAction("HOME", null, arrayOf(bundle), null)
        )
    }

    // ---------------------------------------------------------------------------
    // Observe
    // ---------------------------------------------------------------------------

    private fun observeViewModel() {
        viewModel.hpMapEvent.observe(this) {
            showOtpFragment(it)
        }
        viewModel.bundleEvent.observe(this) {
            showPasswordFragment(it)
        }
        viewModel.resetEvent.observe(this) {
            showResetPasswordFragment(it)
        }
        viewModel.signInEvent.observe(this) {
            loginWithCredentials(it)
        }
    }

    // ---------------------------------------------------------------------------
    // Fragment routing
    // ---------------------------------------------------------------------------

    private fun showOtpFragment(eventData: Pair<HPMap, Boolean>) {
        val (map, addToBackStack) = eventData
        // The Boolean decides whether Back returns to the previous fragment; the ViewModel's first
        // dispatch passes false so the opening screen is not stacked, while its public post
        // methods default to true.
        if (addToBackStack) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, HPValidateOTPFragment.createFragment(map))
                .addToBackStack("HPValidateOTPFragment")
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, HPValidateOTPFragment.createFragment(map))
                .commit()
        }
    }

    private fun showPasswordFragment(eventData: Pair<Bundle?, Boolean>) {
        val (bundle, addToBackStack) = eventData
        if (addToBackStack) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, HpPasswordFragment.newInstance(bundle))
                .addToBackStack("HpPasswordFragment")
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, HpPasswordFragment.newInstance(bundle))
                .commit()
        }
    }

    /**
     * The first value is the phone number and the second the OTP; this screen is always added to
     * the back stack, so Back returns to the screen before it.
     */
    private fun showResetPasswordFragment(data: Pair<String, String>) {
        val bundle = bundleOf(
            "PhoneNumber" to data.first,
            "OTP"         to data.second
        )
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, HpResetPasswordFragment.newInstance(bundle))
            .addToBackStack("HpResetPasswordFragment")
            .commit()
    }

    private fun loginWithCredentials(credentials: Pair<String, String>) {
        login(credentials.first, credentials.second)
    }

    // ---------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(HpPasswordActivityVM::class.java)
        // Must precede dispatchFlow, because it sets the login flow name and phone number that
        // dispatchFlow reads.
        viewModel.restoreScreenSource(intent.extras)

        // Observers are attached before dispatchFlow so the first event finds a subscriber. The
        // flow runs only on first creation; a recreated activity keeps its restored fragment.
        observeViewModel()
        if (savedInstanceState == null) {
            viewModel.dispatchFlow()
        }
    }
}
