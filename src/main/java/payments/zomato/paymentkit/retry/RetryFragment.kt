/*
 * Shows a bottom-sheet dialog listing payment options to retry a payment with, and returns the
 * chosen option to the host activity as its result. onCreate unpacks the nested "page_data"
 * arguments and onViewCreated binds the views. onActivityCreated then builds RetryViewModel,
 * routes adapter clicks into it and subscribes to its LiveData for the list, texts, sheet height,
 * loading/error state and navigation. A SELECT navigation event on a known option type is put into
 * an Intent under a type-specific key, tracked, and returned with RESULT_OK before the activity
 * finishes; the generic entry instead opens PaymentOptionsActivity and relays its result.
 */
package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.retry.recyclerview.GenericPaymentMethod
import payments.zomato.paymentkit.retry.recyclerview.RetryAdapter
import payments.zomato.paymentkit.retry.recyclerview.RetryListCurator
import payments.zomato.paymentkit.retry.repository.RetryRepository
import payments.zomato.paymentkit.retry.viewmodel.RetryViewModel
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

import paymentbinding.setTextDataOrVanish

import payments.zomato.paymentkit.models.PaymentInstrument

class RetryFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreate from the "page_data" bundle; read later by the view-model factory,
     * and paymentMethodRequest also by startGenericPaymentMethodActivity.
     */
    private lateinit var paymentInstrument: PaymentInstrument
    private lateinit var paymentMethodRequest: PaymentMethodRequest

    /**
     * Read with a safe cast, so a missing or non-String "track_id" becomes null; passed to every
     * track call, the list curator and the view model.
     */
    private var trackId: String? = null

    /**
     * Set to true only by setResultAndFinish and transactionRetry, and only while an activity is
     * attached; onDismiss reads it to decide whether to record a cancellation.
     */
    private var isPaymentInstrumentSelected: Boolean = false

    /**
     * Created in onActivityCreated; the no-content retry listener set in onViewCreated reads it
     * only when clicked, by which time it exists.
     */
    lateinit var retryViewModel: RetryViewModel

    /**
     * All view fields are bound in onViewCreated by id and are used by the LiveData observers
     * registered afterwards.
     */
    private lateinit var retryRv: RecyclerView
    private lateinit var retryContainer: ConstraintLayout
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var title: PaymentsTextView
    private lateinit var subTitle: PaymentsTextView
    private lateinit var rvTitle: PaymentsTextView

    /**
     * Optional "message" argument handed unchanged to the view model.
     */
    private var message: String? = null

    /**
     * A null height ratio from the view model falls back to DEFAULT_BOTTOM_SHEET_RATIO.
     */
    private fun observeBottomSheetHeight() {
        retryViewModel.bottomSheetHeightLD.observe(
            viewLifecycleOwner,
            Observer {
                setBottomSheetHeight(retryContainer, it ?: DEFAULT_BOTTOM_SHEET_RATIO)
            }
        )
    }

    /**
     * Two separate streams: true shows the page loader and false the error state, while the
     * overlay stream decides whether the no-content view is visible at all.
     */
    private fun observeError() {
        retryViewModel.loadingOrErrorStateLD.observe(
            viewLifecycleOwner,
            Observer {
                if (it)
                    noContentView.showPageLoader()
                else
                    noContentView.setErrorState(noContentView.context)
            }
        )
        retryViewModel.overlayVisibilityStateLD.observe(
            viewLifecycleOwner,
            Observer {
                noContentView.visibility = if (it) ViewGroup.VISIBLE else ViewGroup.GONE
            }
        )
    }

    /**
     * Only SELECT actions whose payload is a PaymentOption are handled; the branch is chosen by
     * the runtime class of optionObject, and any other action, payload or class is ignored.
     */
    private fun observeNavigation() {
        retryViewModel.navigate.observe(
            viewLifecycleOwner,
            Observer {
                it?.let { wrapper ->
                    val paymentOption = wrapper.data as? PaymentOption
                    paymentOption?.let { option ->
                        when (wrapper.actions) {
                            Actions.SELECT -> when (option.optionObject) {
                                is Subtype -> {
                                    setResultAndFinishForGeneric(
                                        option.optionObject as Subtype
                                    )
                                }

                                is ZUPICollect -> {
                                    setResultAndFinishForVPA(
                                        option.optionObject as ZUPICollect
                                    )
                                }

                                is ZWallet -> {
                                    setResultAndFinishForWallet(
                                        option.optionObject as ZWallet
                                    )
                                }

                                is ZCard -> {
                                    setResultAndFinishForCard(
                                        option.optionObject as ZCard
                                    )
                                }

                                is ZUpi   -> {
                                    setResultAndFinishForUPI(
                                        option.optionObject as ZUpi
                                    )
                                }

                                is ZBank  -> {
                                    // The option type picks both the Intent extra key and the
                                    // tracking label: BANK gives "saved_bank", BANK_TRANSFER gives
                                    // "bank_transfer", and any other type gives an empty string
                                    // that is still used as the key.
                                    val payment = when (option.optionType) {
                                        PaymentOptionType.BANK          ->  "saved_bank"
                                        PaymentOptionType.BANK_TRANSFER ->  "bank_transfer"
                                        else -> ""
                                    }
                                    setResultAndFinishForBank(
                                        option.optionObject as ZBank, payment
                                    )
                                }

                                is ZPayOnDelivery -> {
                                    setResultAndFinishForPayOnDelivery(
                                        option.optionObject as ZPayOnDelivery
                                    )
                                }

                                is GenericPaymentMethod -> {
                                    // Unlike the other branches this does not finish; the result
                                    // comes back through onActivityResult.
                                    startGenericPaymentMethodActivity()
                                }

                                else -> {
                                    // Do nothing.
                                }
                            }

                            else -> {
                                // Do nothing.
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The pairing crosses the names: titleLD feeds title, messageLD feeds subTitle, and subtitleLD
     * feeds rvTitle, each through setTextDataOrVanish.
     */
    private fun observeTitle() {
        retryViewModel.titleLD.observe(
            viewLifecycleOwner,
            Observer {
                title.setTextDataOrVanish(it)
            }
        )
        retryViewModel.messageLD.observe(
            viewLifecycleOwner,
            Observer {
                subTitle.setTextDataOrVanish(it)
            }
        )
        retryViewModel.subtitleLD.observe(
            viewLifecycleOwner,
            Observer {
                rvTitle.setTextDataOrVanish(it)
            }
        )
    }

    /**
     * Runs in a post so the sheet is laid out and attached to its parent first, and does nothing
     * once the activity is null, finishing or destroyed. Example: a 2000 px tall display at ratio
     * 0.75 gives 1500 px, used as the peek height of the parent's BottomSheetBehavior and as the
     * container height.
     */
    private fun setBottomSheetHeight(bottomSheet: ConstraintLayout, ratio: Double) {
        bottomSheet.post {
            val mActivity: Activity? = activity
            if (mActivity != null && !(mActivity.isFinishing or mActivity.isDestroyed)) {
                val height = (mActivity.resources.displayMetrics.heightPixels * ratio).toInt()
                val parent = bottomSheet.parent as View
                BottomSheetBehavior.from(parent)?.peekHeight = height
                val layoutParams = bottomSheet.layoutParams ?: return@post
                // Layout params are reassigned only when the height changes, which avoids a
                // redundant layout pass on repeated emissions.
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    bottomSheet.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Common exit for every direct selection: adds status "retry", marks a selection and finishes
     * with RESULT_OK; if the fragment is detached nothing happens and the flag stays false.
     */
    private fun setResultAndFinish(data: Intent) {
        data.putExtra("status", "retry")
        activity?.apply {
            isPaymentInstrumentSelected = true
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Each setResultAndFinishFor method follows the same order: put the option under its own extra
     * key, fire the same selection event with a type label, an id and a description, then finish
     * through setResultAndFinish.
     */
    private fun setResultAndFinishForGeneric(option: Subtype) {
        val returnIntent = Intent()
        returnIntent.putExtra("generic_payment_method", option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            option.type, option.id.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * Returned under "upi_collect", with the VPA id tracked as the method id.
     */
    private fun setResultAndFinishForVPA(option: ZUPICollect) {
        val returnIntent = Intent()
        returnIntent.putExtra("upi_collect", option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            "upi_collect", option.vpaID.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * Returned under "linked_wallet"; tracked with the type label "wallet" and wallet_id.
     */
    private fun setResultAndFinishForWallet(option: ZWallet) {
        val returnIntent = Intent()
        returnIntent.putExtra("linked_wallet", option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            "wallet", option.wallet_id.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * Returned under "saved_card"; tracked with the type label "card" and cardId.
     */
    private fun setResultAndFinishForCard(option: ZCard) {
        val returnIntent = Intent()
        returnIntent.putExtra("saved_card", option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            "card", option.cardId.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * Returned under "upi_data"; tracked with the type label "upi" and upiId.
     */
    private fun setResultAndFinishForUPI(option: ZUpi) {
        val returnIntent = Intent()
        returnIntent.putExtra("upi_data", option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            "upi", option.upiId.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * The payment string chosen in observeNavigation serves as both the extra key and the tracked
     * type.
     */
    private fun setResultAndFinishForBank(option: ZBank, payment: String) {
        val returnIntent = Intent()
        returnIntent.putExtra(payment, option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            payment, option.id.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * Returned under "saved_pay_on_delivery"; tracked with the type label "pay_on_delivery".
     */
    private fun setResultAndFinishForPayOnDelivery(option: ZPayOnDelivery) {
        val returnIntent = Intent()
        returnIntent.putExtra("saved_pay_on_delivery", option)

        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            "pay_on_delivery", option.id.toString(), option.description
        )
        setResultAndFinish(returnIntent)
    }

    /**
     * Opens PaymentOptionsActivity in SELECT mode with the same request; calling the fragment's
     * startActivityForResult routes the answer to this fragment's onActivityResult under request
     * code 2 while the sheet stays open.
     */
    private fun startGenericPaymentMethodActivity() {
        val returnIntent = Intent(context, PaymentOptionsActivity::class.java).apply {
            putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            putExtra("payment_method_request", paymentMethodRequest)
        }

        track("SDKRetrySelectOtherPaymentMethodTapped", trackId)
        startActivityForResult(returnIntent, REQUEST_SELECT_GENERIC_PAYMENT_METHOD)
    }

    /**
     * Here the type, id and description come from the returned Intent through
     * PaymentFunctionsHelper, because the chosen option was never one of this list's items.
     */
    private fun trackAnalytics(data: Intent) {
        val paymentInstrument = PaymentFunctionsHelper.getPaymentInstrument(data)
        track(
            "SDKRetryRecommendedPaymentOptionSelected", trackId,
            paymentInstrument.paymentMethodType,
            paymentInstrument.paymentMethodId,
            paymentInstrument.description
        )
    }

    /**
     * Same ending as setResultAndFinish, but it reuses the Intent returned by the other activity
     * and only adds the status extra.
     */
    private fun transactionRetry(data: Intent) {
        activity?.apply {
            isPaymentInstrumentSelected = true
            data.putExtra("status", "retry")
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * The factory lambda runs only when no RetryViewModel is stored yet for this fragment; the !!
     * on the application throws if the fragment is not attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        retryViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                RetryViewModel(
                    paymentMethodRequest = paymentMethodRequest,
                    paymentInstrument = paymentInstrument,
                    message = message,
                    app = activity?.application!!,
                    retryListCurator = RetryListCurator(
                        application = activity?.application!!,
                        trackId = trackId
                    ),
                    repo = RetryRepository(PaymentsGlobalStore.globalService),
                    trackId = trackId
                )
            }
        ).get(RetryViewModel::class.java)

        // The container tap and the right icon tap both go to handlePaymentOptionClick; taps on
        // the right text are ignored.
        val retryAdapter = RetryAdapter(
            object : ClickEventHandler() {
                override val paymentOptionClick: PaymentOptionViewHolder.ClickListener =
                    object : PaymentOptionViewHolder.ClickListener {
                        override fun containerClicked(item: PaymentOption) {
                            retryViewModel.handlePaymentOptionClick(item)
                        }

                        override fun rightIconClicked(view: View, item: PaymentOption) {
                            retryViewModel.handlePaymentOptionClick(item)
                        }

                        override fun rightTextViewClicked(view: View, item: PaymentOption) {
                            // Do nothing.
                        }
                    }
            }
        )

        retryRv.run {
            adapter = retryAdapter
        }

        // Each curated list emission replaces the adapter contents through submitList.
        retryViewModel.curatedListLD.observe(
            viewLifecycleOwner,
            Observer {
                retryAdapter.submitList(it)
            }
        )

        // All observers use viewLifecycleOwner, so they stop with the view and are not doubled if
        // the view is recreated.
        observeNavigation()
        observeTitle()
        observeBottomSheetHeight()
        observeError()
    }

    /**
     * Acts only on request code 2 with RESULT_OK and non-null data; a cancelled or empty result
     * leaves the sheet open for another choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SELECT_GENERIC_PAYMENT_METHOD &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            transactionRetry(data)
            // Tracking still runs after transactionRetry because finish() does not end the current
            // method.
            trackAnalytics(data)
        }
    }

    /**
     * Missing arguments finish the host at once. When "page_data" exists, it and its instrument
     * and request entries are cast strictly, so a missing or wrong-typed entry throws, while
     * track_id and message may be absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)

        val bundle = arguments
        if (bundle != null) {
            (bundle.getBundle("page_data") as Bundle).let {
                paymentInstrument = it.getSerializable("payment_instrument")
                        as PaymentInstrument
                paymentMethodRequest = it.getSerializable("payment_method_request")
                        as PaymentMethodRequest
                trackId = it.getSerializable("track_id") as? String
                message = it.getString("message")

                track("SDKRetryPaymentScreenLoaded", trackId)
            }
        } else {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate with the payments app theme applied
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        // Cloning leaves the passed inflater unchanged and only this layout gets the wrapped
        // theme.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(
            R.layout.payments_retry_fragment,
            container,
            false
        )
    }

    /**
     * Every dismissal finishes the host activity, including after a selection has already called
     * finish; the cancel event is sent only when nothing was selected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isPaymentInstrumentSelected) {
            track("SDKRetryPaymentScreenCancelled", trackId)
        }
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This posted block runs after the findViewById calls below, so retryContainer is bound by
        // then; it applies the default ratio before the view model gives any height.
        view.post {
            setBottomSheetHeight(retryContainer, DEFAULT_BOTTOM_SHEET_RATIO)
        }

        retryRv = view.findViewById(R.id.retry_rv)
        retryContainer = view.findViewById(R.id.retry_container)
        noContentView = view.findViewById(R.id.payments_no_content)
        subTitle = view.findViewById(R.id.sub_title)
        title = view.findViewById(R.id.title)
        rvTitle = view.findViewById(R.id.rv_title)

        // The no-content view's retry button asks the view model to load the options again.
        noContentView.setRetryClickListener {
            retryViewModel.retryFetch()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets RetryAdapter take a row click listener; the only implementation is the anonymous one in
     * onActivityCreated.
     */
    abstract class ClickEventHandler {
        internal abstract val paymentOptionClick: PaymentOptionViewHolder.ClickListener
    }

    companion object {

        const val TAG = "retry_fragment"

        /**
         * Matched in onActivityResult to recognise the answer from PaymentOptionsActivity.
         */
        const val REQUEST_SELECT_GENERIC_PAYMENT_METHOD = 2

        /**
         * Fraction of the screen height used for the sheet when no other value is given.
         */
        private const val DEFAULT_BOTTOM_SHEET_RATIO = 0.75

        /**
         * Wraps the caller's bundle under "page_data", the key onCreate unwraps; it should hold
         * payment_instrument, payment_method_request and optionally track_id and message.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): RetryFragment {

            return RetryFragment().apply {
                arguments = Bundle().apply {
                    putBundle("page_data", bundle)
                }
            }
        }
    }
}
