/*
 * Shows a rating survey as a full-screen dialog that takes 85% of the height, fed by an HPNPSVM
 * scoped to the host activity. Observers render three parts: a static heading, image and
 * description; a row of rating items that is rebuilt on every rating update; and a CTA. Tapping a
 * rating starts a dismissal with 0L and submits that rating from the dismissal callback. The close
 * button, back and close requests all go through dismissPopup, which finishes the host activity in
 * the callback and calls dismissNps.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.AppAnimations
import com.elsavo.app.databinding.ItemNpsRatingBinding
import com.elsavo.app.databinding.PopupHpNpsBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment

class HPNPSPopup: BaseHPFullScreenDialogFragment() {

    private lateinit var viewModel: HPNPSVM
    private lateinit var binding: PopupHpNpsBinding

    companion object {
        val TAG = HPNPSPopup::class.java.canonicalName
        fun createInstance(): HPNPSPopup = HPNPSPopup()
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = PopupHpNpsBinding.inflate(createThemedInflater(inflater))
        return binding.root
    }

    override fun onCloseRequested() {
        dismissPopup()
    }

    override fun onBackPressed() {
        dismissPopup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Activity scope means this dialog shares one view model instance with anything else in
        // the same activity that asks for HPNPSVM.
        viewModel = ViewModelProvider(requireActivity()).get(HPNPSVM::class.java)
        observeViewModel()
        setHeightRatio(0.85f)
        // Loading is requested only after the observers are attached.
        viewModel.loadNpsData()
    }

    /* Click listeners */
    private fun setupListeners() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        // Giving the card a listener makes it clickable, so taps on it are consumed by the card
        // and do not reach its parent.
        binding.cardContainer.setOnClickListener { onNoOpClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        ViewUtils2.hideKeyboard(view)
        dismissPopup()
    }

    // Swallows the click.
    private fun onNoOpClicked(view: View) {

    }

    private fun onRatingItemClicked(item: HPNPSInteractor.RatingDataItem, view: View) {
        ViewUtils2.hideKeyboard(view)
        // Unlike dismissPopup, this path neither finishes the activity nor calls dismissNps.
        // onRatingItemSelected runs straight after the dismiss call, regardless of its callback.
        dismissDialog(0L) { submitRating(item) }
        viewModel.onRatingItemSelected()
    }

    /* Observers */
    private fun observeViewModel() {
        viewModel.staticDataEvent.observe(viewLifecycleOwner) {
            onStaticDataChanged(it)
        }
        viewModel.ratingDataEvent.observe(viewLifecycleOwner) {
            onRatingDataChanged(it)
        }
        viewModel.ctaEvent.observe(viewLifecycleOwner) {
            onCtaChanged(it)
        }
    }

    private fun onStaticDataChanged(staticData: HPNPSInteractor.StaticData) {
        renderStaticData(staticData)
    }

    private fun onRatingDataChanged(ratingData: HPNPSInteractor.RatingData?) {
        renderRatingData(ratingData)
    }

    private fun onCtaChanged(cta: CTA?) {
        renderCta(cta)
    }

    /* Renders */
    private fun renderStaticData(staticData: HPNPSInteractor.StaticData?) {
        binding.headingView.bind(
            title = staticData?.heading
        )
        binding.content.imageView.apply {
            // A null or blank URL hides the image view, but Glide is still asked to load that
            // value.
            visibility = ViewUtils2.toVisibility(!staticData?.imageURL.isNullOrBlank())
            Glide.with(requireContext())
                .load(staticData?.imageURL)
                .into(binding.content.imageView)
        }
        binding.content.descriptionView.bind(
            title = staticData?.description
        )
    }

    private fun renderRatingData(ratingData: HPNPSInteractor.RatingData?) {
        if (ratingData == null) {
            // Null rating data hides the whole section and leaves the earlier items and side
            // labels in place.
            binding.content.ratingContainer.visibility = ViewUtils2.toVisibility(false)
            return
        }
        binding.content.ratingContainer.visibility = ViewUtils2.toVisibility(true)
        // Clears the earlier items so repeated emissions don't stack up. For example, two updates
        // of 5 items leave 5 views, not 10.
        binding.content.ratingItemsLayout.removeAllViews()
        ratingData.ratingDataList.forEach { ratingDataItem ->
            ItemNpsRatingBinding.inflate(createThemedInflater(layoutInflater), binding.content.ratingItemsLayout, true).apply {
                (itemContainer.layoutParams as LinearLayoutCompat.LayoutParams).let {
                    // Each item gets weight 1, so the row's spare space is shared equally, with
                    // each of 5 items getting a fifth.
                    it.weight = 1f
                    itemContainer.layoutParams = it
                }
                mediaView.apply {
                    setMedia(url = ratingDataItem.url)
                    visibility = ViewUtils2.toVisibility(!ratingDataItem.url.isNullOrBlank())
                }
                // The rating number becomes the title, with every corner rounded by 4f.
                ratingView.bind(
                    ratingDataItem.rating.toString(),
                    subTitle = ratingDataItem.textColor,
                    leftImageVectorURL = ratingDataItem.ratingColor,
                    topLeftRadius = 4f,
                    topRightRadius = 4f,
                    bottomRightRadius = 4f,
                    bottomLeftRadius = 4f
                )
                itemContainer.setOnClickListener { onRatingItemClicked(ratingDataItem, it) }
            }
        }
        binding.content.leftTextView.bind(title = ratingData.leftText)
        binding.content.rightTextView.bind(title = ratingData.rightText)
    }

    private fun renderCta(cta: CTA?) {
        binding.ctaView.bind(
            title = cta?.text,
            subTitle = cta?.subtitle,
            leftImageVectorURL = cta?.imageUrl,
            description = cta?.subtext,
            topLeftRadius = 8f,
            topRightRadius = 8f,
            bottomRightRadius = 8f,
            bottomLeftRadius = 8f
        )
    }

    private fun dismissPopup() {
        // The activity is finished from dismissDialog's callback, while dismissNps is called right
        // after the dismiss call is made.
        dismissDialog {
            finishActivity()
        }
        viewModel.dismissNps()
    }

    private fun finishActivity() {
        activity?.apply {
            finish()
            // Uses AppAnimations' enter and exit animations for this finish in place of the
            // default transition.
            overridePendingTransition(AppAnimations.enterAnim, AppAnimations.exitAnim)
        }
    }

    private fun submitRating(ratingDataItem:  HPNPSInteractor.RatingDataItem) {
        // Only the numeric rating is sent. The item's URL and colour values are used only for
        // display.
        viewModel.submitRating(ratingDataItem.rating)
    }

}
