/*
 * Shows a full-screen rating dialog whose content comes from an NpsViewModel scoped to the host
 * activity: a heading, image and description, a row of rating options, and a styled button, each
 * redrawn when its LiveData emits. createContentView inflates the binding before onViewCreated
 * wires listeners, gets the view model and starts observing, so binding exists by the time any
 * binder runs. Tapping an option hands dismissDialog a block that calls selectRating. The close
 * icon, back key and close click all route through closePopup.
 */
package app.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFullScreenDialogFragment
import app.databinding.MediaCardBinding6 as ItemNpsRatingBinding
import app.databinding.StepperItemBinding2 as PopupHpNpsBinding
import app.model2.CTA as SendButton
import com.elsavo.app.v2.nps.HPNPSInteractor.StaticData as FeedbackHeader
import com.elsavo.app.v2.nps.HPNPSInteractor.RatingData as RatingInfo
import app.res.AnimRes
import app.text.hapticFeedback
import app.text.visibilityOf
import com.bumptech.glide.Glide

class NpsPopupFragment : BaseFullScreenDialogFragment() {

    private lateinit var binding: PopupHpNpsBinding
    private lateinit var viewModel: NpsViewModel

    /**
     * The block given to dismissDialog finishes the host activity with custom transition
     * animations, and only if the fragment still has an activity; openTermsLink is called right
     * after dismissDialog returns, not inside that block.
     */
    private fun closePopup() {
        this.dismissDialog {
            activity?.let {
                it.finish()
                it.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
            }
        }
        viewModel.openTermsLink()
    }

    private fun bindRating(rating: RatingInfo?) {
        // A null rating only hides the group, so rows from an earlier emission stay in the
        // container, unseen.
        if (rating == null) binding.itemBinding.groupItems.visibility = visibilityOf(false)
        else {
            binding.itemBinding.groupItems.visibility = visibilityOf(true)
            // Clearing first stops a repeated emission from appending a second set of option rows.
            binding.itemBinding.linearContainer.removeAllViews()
            rating.ratingDataList.forEach { option ->
                val itemBinding = ItemNpsRatingBinding.inflate(
                    inflateWithTheme(layoutInflater), binding.itemBinding.linearContainer, true
                )

                // The cast requires the container to be a LinearLayoutCompat. Weight 1 on every
                // row splits its space evenly, so five options each take a fifth.
                itemBinding.rootLayout.layoutParams =
                    (itemBinding.rootLayout.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        weight = 1f
                    }
                itemBinding.mediaView.setMedia(option.url)
                // The media view stays hidden when the option's url is null or blank.
                itemBinding.mediaView.visibility = visibilityOf(!option.url.isNullOrBlank())
                itemBinding.iconView.applyStyle(
                    text = option.rating.toString(), textColor = option.textColor, backgroundColor = option.ratingColor,
                    radiusTopLeft = 4f, radiusTopRight = 4f, radiusBottomRight = 4f, radiusBottomLeft = 4f
                )
                itemBinding.rootLayout.setOnClickListener {
                    it.hapticFeedback()
                    // selectRating runs inside the block given to dismissDialog, while openFaqLink
                    // is called straight after the dismissDialog call.
                    dismissDialog(0) {
                        viewModel.selectRating(option.rating)
                    }
                    viewModel.openFaqLink()
                }

            }
            binding.itemBinding.iconTwo.applyStyle(text = rating.leftText)
            binding.itemBinding.iconThree.applyStyle(text = rating.rightText)
        }
    }

    private fun bindHeader(button: SendButton?) {
        binding.lastIcon.applyStyle(
            button?.text, textColor = button?.textColor, backgroundColor = button?.bgColor,
            strokeColor = button?.borderColor,
            radiusTopLeft = 8f, radiusTopRight = 8f, radiusBottomRight = 8f, radiusBottomLeft = 8f
        )
    }

    private fun bindDetails(header: FeedbackHeader?) {
        binding.iconView.applyStyle(text = header?.heading)
        binding.itemBinding.image.visibility = visibilityOf(!header?.imageURL.isNullOrBlank())
        Glide.with(requireContext()).load(header?.imageURL).into(binding.itemBinding.image)
        binding.itemBinding.iconOne.applyStyle(text = header?.description)
    }

    private fun observeViewModel() {
        viewModel.feedbackHeader.observe(viewLifecycleOwner) { bindDetails(it) }
        viewModel.ratingScale.observe(viewLifecycleOwner) { bindRating(it) }
        viewModel.sendButton.observe(viewLifecycleOwner) { bindHeader(it) }
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener {
            it.hapticFeedback()
            closePopup()
        }
        // The empty listener makes the root clickable, so taps on it are consumed instead of
        // reaching whatever lies behind the dialog.
        binding.rootLayout.setOnClickListener { /* no-op */ }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // Scoping to the activity gives this dialog the same NpsViewModel instance as anything
        // else that requests it from that activity.
        viewModel = ViewModelProvider(requireActivity())[NpsViewModel::class.java]
        // Observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        observeViewModel()

        adjustContentPosition(0.85f)

        // This runs only after the observers are attached.
        viewModel.openPrivacyLinkAndRefresh()
    }

    override fun onBackKeyPressed() {
        closePopup()
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = PopupHpNpsBinding.inflate(inflateWithTheme(inflater))
        return binding.root
    }

    override fun onCloseClick() {
        closePopup()
    }

    companion object {
        /**
         * canonicalName is typed nullable because Java returns null for local or anonymous
         * classes.
         */
        val className: String? = NpsPopupFragment::class.java.canonicalName
        fun newInstance() = NpsPopupFragment()
    }
}
