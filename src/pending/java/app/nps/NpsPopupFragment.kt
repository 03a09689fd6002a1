package app.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFullScreenDialogFragment
import app.databinding.ItemNpsRatingBinding
import app.databinding.PopupHpNpsBinding
import app.model.SendButton
import app.nps.NpsPopupData.FeedbackHeader
import app.nps.NpsPopupData.RatingInfo
import app.res.AnimRes
import app.text.hapticFeedback
import app.text.visibilityOf
import com.bumptech.glide.Glide

class NpsPopupFragment : BaseFullScreenDialogFragment() {

    private lateinit var binding: PopupHpNpsBinding
    private lateinit var viewModel: NpsViewModel

    private fun closePopup() {
        // Closing also finishes the host activity. The transition override must follow finish() to
        // apply to that exit.
        this.dismissDialog {
            activity?.let {
                it.finish()
                it.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
            }
        }
        viewModel.openTermsLink()
    }

    private fun bindRating(rating: RatingInfo?) {
        // A null rating scale hides the whole rating group.
        if (rating == null) binding.hpAppRating.ratingGp.visibility = visibilityOf(false)
        else {
            binding.hpAppRating.ratingGp.visibility = visibilityOf(true)
            // The observer can fire more than once, so old items are cleared first; otherwise each
            // update would append a duplicate row of options.
            binding.hpAppRating.ratingContainer.removeAllViews()
            rating.options.forEach { option ->
                val itemBinding = ItemNpsRatingBinding.inflate(
                    themedInflater(layoutInflater), binding.hpAppRating.ratingContainer, true
                )

                // Equal weight of 1 makes every option take the same share of the row. The cast
                // assumes the container is a LinearLayoutCompat.
                itemBinding.ratingItemCl.layoutParams =
                    (itemBinding.ratingItemCl.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        weight = 1f
                    }
                itemBinding.ratingHmv.loadMedia(option.imageUrl)
                itemBinding.ratingHmv.visibility = visibilityOf(!option.imageUrl.isNullOrBlank())
                itemBinding.ratingHitv.applyStyle(
                    sText = option.rating.toString(), sTextColor = option.textColor, sBgColor = option.bgColor,
                    sTopLeftRadius = 4f, sTopRightRadius = 4f, sBottomRightRadius = 4f, sBottomLeftRadius = 4f
                )
                itemBinding.ratingItemCl.setOnClickListener {
                    hapticFeedback(it)
                    // selectRating runs only as the dismissal callback, while openFaqLink is
                    // called as soon as dismissDialog returns.
                    dismissDialog(0) {
                        viewModel.selectRating(option.rating)
                    }
                    viewModel.openFaqLink()
                }

            }
            binding.hpAppRating.startLabelHitv.applyStyle(sText = rating.startLabel)
            binding.hpAppRating.endLabelHitv.applyStyle(sText = rating.endLabel)
        }
    }

    private fun bindHeader(button: SendButton?) {
        binding.submitHitv.applyStyle(
            button?.sText, sTextColor = button?.sTextColor, sBgColor = button?.sBgColor,
            sBgBorderColor = button?.sBgBorderColor,
            sTopLeftRadius = 8f, sTopRightRadius = 8f, sBottomRightRadius = 8f, sBottomLeftRadius = 8f
        )
    }

    private fun bindDetails(header: FeedbackHeader?) {
        binding.titleHitv.applyStyle(sText = header?.title)
        binding.hpAppRating.imageHiv.visibility = visibilityOf(!header?.imageUrl.isNullOrBlank())
        Glide.with(requireContext()).load(header?.imageUrl).into(binding.hpAppRating.imageHiv)
        binding.hpAppRating.subtitleHitv.applyStyle(sText = header?.subtitle)
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.feedbackHeader.observe(viewLifecycleOwner) { bindDetails(it) }
        viewModel.ratingScale.observe(viewLifecycleOwner) { bindRating(it) }
        viewModel.sendButton.observe(viewLifecycleOwner) { bindHeader(it) }
    }

    private fun setupListeners() {
        binding.closeBtn.setOnClickListener {
            hapticFeedback(it)
            closePopup()
        }
        // An empty listener still makes the content clickable, so taps inside it are consumed here
        // and do not reach the views behind it.
        binding.contentCl.setOnClickListener { /* no-op */ }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // Scoped to the activity, not the fragment, so this popup shares one NpsViewModel instance
        // with the host activity and anything else using that activity as owner.
        viewModel = ViewModelProvider(requireActivity())[NpsViewModel::class.java]
        observeViewModel()

        adjustContentPosition(0.85f)

        viewModel.refreshAndOpenFeedbackLink()
    }

    override fun onBackKeyPressed() {
        closePopup()
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = PopupHpNpsBinding.inflate(themedInflater(inflater))
        return binding.root
    }

    override fun onCloseClick() {
        closePopup()
    }

    companion object {
        val className: String? = NpsPopupFragment::class.java.canonicalName
        fun newInstance() = NpsPopupFragment()
    }
}
