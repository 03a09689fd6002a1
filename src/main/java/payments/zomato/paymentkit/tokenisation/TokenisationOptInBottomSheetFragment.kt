/*
 * Shows a bottom sheet that offers to secure a saved card, filling its banner, text, content list
 * and two buttons from data that the view model fetches. Arguments are read first, then the view
 * model is built and its two LiveData streams are observed: one drives the page content and
 * loading or error states, the other handles the result of the secure-card call. Every secure-card
 * outcome dismisses the sheet. Dismissing also finishes the host activity, except after a
 * successful secure-card call, where control passes to the parent's alert box instead.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.ref.WeakReference

import app.ui.image.LoaderUtils
import app.ui.image.setImageViewAspectRatio
import colors.ColorIds
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import imageloader.ImageLoader
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.setUnderlineClickableText
import payments.zomato.paymentkit.tracking.track
import paymentbinding.setTextDataOrVanish
import views.ViewUtils

class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "FullPageOptInBottomSheetFragment"
        /**
         * Fraction of the screen the sheet's window is sized to; passed to setWindowSettings in
         * onCreateView.
         */
        const val DEFAULT_BOTTOM_SHEET_RATIO = 0.85f
        /**
         * Width-to-height ratio of the top banner, whose width is taken from the screen width.
         */
        const val TOP_BANNER_IMAGE_ASPECT_RATIO = 1.9f // 1.9:1
        const val OPEN_TOKENIZATION_SCREEN = "open_tokenization_screen"
        /**
         * Compared with the second button's click-action type; it is the only type that triggers
         * an action.
         */
        const val CLOSE = "close"
    }

    /**
     * Stays null until setupView runs, so every use goes through a safe call.
     */
    private var viewModel: CardTokenisationViewModel? = null
    private var initData: TokenisationInitData? = null

    /**
     * Receives the successful secure-card response; null when the host does not implement the
     * interface.
     */
    private var parentInteraction: FragmentParentInteraction? = null

    /**
     * Read in onDismiss. It is cleared only on a successful secure-card response, so that the
     * activity stays open for the alert box.
     */
    private var shouldFinishActivity: Boolean = true

    /* ---------------------------------------------------------------------------------------------------------------
        Parsing arguments
        ---------------------------------------------------------------------------------------------------------------*/

    private fun unpackArguments() {
        // The safe cast leaves initData null, instead of throwing, when the "init_model" argument
        // is missing or has another type; tracking then sends null ids.
        initData =
            arguments?.getSerializable("init_model") as? TokenisationInitData
    }

    /* ---------------------------------------------------------------------------------------------------------------
        Android Lifecycle methods
        ---------------------------------------------------------------------------------------------------------------*/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority. If one exists but does not implement the interface,
        // the result is null, even when the activity does implement it.
        parentInteraction = (parentFragment ?: context) as? FragmentParentInteraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through a themed clone so the layout uses the payments theme whatever the
        // host's theme is.
        val localInflater: LayoutInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.PaymentsAppTheme))
        val view: View = localInflater.inflate(R.layout.payments_full_page_opt_in_fragment, container, false)
        ViewUtils.roundCorners(view.findViewById<ConstraintLayout>(R.id.data_container), resources.getDimension(R.dimen.payments_12dp))

        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                // Window sizing is skipped when the activity is finishing or destroyed.
                with(TokenisationUtils) { view.setWindowSettings(dialog?.window, DEFAULT_BOTTOM_SHEET_RATIO) }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, because the view model factory reads initData when it builds
        // a new instance.
        unpackArguments()
        setupView()
        // Called after the observers are registered in setupView, so the Loading emission shows
        // the page loader.
        viewModel?.fetchFullPageOptInData()
        // Retry on the error view repeats the same fetch.
        requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).setRetryClickListener {
            viewModel?.fetchFullPageOptInData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tracked on every dismissal, including the success path and dismissals made by the
        // observers.
        track("SDKCloseTapped", initData?.orderId, initData?.source)
        // Closing the sheet closes the host activity unless a successful secure-card response
        // cleared the flag.
        if (shouldFinishActivity)
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    it.finish()
                }
            }
    }

    /* ---------------------------------------------------------------------------------------------------------------
    View Methods
    ---------------------------------------------------------------------------------------------------------------*/

    private fun setFullPageOptInData(fullPageOptInData: FullPageOptInData) {
        //setup title
        requireView().findViewById<PaymentsTextView>(R.id.title).setTextDataOrVanish(fullPageOptInData.title)

        //setup subtitle
        requireView().findViewById<PaymentsTextView>(R.id.subtitle).setTextDataOrVanish(fullPageOptInData.subtitle)

        //setup ctcbutton 1
        fullPageOptInData.bottomButton1?.let { ctcButton ->
            ctcButton.title?.let { title ->
                requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).visibility = View.VISIBLE
                // The first button is shown only when both the button and its title exist;
                // otherwise it keeps its layout visibility.
                requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setText(title)
                requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setOnClickListener {
                    track("SDKSecureMyCardTapped", initData?.orderId, initData?.source)
                    // The track id and card id come from the button's click action, and either may
                    // be null when that action or its tokenisation data is missing.
                    viewModel?.fetchSecureMyCard(ctcButton.clickAction?.cardTokenisationData?.trackId, ctcButton.clickAction?.cardTokenisationData?.cardId)
                }
            }
        }

        //setup ctcbutton 2
        fullPageOptInData.bottomButton2?.let { ctcButton ->
            ctcButton.title?.let { title ->
                requireView().findViewById<PaymentsTextView>(R.id.bottomButton2).visibility = View.VISIBLE
                // Renders the second action as underlined grey text with a click handler, not as a
                // button.
                setUnderlineClickableText(
                    title,
                    requireView().findViewById<PaymentsTextView>(R.id.bottomButton2),
                    R.color.payments_grey_500
                ) {
                    // The tap is tracked whatever the action type. Only CLOSE then finishes the
                    // activity, and any other type does nothing more.
                    track("SDKSecureSkipForTapped", initData?.orderId, initData?.source)
                    ctcButton.clickAction?.let { clickAction ->
                        when (clickAction.type) {
                            CLOSE -> {
                                activity?.let {
                                    // Returns from the click lambda only, leaving the activity
                                    // untouched once it is finishing.
                                    if (it.isFinishing || it.isDestroyed) return@setUnderlineClickableText
                                    it.finish()
                                }
                            }
                        }
                    }
                }
            }
        }

        //setup top banner image
        val url = fullPageOptInData.topBannerImage
        if (url != null) {
            // Sizes the banner from the full display width before loading, so it takes its
            // aspect-ratio height before the image arrives.
            requireView().findViewById<ImageView>(R.id.topImage).setImageViewAspectRatio(TOP_BANNER_IMAGE_ASPECT_RATIO, width = context?.resources?.displayMetrics?.widthPixels)
            ImageLoader.load(requireView().findViewById<ImageView>(R.id.topImage), url)
        } else {
            // A null URL removes the banner from the layout.
            requireView().findViewById<ImageView>(R.id.topImage).visibility = View.GONE
        }

        //setup content list item
        fullPageOptInData.contentList?.forEach { contentItem ->
            context?.let {
                // Each content item is added into the same LinearLayout in list order, and is
                // skipped if the fragment has no context.
                TokenisationUtils.curateTokenisationContentData(it, requireView().findViewById<LinearLayout>(R.id.linear_layout), contentItem)
            }
        }

        //set gradient border
        context?.let {
            // Draws a gradient border, with a 12dp dimension, around the content list container.
            LoaderUtils.setGradientBorder(
                requireView().findViewById<LinearLayout>(R.id.linear_layout),
                ContextCompat.getColor(it, ColorIds.startColor),
                resources.getDimensionPixelSize(R.dimen.payments_12dp),
                ContextCompat.getColor(it, ColorIds.endColor)
            )
        }
    }

    private fun setupView() {

        // The cross button finishes the activity directly instead of dismissing the sheet.
        requireView().findViewById<FrameLayout>(R.id.cross_button_container).setOnClickListener {
            activity?.let {
                if (it.isFinishing || it.isDestroyed) return@setOnClickListener
                it.finish()
            }
        }

        // Scoped to this fragment, so the factory runs only when no instance exists yet. A
        // retained instance keeps the context and initData it was first built with.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            CardTokenisationViewModel(
                WeakReference(context),
                initData
            )
        }).get(CardTokenisationViewModel::class.java)
        viewModel?.apply {
            // Observed with the view lifecycle so that updates stop when the view is destroyed.
            result.observe(viewLifecycleOwner) {
                when (it) {
                    is CardTokenisationViewModel.FullPageOptInViewData.Success -> {
                        showLoadedState()
                        // A Success whose status is not "success" is shown as an error page, the
                        // same as an Error.
                        if (it.fullPageOptInData.status == "success")
                            setFullPageOptInData(it.fullPageOptInData)
                        else
                            showErrorState()
                    }
                    is CardTokenisationViewModel.FullPageOptInViewData.Error -> showErrorState()
                    CardTokenisationViewModel.FullPageOptInViewData.Loading -> showLoadingState()
                }
            }

            secureCard.observe(viewLifecycleOwner) {
                when (it) {
                    is CardTokenisationViewModel.SecureMyCardViewData.Success -> {
                        if (it.alertBoxDataResponse.status == "success") {
                            // On success the sheet is dismissed, the activity is kept open, and
                            // the response goes to the parent to show its alert box.
                            dialog?.dismiss()
                            shouldFinishActivity = false
                            parentInteraction?.openAlertBox(it.alertBoxDataResponse)
                        } else {
                            // On a non-success status, the server message is shown only if it is
                            // non-empty. The sheet is then dismissed, which finishes the activity.
                            if (!TextUtils.isEmpty(it.alertBoxDataResponse.message))
                                showToast(it.alertBoxDataResponse.message!!)
                            dialog?.dismiss()
                        }
                    }
                    is CardTokenisationViewModel.SecureMyCardViewData.Error -> {
                        // Errors without a message close the sheet silently.
                        it.message?.let { msg ->
                            showToast(msg)
                        }
                        dialog?.dismiss()
                    }
                    CardTokenisationViewModel.SecureMyCardViewData.Loading -> {
                        // Disabling the button during the call prevents repeat requests. It is not
                        // re-enabled, because every result dismisses the sheet.
                        requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).isEnabled = false
                        requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setLoading(true)
                    }
                }
            }
        }
    }

    private fun showErrorState() {
        requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).visibility = View.VISIBLE
        // Error state is built with the no-content view's own context.
        requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).setErrorState(requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).context)
    }

    private fun showLoadedState() {
        // Hiding the no-content view reveals the content beneath it.
        requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).visibility = View.GONE
    }

    private fun showLoadingState() {
        // The same view is reused as a full-page loader while the content is fetched.
        requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).visibility = View.VISIBLE
        requireView().findViewById<PaymentsNoContentView>(R.id.payments_ncv).showPageLoader()
    }

    private fun showToast(message: String) {
        activity?.let {
            // A toast is shown only while the activity is alive, so messages after it starts
            // finishing are dropped.
            if (!it.isFinishing && !it.isDestroyed) {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /* ---------------------------------------------------------------------------------------------------------------
    Interactions
    ---------------------------------------------------------------------------------------------------------------*/
    interface FragmentParentInteraction {
        /**
         * Implemented by the parent fragment or the activity, as resolved in onAttach. It is
         * called only with a response whose status is "success".
         */
        fun openAlertBox(alertBoxDataResponse: AlertBoxDataResponse)
    }
}
