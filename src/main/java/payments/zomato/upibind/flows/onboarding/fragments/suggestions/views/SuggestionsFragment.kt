/*
 * Drives the onboarding step where the user picks or types a payment address (VPA) and sees
 * whether it is available. onCreateView inflates the themed layout, binds views and installs a
 * debounced text watcher. onViewCreated then reads SuggestionsInitData from the arguments, builds
 * an activity-scoped shared view model and a fragment-scoped suggestions view model, renders
 * suggestion radio buttons and starts observing the check results. Typed or tapped input goes
 * through client-side regex checks, then to SuggestionsViewModel.checkVpa. The LOADING, ERROR or
 * SUCCESS response drives the icon, the animation, the info label and the shared
 * submitLoaderState.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.helpers.ResourceUtils
import app.resource.Resource
import android.text.InputFilter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsInitData
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.network.SuggestionsApiService
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel.SuggestionsViewModel
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel.SuggestionsViewModelImpl
import payments.zomato.upibind.flows.onboarding.network.UpiBindingApiService
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModel
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.utils.UpiLogger

/**
 * The view fields are lateinit, so they are only usable after onCreateView has run bindViews.
 */
@Suppress("TooManyFunctions")
class SuggestionsFragment : Fragment() {
    private lateinit var titleText: ZTextView
    private lateinit var subtitleText: ZTextView
    private lateinit var vpaText: ZTextInputField
    private lateinit var vpaSuggestionText: ZTextView
    private lateinit var vpaSuggestionsLottie: ZLottieAnimationView
    private lateinit var vpaIconText: ZIconFontTextView
    private lateinit var suggestionsLabel: ZTextView
    private var suggestionsContainer: LinearLayout? = null
    private lateinit var radioContainer: RadioGroup

    /**
     * Set once in unpackArguments and read by setupView, findValidationError,
     * resetSuggestionsState and addSuggestionButton; null means nothing is rendered and no regex
     * applies.
     */
    private var suggestionsData: SuggestionsInitData? = null
    /**
     * Holds the last tapped suggestion, so validateVpa can leave that radio button checked while
     * the field still holds exactly that text.
     */
    private var selectedSuggestion: String? = null
    /**
     * Nullable because createOnboardingViewModel returns null when the fragment has no activity.
     */
    private var onboardingViewModel: UpiSharedViewModelImpl? = null
    private var suggestionsViewModel: SuggestionsViewModel? = null


