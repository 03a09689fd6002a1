/*
 * Renders a product request form with a product search field, a free-text "tell us more" field, an
 * optional similar-products block and dismiss and submit buttons. Listeners pass each text change
 * and tap to an activity-scoped view model. The fragment then observes that model's events to fill
 * the form, show or hide similar products and style the buttons. Loading, errors, toasts and
 * redirections go through base fragment helpers. A finish event closes the host activity, and any
 * fragment result reloads the data.
 */
package com.elsavo.app.v2.productrequest

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.HPProductRequestBinding
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController

class HPProductRequestFragment : BaseHPFragment() {

    lateinit var binding: HPProductRequestBinding
    private lateinit var viewModel: HPProductRequestViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        binding = HPProductRequestBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableScrollWithKeyboard(binding.rootCl)
        // When the activity is not alive, the method returns before listeners, observers or the
        // view model are set up, so the screen stays empty and inert.
        if (!isActivityAlive()) {
            return
        }
        ensureBinding()
        setupListeners()
        // The model is scoped to the activity, so other fragments of the same activity get this
        // same instance and its state.
        viewModel = ViewModelProvider(requireActivity()).get(HPProductRequestViewModel::class.java)
        // Observers are attached before arguments are handled and data is loaded, so the events
        // those calls produce are bound to this view.
        observeViewModel()
        viewModel.handleArguments(arguments)
        viewModel.loadData()
    }

    private fun setupListeners() = with(binding) {
        ivBack.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            activity?.finish()
        }

        productSearchAcet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including the setText calls in bindScreen. The model therefore
            // also receives the text it sent itself. The size switch gives 13sp while empty or
            // blank, for example "   ", and 15sp once any non-blank character is typed.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                viewModel.onProductSearchTextChanged(text)
                ivCross.visibility = visibilityOf(!text.isNullOrBlank())
                productSearchAcet.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (text.isNullOrBlank()) 13f else 15f
                )
            }
        })

        ivCross.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Clearing the text fires afterTextChanged with an empty string. This reports blank
            // text to the model, hides the cross and drops the size to 13sp.
            productSearchAcet.setText("")
        }

        tvSimilarProductsSubtitle.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.onSimilarProductsSubtitleClicked()
        }

        ivSimilarProductsArrow.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.onSimilarProductsArrowClicked()
        }

        tellUsAcet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                viewModel.onTellUsTextChanged(text)
                tellUsAcet.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (text.isNullOrBlank()) 13f else 15f
                )
            }
        })

        dismissCta.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.onDismissClicked()
        }

        submitCta.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.onSubmitClicked()
        }
    }

    private fun observeViewModel() {
        // loadingDialog is nullable, so a loading event does nothing when no dialog exists.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
        }
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { error ->
            handleRetryableError(Bundle(), error)
        }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirection ->
            if (isActivityAlive()) {
                RedirectionController.redirectActionFromFragment(this, redirection)
            }
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.screenDataEvent.observe(viewLifecycleOwner) { screenData ->
            bindScreen(screenData)
        }
        viewModel.similarProductsEvent.observe(viewLifecycleOwner) { similarProductsData ->
            bindSimilarProducts(similarProductsData)
        }
        viewModel.bottomCtasEvent.observe(viewLifecycleOwner) { ctas ->
            bindBottomCtas(ctas)
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) { shouldComplete ->
            val activity = activity ?: return@observe
            // Only an explicit true sets RESULT_OK. False or null still finishes the activity
            // without setting a result here.
            if (shouldComplete == true) {
                activity.setResult(Activity.RESULT_OK)
            }
            activity.finish()
        }
    }

    private fun bindScreen(data: HPProductRequestIntr.ScreenData) = with(binding) {
        tvHeader.text = data.headerText
        tvTitle.text = data.titleText
        productSearchAcet.hint = data.productSearchHint
        // Both setText calls in this method trigger the text watchers above, which also updates
        // the cross icon and the text sizes.
        productSearchAcet.setText(data.productSearchText)
        tvTellUsMoreLabel.text = data.tellUsMoreHeaderSpannableText
        tellUsAcet.hint = data.tellUsMoreHint
        tellUsAcet.setText(data.tellUsMoreText)
    }

    private fun bindSimilarProducts(data: HPProductRequestIntr.SimilarProductsData?) = with(binding) {
        // A null value hides the whole block and returns before any text is set. The old titles
        // stay in the hidden views.
        clSimilarProducts.visibility = visibilityOf(data != null)
        data ?: return@with
        tvSimilarProductsTitle.text = data.titleText
        tvSimilarProductsSubtitle.text = data.subTitleText
    }

    /**
     * A missing CTA object passes null for its text and all its colours. Both buttons always get a
     * 6f radius on each corner.
     */
    private fun bindBottomCtas(data: HPProductRequestIntr.BottomCTAsData) = with(binding) {
        dismissCtaItv.setData(
            text = data.dismissCTA?.text,
            textColor = data.dismissCTA?.textColor,
            bgColor = data.dismissCTA?.bgColor,
            borderColor = data.dismissCTA?.borderColor,
            topLeftRadius = 6f,
            topRightRadius = 6f,
            bottomRightRadius = 6f,
            bottomLeftRadius = 6f
        )
        submitCtaItv.setData(
            text = data.submitCTA?.text,
            textColor = data.submitCTA?.textColor,
            bgColor = data.submitCTA?.bgColor,
            borderColor = data.submitCTA?.borderColor,
            topLeftRadius = 6f,
            topRightRadius = 6f,
            bottomRightRadius = 6f,
            bottomLeftRadius = 6f
        )
    }

    private fun ensureBinding() {
        // Reading the lateinit binding throws UninitializedPropertyAccessException if onCreateView
        // has not assigned it. Any such failure shows up before listeners are wired.
        binding.apply { }
    }

    /**
     * Every result reloads the data, whatever its type or payload, including a null data value.
     */
    override fun <DATA : Parcelable> onFragmentResult(type: String, data: DATA?) {
        viewModel.loadData()
    }
}
