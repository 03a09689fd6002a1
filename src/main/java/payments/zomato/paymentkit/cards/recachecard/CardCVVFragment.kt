/*
 * Builds a card's CVV page from its launch arguments and ends it with a result. The arguments
 * become a CardRecacheModel, and the view model is built over that model and a repository that
 * calls the card vault. The CVV field writes each typed value into the view model's cvvText, and
 * observers draw the view model's LiveData into the bound views. The two result streams, result
 * and verifyCardResult, end the page through finishWithResult, which may add the consent tick that
 * the consent popup sets. The view model must exist before setUpViews and observeViewModel run,
 * since both read it.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.dialog.PaymentsDialog
import app.resource.Resource
import com.zomato.android.zcommons.utils.GsonProvider
import paymentbinding.setTextDataOrVanish
import payments.consentsheet.ConsentBottomSheetFragment
import payments.zomato.atoms.PaymentsOtpEditText
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarHelper
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams

/**
 * The CVV page of a saved card, shown by PaymentsFragmentContainerActivity for the
 * "CardCVVFragment" extra. The card's CVV is cached again with the card vault, and the host gets
 * RESULT_OK: with the first single-click params when the card's Visa enrolment started, or, in the
 * tokenisation flow, with the verified card's payment response.
 */
class CardCVVFragment : Fragment(), ConsentBottomSheetFragment.Listener {

    /**
     * Set in onCreateView and read by every later step; reading it before the view is inflated
     * throws.
     */
    private lateinit var binding: PaymentsCardCvvFragmentBinding
    /**
     * Assigned in onViewCreated before setUpViews and observeViewModel; moving either call above
     * the assignment throws an uninitialized-property error.
     */
    private lateinit var viewModel: CardCVVViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentsCardCvvFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment has no arguments; PaymentsFragmentContainerActivity passes its
        // launch extras as the arguments. A missing amount stays null, a missing verify_flow_type
        // or source becomes an empty string, and a missing tokenisation flag reads as false.
        val args = requireArguments()
        // The callers always put the card; the cast throws without it.
        val cardReCacheModel = CardRecacheModel(
            args.getString("amount"),
            args.getSerializable("card") as ZCard,
            args.getBoolean("is_tokenisation_flow", false),
            args.getString("verify_flow_type") ?: "",
            args.getString("source") ?: ""
        )
        // Scoped to this fragment, so the provider uses the factory only when it first creates the
        // model. When the fragment is recreated, the existing view model comes back, and the newly
        // built model and repository are never used.
        viewModel = ViewModelProvider(
            this,
            CardCVVViewModelFactory(this, cardReCacheModel, CardCVVRepository(getWinecellarService()), requireActivity().application)
        ).get(CardCVVViewModel::class.java)

        binding.setViewmodel(viewModel)
        // Uses the view's lifecycle, so layout bindings stop updating once the view is destroyed,
        // even if the fragment itself lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The card id is sent as text, or null when the card has none.
        track("SDKEnterCVVPageOpened", cardReCacheModel.zCard.cardId?.toString(), cardReCacheModel.source)