    companion object {
        /**
         * The data may be null; it is stored as a Serializable under the same key that
         * unpackArguments reads.
         */
        fun newInstance(data: SuggestionsInitData?): SuggestionsFragment {
            val fragment = SuggestionsFragment()
            val args = Bundle()
            args.putSerializable("init_model", data)
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion, so every SuggestionsFragment instance shares it, and
         * removeCallbacksAndMessages(null) in the watcher drops pending posts from any instance.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * The radio click listener calls this before setText, so the validateVpa run that the text
     * change triggers finds input equal to the selection and keeps the radio checked.
     */
    fun setSelectedSuggestion(suggestion: String?) {
        selectedSuggestion = suggestion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate with the suggestions theme applied
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Payments_UpiBind_MySuggestions)
        // The inflated root is passed to bindViews and returned as the fragment's view.
        val localInflater = View.inflate(contextThemeWrapper, R.layout.upibinding_suggestions, null)

        // Link views with resource IDs
        bindViews(localInflater)
        // Listen to text change events in EditText
        setupTextWatcher()
        return localInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are unpacked before setupView reads them, and the view models are created
        // before setupView and observeSuggestions use them.
        unpackArguments()
        initViewModels()
        setupView()
        observeSuggestions()
        hideKeyboard()
    }

    /**
     * Reads the key written by newInstance, so both must use "init_model". Without a
     * SuggestionsInitData, setupView does nothing and validation accepts any input.
     */
    private fun unpackArguments() {
        suggestionsData = arguments?.getSerializable("init_model") as? SuggestionsInitData
    }


    private fun initViewModels() {
        onboardingViewModel = createOnboardingViewModel()
        // The handle comes from the shared model's suggestionsData and falls back to an empty
        // string when nothing is loaded yet.
        val handle = onboardingViewModel?.suggestionsData?.value?.handle ?: ""
        suggestionsViewModel = createSuggestionsViewModel(handle)
    }

    /**
     * Scoped to the activity, so other screens of the same activity get the same
     * UpiSharedViewModelImpl; the factory and its Retrofit service only run when the store has no
     * instance yet.
     */
    private fun createOnboardingViewModel(): UpiSharedViewModelImpl? {
        return activity?.let { args ->
            ViewModelProvider(args, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val apiService = RetrofitHelper.createService(
                        UpiBindingApiService::class.java,
                        "upi_gateway"
                    )
                    @Suppress("UNCHECKED_CAST")
                    return UpiSharedViewModelImpl(apiService) as T
                }
            })[UpiSharedViewModelImpl::class.java]
        }
    }

    /**
     * Scoped to this fragment; if an instance already exists in the store, the factory is skipped
     * and the handle captured at first creation is kept.
     */
    private fun createSuggestionsViewModel(handle: String): SuggestionsViewModel {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val networkSource = RetrofitHelper.createService(
                    SuggestionsApiService::class.java,
                    "upi_gateway"
                )
                @Suppress("UNCHECKED_CAST")
                return SuggestionsViewModelImpl(networkSource, handle) as T
            }
        })[SuggestionsViewModelImpl::class.java]
    }

    private fun setupTextWatcher() {
        // Caps the typed local part at 24 characters; the suffix is shown separately and is not
        // counted.
        vpaText.addInputFilters(InputFilter.LengthFilter(24))
        // A ColorStateList with one empty state set matches every state, so the hint stays this
        // gray whether the field is focused or not.
        vpaText.setHintTextColor(ColorStateList(arrayOf(IntArray(0)), intArrayOf(ResourceUtils.getColor(R.color.upib_gray_9B9B9B))))
        vpaText.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit resets the shared submit state to false; only showSuggestions sets it
                // back to true.
                onboardingViewModel?.submitLoaderState?.setValue(false)
                // Debounce validation while the user is typing
                mainHandler.removeCallbacksAndMessages(null)
                // Runs 300 ms after the last edit. Typing three characters quickly posts three
                // times, but each post cancels the one before, so validation runs once.
                mainHandler.postDelayed({
                    validateVpa()
                }, 300)
            }
        })
    }

    /**
     * There are three outcomes. Input that passes every regex is sent to the server check. Input
     * that fails and is blank cancels requests and restores the info label. Input that fails and
     * is not blank cancels requests and shows the regex error through showError.
     */
    private fun validateVpa(): Boolean {
        val input = vpaText.editText.text.toString()
        val validationError = findValidationError(input)
        val isValidClientSide = validationError == null

        if (isValidClientSide) {
            suggestionsViewModel?.checkVpa(vpa = input, handle = onboardingViewModel?.handle ?: "")
        } else if (input.isBlank()) {
            suggestionsViewModel?.cancelRequests()
            resetSuggestionsState()
        } else {
            suggestionsViewModel?.cancelRequests()
            showError(Resource.error<VPASuggestionResponseContainer>(validationError))
        }
        // Typing anything other than the tapped suggestion unchecks all radio buttons.
        if (input != selectedSuggestion) {
            clearRadioSelection()
        }
        return true
    }

    private fun resetSuggestionsState() {
        vpaIconText.visibility = View.GONE
        vpaSuggestionsLottie.visibility = View.GONE
        vpaSuggestionText.setTextData(suggestionsData?.suggestionInputData?.infoLabel)
        onboardingViewModel?.submitLoaderState?.setValue(false)
    }

    /**
     * Children include separators; the safe cast skips them. isSelected is the view's selected
     * flag, separate from the checked state that clearCheck resets.
     */
    private fun clearRadioSelection() {
        (0 until radioContainer.childCount).forEach { i ->
            val radioButton = radioContainer[i] as? ZRadioButton
            radioButton?.isSelected = false
        }
        radioContainer.isSelected = false
        radioContainer.clearCheck()
    }

    private fun findValidationError(input: String): String? {
        return suggestionsData?.suggestionInputData?.validationRegexList?.firstNotNullOfOrNull { validationRegex ->
            validationRegex.regex?.let {
                val vpa = input + (suggestionsData?.suffix?.text ?: "")
                if (!Regex(it).matches(vpa)) {
                    validationRegex.error ?: getString(R.string.upib_something_error)
                } else null
            }
        }
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing or destroyed. The
     * tag carries the suggestion's index as a string.
     */
    private fun addSuggestionButton(aSuggestion: String, suggestionIndex: Int) {
        if (!isAdded) return
        activity?.let { safeActivity ->
            if (safeActivity.isFinishing || safeActivity.isDestroyed) return

            val zRadioButton = ZRadioButton(safeActivity).apply {
                text = aSuggestion
                id = View.generateViewId()
                tag = suggestionIndex.toString()

                // Below API 23 only the deprecated overload that takes a Context exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    setTextAppearance(safeActivity, R.style.Payments_UpiBind_SuggestionsRadioButton)
                } else {
                    setTextAppearance(R.style.Payments_UpiBind_SuggestionsRadioButton)
                }

                typeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.zfont_medium)
                buttonTintList = ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(ResourceUtils.getColor(R.color.upib_suggestion_radio_tint))
                )

                // Tapping fills the field and checks the address at once. The setText also fires
                // the watcher, so a debounced validateVpa follows 300 ms later.
                setOnClickListener {
                    setSelectedSuggestion(aSuggestion)
                    vpaText.editText.setText(aSuggestion)
                    vpaText.editText.setSelection(aSuggestion.length)
                    suggestionsViewModel?.checkVpa(vpa = aSuggestion, handle = onboardingViewModel?.handle ?: "")
                    UpiLogger.trackEvent("upi_suggestion_tapped", suggestionIndex.toString())
                }

                val padding = safeActivity.resources.getDimensionPixelOffset(R.dimen.upib_10dp)
                setPadding(padding, padding, padding, padding)
            }

            radioContainer.addView(zRadioButton)

            val separator = ZSeparator(safeActivity).apply {
                setSeparatorColor(safeActivity.resources.getColor(R.color.upib_gray_carousel))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = safeActivity.resources.getDimensionPixelOffset(R.dimen.upib_22dp)
                    rightMargin = safeActivity.resources.getDimensionPixelOffset(R.dimen.upib_22dp)
                }
            }

            // Adds a separator after every button but the last. With three suggestions, size minus
            // one is 2, so indices 0 and 1 get one and index 2 does not; a null list gives -1 and
            // no separator.
            if (suggestionIndex < (suggestionsData?.suggestionList?.size?.minus(1) ?: -1)) {
                radioContainer.addView(separator)
            }
        }
    }

    /**
     * The whole body is skipped when suggestionsData is null, so titles, buttons, hint and suffix
     * stay as inflated and dataLoadedState is not called.
     */
    private fun setupView() {
        suggestionsData?.run {
            titleText.setTextData(ZTextData.create(37, title))

            subtitleText.setTextData(ZTextData.create(14, subtitle))


            when {
                // An empty or null list adds no buttons and leaves the container's background
                // unchanged.
                suggestionList.isNullOrEmpty() -> Unit
                else -> {
                    suggestionList.forEachIndexed { index, suggestion ->
                        addSuggestionButton(suggestion, index)
                    }

                    suggestionsContainer?.setRoundedBackground(
                        resources.getColor(R.color.upib_white),
                        ResourceUtils.getDimension(R.dimen.upib_8dp),
                        resources.getColor(R.color.upib_gray_carousel),
                        resources.getDimensionPixelOffset(R.dimen.upib_1dp)
                    )
                }
            }

            suggestionInputData?.let { inputData ->
                if (inputData.placeholder != null) {
                    vpaText.hint = inputData.placeholder.text
                }

                // The suggestions view model keeps this input data; showLoadingState, showError
                // and showSuggestions read their labels, icons and loader back from it.
                suggestionsViewModel?.setSuggestionInputData(suggestionInputData)
                vpaSuggestionText.setTextData(inputData.infoLabel)
            }

            vpaText.setSuffixText(suffix?.text)
            // Suffix taps are consumed without any action
            vpaText.suffixTextView.setOnClickListener { }
            suggestionsLabel.setTextData(suggestionTopTitle)
            // Reported to the shared view model only after the screen has been filled from the
            // data.
            onboardingViewModel?.dataLoadedState()
        }
    }

    /**
     * Returns without observing if either view model or its LiveData is missing; observing with
     * viewLifecycleOwner ties updates to the view's lifecycle, and statuses other than the three
     * handled are ignored.
     */
    private fun observeSuggestions() {
        val viewModel = suggestionsViewModel ?: return
        val observable = viewModel.suggestionsResponse ?: return

        observable.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> showLoadingState()
                Resource.Status.ERROR -> showError(response)
                Resource.Status.SUCCESS -> showSuggestions(response)
                else -> {}
            }
        }
    }

    /**
     * The animation is shown only when a loader is configured; otherwise only the icon is hidden
     * and the loader label shown.
     */
    private fun showLoadingState() {
        vpaIconText.visibility = View.GONE
        suggestionsViewModel?.suggestionInputData?.checkingAvailabilityLoader?.let { loader ->
            vpaSuggestionsLottie.setAnimationFromUrl(loader.url)
            vpaSuggestionsLottie.visibility = View.VISIBLE
        }
        vpaSuggestionText.setTextData(suggestionsViewModel?.suggestionInputData?.loaderLabel)
        onboardingViewModel?.submitLoaderState?.setValue(false)
    }

    private fun showError(error: Resource<VPASuggestionResponseContainer>?) {
        vpaIconText.visibility = View.VISIBLE
        vpaIconText.setIconData(suggestionsViewModel?.suggestionInputData?.notAvailableLabel?.prefixIcon)
        vpaIconText.setText(R.string.upib_not_available)
        vpaIconText.setTextColor(ResourceUtils.getColor(R.color.upib_red_C81638))
        onboardingViewModel?.submitLoaderState?.setValue(false)
        vpaSuggestionsLottie.visibility = View.GONE
        vpaSuggestionText.visibility = View.VISIBLE
        vpaSuggestionText.setTextColor(ResourceUtils.getColor(R.color.upib_red_C81638))
        vpaSuggestionText.setTextData(suggestionsViewModel?.suggestionInputData?.notAvailableLabel)
        // Precedence is the response body's message, then the Resource message, then a generic
        // retry string; it replaces the text just set from notAvailableLabel while keeping that
        // label's other styling.
        val errorMessage = error?.data?.message ?: error?.message ?: getString(R.string.upi_renamederror_try_again)
        vpaSuggestionText.text = errorMessage
    }

    /**
     * Copies the view model's selectedHandle into the shared view model, when present, before
     * turning the submit state on.
     */
    private fun showSuggestions(response: Resource<VPASuggestionResponseContainer>) {
        vpaIconText.visibility = View.VISIBLE
        vpaIconText.setIconData(suggestionsViewModel?.suggestionInputData?.availableLabel?.prefixIcon)
        suggestionsViewModel?.selectedHandle?.let { handle ->
            onboardingViewModel?.handle = handle
        }
        vpaSuggestionsLottie.visibility = View.GONE
        onboardingViewModel?.submitLoaderState?.setValue(true)
        vpaSuggestionText.setTextData(suggestionsViewModel?.suggestionInputData?.availableLabel)
        // Replaces the label text with the server message after availableLabel styling is applied.
        vpaSuggestionText.text = response.data?.message
    }

    private fun hideKeyboard() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the input field's window token; flag 0 requests no special hide behavior.
        inputMethodManager.hideSoftInputFromWindow(vpaText.windowToken, 0)
    }

    /**
     * Must run before setupTextWatcher, which uses vpaText; the radio group's background is forced
     * transparent so the rounded container background shows through.
     */
    private fun bindViews(localInflater: View) {
        titleText = localInflater.findViewById(R.id.title)
        subtitleText = localInflater.findViewById(R.id.subtitle)
        vpaText = localInflater.findViewById(R.id.vpa_text)
        suggestionsLabel = localInflater.findViewById(R.id.suggestionsLabel)
        radioContainer = localInflater.findViewById(R.id.radioContainer)
        radioContainer.background = ColorDrawable(Color.TRANSPARENT)
        suggestionsContainer = localInflater.findViewById(R.id.vpa_suggestion_container)
        vpaIconText = localInflater.findViewById(R.id.vpa_icon)
        vpaSuggestionText = localInflater.findViewById(R.id.vpa_suggestions_text)
        vpaSuggestionsLottie = localInflater.findViewById(R.id.vpa_progress_icon)

    }

}
