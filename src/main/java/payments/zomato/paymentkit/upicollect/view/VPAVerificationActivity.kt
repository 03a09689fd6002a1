/*
 * Shows a UPI collect verification screen while a payment's status is watched, then returns the
 * verification result to the caller. Callers launch it through startActivityForResult with an
 * InitModel and a PollingData as extras. onCreate finds the views, titles the screen from the
 * polling data, and builds a PaymentVerificationViewModel whose status LiveData closes the screen
 * on status 0 or 1. It then builds a page view model whose LiveData values (timer, progress,
 * texts, instructions, image) are copied into the views. Views must be found before observers
 * write to them, and pollingData must be read before setUpViewModel fills the page from it.
 */
package payments.zomato.paymentkit.upicollect.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.getBoldSpannedString
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.viewmodel.VPAVerificationActivityViewModel
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.view.PaymentVerificationActivity
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel
import paymentbinding.setImageOrVanish

class VPAVerificationActivity : PaymentVerificationActivity() {
    /**
     * Set only in setUpActionBar; stays null when the extra is missing or has another type, and
     * then the page is never filled.
     */
    private var pollingData: PollingData? = null
    private var vpaVerificationActivityViewModel: VPAVerificationActivityViewModel? = null

    private var timerText: PaymentsTextView? = null
    private var description1: PaymentsTextView? = null
    private var header: PaymentsTextView? = null
    private var instructions: PaymentsTextView? = null
    private var image: ImageView? = null
    private var description2: PaymentsTextView? = null
    private var progressBar: ProgressBar? = null

