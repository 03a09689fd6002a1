/*
 * Shows the product request form and connects its views to an activity-scoped ProductRequestVM.
 * Click listeners and the two text watchers send user input to the view model. The fragment
 * observes LiveData streams from the view model to redraw the form, the similar-products box, the
 * footer buttons, the loading dialog and messages, and to close the activity. The form text is set
 * by an observer, and that change triggers the watchers, which send the text back to the view
 * model.
 */
package productrequest

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.AddressFormBinding as FragmentHpProductRequestBinding
import app.text.visibilityOf

class ProductRequestFragment : BaseHPFragment() {

    /**
     * Set in onCreateView; the text watchers and the clear listener keep this same binding
     * instance.
     */
    lateinit var binding: FragmentHpProductRequestBinding
    /**
     * Read lazily by the text watchers, so it must be assigned before any text change reaches
     * them.
     */
    internal lateinit var viewModel: ProductRequestVM

    /**
     * A retry rebuilds the form from scratch rather than repeating the failed call.
     */
    override fun <DATA : Parcelable> onRetry(type: String, extraData: DATA?) {
        viewModel.resetForm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHpProductRequestBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When the activity is not active, setup stops here, so no listeners, observers or view
        // model are attached.
        if (!isActivityActive()) return
        ensureBinding()
        setUpClickListeners()
        // Scoped to the activity, so the instance outlives this fragment's view and is shared with
        // anything else in the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(ProductRequestVM::class.java)
        observeViewModel()
        // The screen source is read from the arguments before resetForm, so the rebuilt form
        // already has it.
        viewModel.readScreenSource(arguments)
        viewModel.resetForm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Reading the lateinit binding fails fast when the view has not been inflated.
    private fun ensureBinding() {
        this.binding
    }

    private fun setUpClickListeners() {
        binding.leftImage.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            this.activity?.finish()
        }
        binding.productSearchAcet.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.clearSearch.setOnClickListener(ClearSearchClickListener(binding))
        binding.similarProductViewSimilarHitv.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.showSimilarProducts()
        }
        binding.middleImage.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.clearPopup()
        }
        binding.tellUsAcet.addTextChangedListener(TellUsTextWatcher(binding, this))
        binding.topLayout.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.hideLoading()
        }
        binding.bottomLayout.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.submitRequest()
        }
    }

    private fun observeViewModel() {
        // transparentDialog may be null, and then loading changes show nothing.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                transparentDialog?.show()
            } else {
                transparentDialog?.dismiss()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Errors are passed on with an empty Bundle, so no extra data reaches the handler.
            handleError(Bundle(), it)
        }
        viewModel.popupEvent.observe(viewLifecycleOwner) {
            // Popup actions are dropped once the activity is no longer active.
            if (!isActivityActive()) return@observe
            ActionNavigator.handleFragmentAction(this, it)
        }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showSnackbarMessage(it)
        }
        // setText inside bindScreenData fires both text watchers, which echo the values back to
        // the view model.
        viewModel.formState.observe(viewLifecycleOwner) { screenData ->
            bindScreenData(screenData)
        }
        viewModel.popupState.observe(viewLifecycleOwner) { similarProductsData ->
            bindSimilarProducts(similarProductsData)
        }
        viewModel.footerState.observe(viewLifecycleOwner) { bottomCtasData ->
            this.bindBottomCtas(bottomCtasData)
        }
        // true finishes the activity with RESULT_OK; false or null finishes it without setting a
        // result.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            this.activity?.let { activity ->
                if (it == true) {
                    activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
            }
        }
    }

    /**
     * Both buttons use the same 6f radius on every corner; a missing CTA passes null for each of
     * its fields.
     */
    private fun bindBottomCtas(bottomCtasData: ProductRequestState.BottomCTAsData) {
        binding.firstIcon.setIconTextData(text = bottomCtasData.dismissCTA?.text, textColor = bottomCtasData.dismissCTA?.textColor,
            bgColor = bottomCtasData.dismissCTA?.bgColor, borderColor = bottomCtasData.dismissCTA?.borderColor,
            topLeftRadius = 6f, topRightRadius = 6f, bottomRightRadius = 6f, bottomLeftRadius = 6f
        )
        binding.fifthIcon.setIconTextData(
            text = bottomCtasData.submitCTA?.text,
            textColor = bottomCtasData.submitCTA?.textColor,
            bgColor = bottomCtasData.submitCTA?.bgColor,
            borderColor = bottomCtasData.submitCTA?.borderColor,
            topLeftRadius = 6f,
            topRightRadius = 6f,
            bottomRightRadius = 6f,
            bottomLeftRadius = 6f
        )
    }

    private fun bindScreenData(screenData: ProductRequestState.ScreenData) {
        binding.headerTextHptv.text = screenData.headerText
        binding.titleHptv.text = screenData.titleText
        binding.productSearchAcet.hint = screenData.productSearchHint
        binding.productSearchAcet.setText(screenData.productSearchText)
        binding.tellUsHitv.text = screenData.tellUsMoreHeaderSpannableText
        binding.tellUsAcet.hint = screenData.tellUsMoreHint
        binding.tellUsAcet.setText(screenData.tellUsMoreText)
    }

    private fun bindSimilarProducts(similarProductsData: ProductRequestState.SimilarProductsData?) {
        // A null value hides the similar-products container and leaves its old texts unchanged.
        binding.similarProductCl.visibility = visibilityOf(similarProductsData!=null)
        if(similarProductsData==null) return
        binding.similarProductTitleHitv.text = similarProductsData.titleText
        binding.similarProductViewSimilarHitv.text = similarProductsData.subTitleText
    }
}
