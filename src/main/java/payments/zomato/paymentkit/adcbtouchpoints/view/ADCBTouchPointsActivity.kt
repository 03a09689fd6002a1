/*
 * Shows touchpoint details for a card payment and sends the user on to CVV entry or the terms.
 * onCreate builds the repository and ViewModel from the payment request and card extras, then
 * binds the layout. It then observes the ViewModel's title, CVV-page request, terms message, terms
 * click and close signal. The CVV outcome returns through onActivityResult to the ViewModel, and
 * the close signal ends the screen with a result.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.repository.ADCBTouchPointsRepository
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModelFactory
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.databinding.PaymentsAdcbTouchpointsActivityBinding
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment

class ADCBTouchPointsActivity : BaseActivity() {

    companion object {
        /**
         * Links the CVV page launched in onCreate to its result in onActivityResult.
         */
        const val REQUEST_CODE_CVV_PAGE = 100
    }

    private lateinit var viewModel: ADCBTouchPointsViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored. A CVV result other than RESULT_OK, such as
        // a cancel, closes this screen.
        if (requestCode == REQUEST_CODE_CVV_PAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.handleSuccessFromCVVPage()
                else -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_adcb_touchpoints_activity)
        track("SDKADCBPageOpened")

        // Both extras are required, because the non-null casts fail if either one is missing or
        // has another type.
        val paymentRequest = intent?.extras?.getSerializable("payment_request") as PaymentRequest
        val card = intent?.extras?.getSerializable("card") as ZCard
        val service = PaymentsGlobalStore.globalService
        val repository = ADCBTouchPointsRepository(service)

        // ViewModelProvider returns the existing ViewModel after a configuration change, so the
        // factory and its arguments are used only when none exists yet.
        viewModel = ViewModelProvider(
            this, ADCBTouchPointsViewModelFactory(
                this,
                paymentRequest,
                card,
                repository
            )
        ).get(ADCBTouchPointsViewModel::class.java)

        val binding = PaymentsAdcbTouchpointsActivityBinding.bind(findViewById(R.id.adcb_container))
        binding.setViewmodel(viewModel)
        // Setting the lifecycle owner lets LiveData used in the layout's bindings refresh the
        // views.
        binding.setLifecycleOwner(this)

        viewModel.title.observe(this, Observer {
            setTitle(it)
        })
        viewModel.openCVVPage.observe(this, EventObserver<Unit> {
            // Builds the CVV page from the card and the transaction amount, and starts it for
            // result under REQUEST_CODE_CVV_PAGE.
            val minCVVPageBundle = PaymentHandler.getPaymentMethodHandler().getMinimumCVVPageBundle(card, paymentRequest.transactionAmount)
            val cvvIntent = Intent(this, PaymentsFragmentContainerActivity::class.java)
            cvvIntent.putExtras(minCVVPageBundle)
            startActivityForResult(cvvIntent, REQUEST_CODE_CVV_PAGE)
        })
        viewModel.termsMessage.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                // The message t is set first and the label is appended after it, so the text reads
                // message then link; a null t shows only the link. The whole label, leading space
                // included, is one clickable span drawn red without an underline.
                val termsText = SpannableString(" " + getString(R.string.payments_TnC))
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.termsClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = resources.getColor(R.color.payments_red_500)
                    }
                }
                termsText.setSpan(clickableSpan, 0, termsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.terms.text = t
                binding.terms.append(termsText)
                // LinkMovementMethod is what lets the ClickableSpan receive taps, and the
                // transparent highlight hides the tap background.
                binding.terms.movementMethod = LinkMovementMethod.getInstance()
                binding.terms.highlightColor = Color.TRANSPARENT
            }
        })
        viewModel.openTermsWebView.observe(this, EventObserver<String> {
            track("SDKADCBTermsClicked")
            val im = GenericWebViewFragment.InstructionIM(it)
            // The web view goes into the terms_fragment container and onto the back stack, so Back
            // removes it instead of finishing the activity.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.terms_fragment, GenericWebViewFragment.getInstance(im), "GenericWebViewFragment")
                .addToBackStack(null).commit()
        })
        viewModel.closeADCBView.observe(this, Observer {
            // The close value's toString() is stored under "touchpoint" in a HashMap extra, and
            // the screen then finishes with RESULT_OK.
            val eligibilityInfo = HashMap<String, String>()
            eligibilityInfo["touchpoint"] = it.toString()
            val intent = Intent().apply {
                putExtra("extra_eligibility_info", eligibilityInfo)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }
}
