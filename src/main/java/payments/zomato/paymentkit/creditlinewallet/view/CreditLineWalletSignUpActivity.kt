/*
 * Shows the credit-line sign-up screen and returns a linked wallet to the caller. In onCreate, the
 * layout is inflated, views are bound, and a view model backed by a new repository is obtained.
 * Retry and sign-up clicks are wired to it, and its two LiveData streams are observed. The
 * page-data stream switches between loader, error state and filled-in amounts. The add-wallet
 * stream drives the button's loading state. On success it ends the activity with RESULT_OK and the
 * wallet under "linked_wallet".
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineAddWalletResult
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpViewData
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel

import ui.animation.fadeIn

class CreditLineWalletSignUpActivity : BaseActivity() {
    private lateinit var creditLimitAmountText: PaymentsTextView
    private lateinit var gracePeriodMessageText: PaymentsTextView
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var signUpButton: PaymentsButtonWithLoader

    /**
     * Called only once page data has loaded, so the loader and error states keep the default
     * toolbar colour.
     */
    private fun colourToolbarAndStatusBar() {
        val statusBarColour: Int = R.color.payments_red_100

        setToolbarColour(statusBarColour)
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(statusBarColour)
    }
    
    /**
     * Must run after setContentView, or findViewById finds nothing. The lateinit fields throw if
     * they are read before this runs.
     */
    private fun setUpView() {
        creditLimitAmountText = findViewById(R.id.credit_limit_amount)
        // The grace-period message is shown in the view with id first_icon_text.
        gracePeriodMessageText = findViewById(R.id.first_icon_text)
        noContentView = findViewById(R.id.no_content_view)
        signUpButton = findViewById(R.id.sign_up_button)
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_credit_line_wallet_sign_up_activity)
        
        setUpView()

        // ViewModelProvider calls the factory only when no view model exists for this activity.
        // After a configuration change, the existing view model and its repository are reused
        // instead.
        val repository = CreditLineWalletSignUpRepository(PaymentsGlobalStore.globalService)
        val viewModel = BaseViewModelFactory {
            CreditLineWalletSingUpViewModel(
                repository,
                resources
            )
        }
        .let { viewModelFactory ->
            ViewModelProvider(this, viewModelFactory).get(CreditLineWalletSingUpViewModel::class.java)
        }

        // add listeners

        noContentView.setRetryClickListener {
            // Retry reloads the page data, which comes back through signUpDataLD.
            viewModel.fetchPageData()
        }

        signUpButton.setOnClickListener {
            // The result of sign-up comes back through addWalletLD rather than from this call.
            viewModel.signUp()
        }

        // subscribe to view data
        viewModel.signUpDataLD.observe(this, Observer { viewData ->
            when (viewData) {
                is CreditLineSignUpViewData.Success -> {
                    colourToolbarAndStatusBar()
                    // Hides the loader or error view so the loaded content shows through.
                    noContentView.setVisibility(View.GONE)
                    with(creditLimitAmountText) {
                        text = viewData.creditLineSignUpData.creditLimit
                        fadeIn()
                    }
                    with(gracePeriodMessageText) {
                        text = viewData.creditLineSignUpData.gracePeriodMessage
                        fadeIn()
                    }
                }
                CreditLineSignUpViewData.Failure -> {
                    // Passes the activity to setErrorState, so the error view can reach its retry
                    // listener set above.
                    noContentView.setErrorState(this)
                }
                CreditLineSignUpViewData.InProgress -> {
                    noContentView.showPageLoader()
                }
            }
        })

        viewModel.addWalletLD.observe(this, Observer { result ->
            when (result) {
                is CreditLineAddWalletResult.Failure -> {
                    // The button is turned back on after a failure so the user can try sign-up
                    // again.
                    signUpButton.setIsLoading(false)
                    signUpButton.isEnabled = true
                    showToast(result.message)
                }
                CreditLineAddWalletResult.InProgress -> {
                    // The button is turned off while the request runs, so repeated taps cannot
                    // start more add-wallet calls.
                    signUpButton.isEnabled = false
                    signUpButton.setIsLoading(true)
                }
                is CreditLineAddWalletResult.Success -> {
                    signUpButton.setIsLoading(false)
                    signUpButton.isEnabled = true
                    // A toast is shown only for a message that is not null and not blank. An empty
                    // success message shows nothing.
                    result.message?.let { message ->
                        if (message.isNotBlank()) {
                            showToast(message)
                        }
                    }
                    // The caller reads the linked wallet from this intent under the key
                    // "linked_wallet".
                    val intent = Intent().apply {
                        putExtra("linked_wallet", result.wallet)
                    }

                    setResult(RESULT_OK, intent)
                    // Finishing right after setResult hands RESULT_OK and the intent to the
                    // caller.
                    finish()
                }
            }
        })
    }
}