        setUpViews(cardReCacheModel.zCard)
        observeViewModel()
    }

    /**
     * The card vault sits behind the kit's payments server, with its basic auth.
     */
    private fun getWinecellarService(): WinecellarServices {
        val environmentData = PaymentsGlobalStore.globalEnvironmentData
        return WinecellarHelper.getRetrofit(environmentData?.paymentsBaseUrl ?: "", environmentData?.paymentsBasicAuth ?: "")
            .create(WinecellarServices::class.java)
    }

    private fun setUpViews(card: ZCard) {
        // The banner is shown only when the card carries top banner data; otherwise it keeps the
        // visibility the layout gave it.
        card.cardCvvDetails?.topBannerData?.let {
            binding.banner.visibility = View.VISIBLE
            binding.bannerIcon.setTextDataOrVanish(it.iconData?.code, it.iconData?.color)
            binding.bannerTv.setTextDataOrVanish(it.titleData?.text)
        }

        // The listener is set before the length, as the field calls it on the first digit.
        binding.enterCvv.setOtpListener(object : PaymentsOtpEditText.OtpListener {
            // A complete entry and each edit write the same cvvText, so the view model sees
            // partial and cleared CVVs too.
            override fun onOtpEntered(otp: String) {
                viewModel.cvvText.value = otp
            }

            override fun onTextChange(l: Int, otp: String) {
                viewModel.cvvText.value = otp
            }
        })

        binding.whatIsCvv.setOnClickListener {
            // Nothing opens until the view model has filled the popup.
            viewModel.cvvDetailsPopupLD.value?.let { popup ->
                showDialog(popup.title, popup.subtitle, getString(R.string.renamedok), null, null)
            }
        }
        binding.knowMoreTv.setOnClickListener {
            viewModel.showVisaPaymentInfoV2()
        }
    }

    private fun observeViewModel() {
        // Tied to the view's lifecycle, so observers detach with the view and are not added twice
        // when it is recreated.
        val owner = viewLifecycleOwner
        // The title is set only when the host is a BaseActivity and the header is not null.
        viewModel.header.observe(owner, Observer { header ->
            header?.let { (activity as? BaseActivity)?.setTitle(it) }
        })
        viewModel.pageDescription.observe(owner, Observer { binding.pageDesc.setTextDataOrVanish(it) })
        viewModel.cvvHelpTitle.observe(owner, Observer { binding.whatIsCvv.setTextDataOrVanish(it) })
        viewModel.knowMoreLabel.observe(owner, Observer { binding.knowMoreTv.setTextDataOrVanish(it) })
        viewModel.maxCVVLength.observe(owner, Observer { length ->
            length?.let { binding.enterCvv.setMaxLength(it) }
        })
        viewModel.cardSubmitButton.observe(owner, Observer { binding.submit.setText(it?.text) })
        viewModel.consentMessage.observe(owner, Observer { binding.consentMessage.setTextDataOrVanish(it) })
        // The consent tick shows only when the server sends a consent token.
        viewModel.cardConsentBottomSheet.observe(owner, Observer {
            binding.saveCardCheckbox.visibility = if (it != null) View.VISIBLE else View.GONE
        })
        viewModel.proceedWithoutSecuring.observe(owner, Observer {
            binding.proceedWithoutSecuring.setTextDataOrVanish(it?.title, it?.color)
            binding.proceedWithoutSecuringIcon.setTextDataOrVanish(it?.icon, it?.color)
        })

        // showConsentPopUp clears the value first, so a LiveData redelivery, for example after the
        // view is recreated, does not show the dialog again.
        viewModel.consentPopUp.observe(owner, Observer { popUp ->
            popUp?.let { showConsentPopUp(it) }
        })
        // EventObserver hands each event on once, so a re-subscribed observer does not open the
        // sheet again.
        viewModel.showVisaMoreInfoBottomSheetV2.observe(owner, EventObserver {
            ConsentBottomSheetFragment.newInstance(it).show(childFragmentManager, "ConsentBottomSheetFragment")
        })
        viewModel.showVisaInfoWebView.observe(owner, EventObserver {
            // Added over this page rather than replacing it, and put on the back stack, so Back
            // returns to the CVV entry.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, GenericWebViewFragment.getInstance(GenericWebViewFragment.InstructionIM(it)), "GenericWebViewFragment")
                .addToBackStack(null)
                .commit()
        })

        // A Success whose shouldFinishActivity is false leaves the page open. A Failed result
        // keeps the page open and shows the server's message. Null does nothing.
        viewModel.result.observe(owner, Observer { result ->
            when (result) {
                is ReCacheCVVResult.Success -> if (result.shouldFinishActivity) finishWithResult(Intent())
                is ReCacheCVVResult.SuccessAndInitEnrollmentSuccess -> {
                    val data = result.data
                    val params = SingleClickParams(
                        "visa", "1", data.clientMetadataId, data.deviceId,
                        partnerOriginalTxnId = data.partnerOriginalTxnId,
                        authenticationData = data.authenticationData
                    )
                    // The map already holds the single-click entry when finishWithResult may add
                    // card_consent to it. For example, with consent asked for and ticked, the map
                    // is {single_click_params: json, card_consent: "1"}.
                    finishWithResult(Intent(), hashMapOf("single_click_params" to GsonProvider.getGson().toJson(params)))
                }
                is ReCacheCVVResult.SuccessAndInitEnrollmentFailed -> finishWithResult(Intent())
                is ReCacheCVVResult.Failed -> showDialog(result.message, null, getString(R.string.renamedok), null, null)
                null -> Unit
            }
        })
        viewModel.verifyCardResult.observe(owner, Observer { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> finishWithResult(Intent().putExtra("make_payment_response", resource.data))
                // Shows the kit's generic message whatever error the resource carries; loading and
                // null states are ignored.
                Resource.Status.ERROR -> showDialog(getString(R.string.payments_generic_error_message), null, getString(R.string.renamedok), null, null)
                else -> Unit
            }
        })
    }

    /**
     * The consent popup asks again before the card goes on unsecured: its positive button secures
     * the card (consent ticked), its negative one goes on as chosen.
     */
    private fun showConsentPopUp(popUp: PopUp) {
        viewModel.consentPopUp.value = null
        // Falls back to the subtitle when the popup has no message; a button whose title is null
        // gets no text set.
        showDialog(popUp.title, popUp.message ?: popUp.subtitle, popUp.positiveButton?.title, popUp.negativeButton?.title,
            object : PaymentsDialog.ButtonListener {
                override fun onPositiveButtonClicked(dialog: PaymentsDialog) {
                    dialog.dismiss()
                    // Set before proceed, so proceed and a later finishWithResult see consent as
                    // ticked.
                    viewModel.consentIsChecked.value = true
                    viewModel.proceed()
                }

                override fun onNegativeButtonClicked(dialog: PaymentsDialog) {
                    dialog.dismiss()
                    // Leaves consentIsChecked as it was, so an earlier tick still counts.
                    viewModel.proceed()
                }
            })
    }

    private fun showDialog(title: String?, message: String?, positiveText: String?, negativeText: String?, listener: PaymentsDialog.ButtonListener?) {
        val builder = PaymentsDialog.Builder(requireActivity())
        // Null parts are dropped: title "A" with message "B" gives "A\nB", and title "A" alone
        // gives "A".
        builder.setTitle(listOfNotNull(title, message).joinToString("\n"))
        positiveText?.let { builder.setPositiveText(it) }
        negativeText?.let { builder.setNegativeText(it) }
        // With no listener given, both buttons only dismiss the dialog.
        builder.setListener(listener ?: object : PaymentsDialog.ButtonListener {
            override fun onPositiveButtonClicked(dialog: PaymentsDialog) {
                dialog.dismiss()
            }

            override fun onNegativeButtonClicked(dialog: PaymentsDialog) {
                dialog.dismiss()
            }
        })
        builder.show()
    }

    /**
     * The host's caller reads the map under "extra_eligibility_info"; the card's consent goes with
     * it when the server asks for it.
     */
    private fun finishWithResult(data: Intent, eligibilityInfo: HashMap<String, String> = HashMap()) {
        // The consent entry is added only when the view model says the server asks for it: "1" for
        // a ticked box, "0" for unticked or unset.
        if (viewModel.shouldSendConsent()) {
            eligibilityInfo["card_consent"] = if (viewModel.consentIsChecked.value == true) "1" else "0"
        }
        // An empty map adds no extra at all, so the caller finds no "extra_eligibility_info" key.
        if (eligibilityInfo.isNotEmpty()) data.putExtra("extra_eligibility_info", eligibilityInfo)
        // Every path that ends the page reports RESULT_OK; failures show a dialog instead of
        // finishing.
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    /**
     * Called by the ConsentBottomSheetFragment shown on childFragmentManager above; the view model
     * handles the terms.
     */
    override fun onConsentBottomSheetType2TermsClick() {
        viewModel.handleVisaTerms()
    }
}