    companion object {
        private const val INIT_MODEL = "init_model"
        /**
         * Public because callers read the verification result under this key from the returned
         * intent; the two other keys are only read inside this class.
         */
        const val COMM_MODEL = "comm_model"
        private const val POLLING_DATA = "polling_data"

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            initModel: InitModel,
            pollingData: PollingData,
            requestCode: Int
        ) {
            val verificationIntent = Intent(activity, VPAVerificationActivity::class.java)
            verificationIntent.putExtra(INIT_MODEL, initModel)
            verificationIntent.putExtra(POLLING_DATA, pollingData)
            // The caller gets the result in its onActivityResult under the given requestCode.
            activity.startActivityForResult(verificationIntent, requestCode)
        }
    }

    // Payment statuses 0 and 1 end the verification flow
    private val statusObserver = Observer<Int> { status ->
        when (status) {
            0,
            1 -> {
                setResultAndFinish()
            }
        }
    }

    override fun getTrackId(): String {
        // The safe cast turns a missing or differently typed extra into an empty track id instead
        // of throwing.
        val data = intent.extras?.get(INIT_MODEL) as? InitModel
        return data?.trackId ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, or the findViewById calls in setUpView find nothing.
        setContentView(R.layout.renamedactivity_vpa_verification)
        setUpView()
        setUpActionBar()
        setUpVerifyPaymentStatus()
        setUpViewModel()
        setUpObservers()
    }

    private fun setUpActionBar() {
        // This check guards the plain cast on the next line. A PollingData with a null title sets
        // an empty title.
        if (intent.extras?.get(POLLING_DATA) is PollingData) {
            pollingData = intent.extras?.get(POLLING_DATA) as PollingData
            pollingData?.let { data -> title = data.title ?: "" }
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle. Most skip null values; the description2
     * and image observers handle null themselves.
     */
    private fun setUpObservers() {

        vpaVerificationActivityViewModel?.getTimerText()?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                t?.let {
                    timerText?.text = it
                }
            }
        })
        vpaVerificationActivityViewModel?.getProgressBarMaxValue()?.observe(this, object : Observer<Int> {
            override fun onChanged(value: Int?) {
                value?.let {
                    progressBar?.max = it
                }
            }

        })
        vpaVerificationActivityViewModel?.getProgressBarValue()?.observe(this, object : Observer<Int> {
            override fun onChanged(value: Int?) {
                value?.let {
                    progressBar?.progress = it.toInt()
                }
            }

        })
        vpaVerificationActivityViewModel?.getHeaderText()?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                t?.let {
                    header?.text = it
                }
            }

        })
        vpaVerificationActivityViewModel?.getDescription1Text()?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                t?.let {
                    description1?.text = it
                }
            }

        })
        vpaVerificationActivityViewModel?.getDescription2Text()?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Null or empty text hides description2. Any other text is bolded through
                // getBoldSpannedString in grey 900 and shown.
                if (!TextUtils.isEmpty(t)) {
                    description2?.apply {
                        text = getBoldSpannedString(t?:"" , ContextCompat.getColor(this@VPAVerificationActivity,
                            R.color.payments_grey_900 ))
                        visibility = View.VISIBLE
                    }
                } else {
                    description2?.visibility = View.GONE
                }
            }
        })
        // An empty list hides the instruction block entirely.
        vpaVerificationActivityViewModel?.getInstructionsList()?.observe(this, object : Observer<List<String?>> {
            override fun onChanged(t: List<String?>) {
                if (t.isEmpty()){
                    instructions?.visibility = View.GONE
                } else {

                    val spaceSpan = SpannableStringBuilder()
                    // The bullet gap in pixels, read from a dimension resource so it scales with
                    // screen density.
                    val spacing = resources.getDimensionPixelOffset(R.dimen.bullet_list_item_horizontal_padding)
                    for ((index, item) in t.withIndex()) {
                        // A null item becomes an empty string with a zero-length bullet span. For
                        // example, ["A", null, "B"] yields "A", a blank bulleted entry, then "B",
                        // with separators between them.
                        val spannableItem = SpannableString (item?:"")
                        spannableItem.setSpan(BulletSpan(
                          spacing), 0, item?.length?:0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spaceSpan.append(spannableItem)
                        // Separators go only between items. With 3 items they follow indices 0 and
                        // 1, so the text never ends in blank lines.
                        if (index + 1 < t.size) {
                            spaceSpan.append("\n\n")
                        }
                    }
                    instructions?.visibility = View.VISIBLE
                    instructions?.text = spaceSpan
                }
            }
        })
        vpaVerificationActivityViewModel?.getImageUrl()?.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                image?.setImageOrVanish(t)
            }
        })
    }


    override fun setResultAndFinish() {
        val resultIntent = Intent()
        resultIntent.putExtra(COMM_MODEL, verificationViewModel.getVerificationResult())
        // The result code here is always RESULT_OK; the outcome travels in the COMM_MODEL extra,
        // so callers must inspect that extra.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setUpVerifyPaymentStatus() {
        if (intent.extras?.get(INIT_MODEL) is InitModel) {

            val initModel = intent.extras?.get(INIT_MODEL) as InitModel
            val repo = PaymentVerificationRepository(PaymentStatusFetcherImpl(), initModel)
            // The inherited repository is assigned before the factory below runs, because the
            // factory lambda reads it when the view model is first created.
            repository = repo
            val factory = BaseViewModelFactory {
                PaymentVerificationViewModel(
                    repository, initModel, application.resources)
            }
            // On a recreated activity the provider returns the retained view model, and the
            // factory does not run again.
            val viewModel = ViewModelProvider(this, factory)
                .get(PaymentVerificationViewModel::class.java)
            verificationViewModel = viewModel
            // LiveData sends the latest status when the activity starts. A retained model already
            // holding 0 or 1 therefore finishes the screen at once.
            verificationViewModel.paymentStatusLD.observe(this, statusObserver)
        }
    }

    private fun setUpView() {
        progressBar = findViewById(R.id.VPAProgressBar)
        timerText = findViewById(R.id.VPAVerificationTimer)
        description1 = findViewById(R.id.VPADescription1)
        header = findViewById(R.id.VPAHeader)
        instructions = findViewById(R.id.VPAInstructionsMessage)
        image = findViewById(R.id.VPAImageView)
        description2 = findViewById(R.id.VPADescription2)
    }

    private fun setUpViewModel() {
        // Captured by the factory lambda and set to true only when that lambda actually builds a
        // new view model.
        var isNewViewModel = false
        vpaVerificationActivityViewModel = ViewModelProvider(this, BaseViewModelFactory {
            isNewViewModel = true
            VPAVerificationActivityViewModel()
        })
            .get(VPAVerificationActivityViewModel::class.java)
        // The page is filled only when the view model is newly created, so a recreated activity
        // keeps the page and timer of its retained view model.
        if (isNewViewModel) {
            // When no polling data was passed, the page is left unfilled.
            pollingData?.let { data -> vpaVerificationActivityViewModel?.fillVerficationPage(data) }
        }
    }
}
