/*
 * Builds the NPS screen from a view binding and keeps it in step with an activity-scoped
 * NpsViewModel. Taps on rating items, comment edits and the submit button call into the view
 * model, and five observed LiveData streams drive the header, rating row, reasons list, comment
 * box and submit button. The view model must be assigned before observeViewModel runs. The
 * listeners registered earlier only read it once they fire.
 */
package app.nps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseHPFragment
import app.databinding.HomeScrollBinding as FragmentHpNpsBinding
import app.databinding.MediaCardBinding6
import app.model2.CTA
import com.elsavo.app.v2.nps.HPNPSInteractor
import app.text.hapticFeedback
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * NPS feedback screen that renders NpsViewModel state and sends ratings, comments and submit clicks
 * back to it.
 */
class HpNpsFragment : BaseHPFragment() {

    companion object { fun newInstance() = HpNpsFragment() }

    private lateinit var viewModel: NpsViewModel
    /**
     * Created once with the fragment, so the same adapter is reattached to the new RecyclerView
     * each time the view is recreated.
     */
    private val reasonsAdapter = ConfigAdapter()
    /**
     * Lazy, so the first read in setupViews happens while the fragment is attached and context is
     * non-null. The instance then lives as long as the fragment, which is why onDestroyView
     * detaches it.
     */
    private val layoutManager by lazy {
        FlexboxLayoutManager(context)
    }

    private lateinit var binding: FragmentHpNpsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpNpsBinding.inflate(cloneInflater(inflater))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupClickListeners()

        // Scoped to the activity, so the same instance and its state outlive this fragment's view
        // and are shared with anything else using the activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(NpsViewModel::class.java)
        observeViewModel()

        // Called after the observers are attached, on every view creation, including a return from
        // the back stack.
        viewModel.refreshAndOpenHelpLink()
    }

    private fun setupViews() {
        // Setup RecyclerView for reasons
        binding.sectionList.apply {
            layoutManager = this@HpNpsFragment.layoutManager
            adapter = reasonsAdapter
            // A zero change duration stops changed reason items from cross-fading when the adapter
            // receives a new list.
            itemAnimator?.changeDuration = 0L
        }




        // Setup comment input
        binding.itemCard.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Also fires when renderComment calls setText, so setComment receives the text that
            // was just rendered.
            override fun afterTextChanged(s: Editable?) {
                viewModel.setComment(s?.toString())
            }
        })
    }

    private fun setupClickListeners() {


        // Back button
        binding.heroImage.setOnClickListener {
            it.hapticFeedback()
            activity?.onBackPressed()
        }

        // Submit button
        binding.bottomLayout.setOnClickListener {
            it.hapticFeedback()
            viewModel.submitNpsFeedback()
        }

    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. LiveData
        // delivers its current value on attach, so each render method runs at once with existing
        // state.
        viewModel.feedbackHeader.observe(viewLifecycleOwner, ::renderHeader)
        viewModel.ratingScale.observe(viewLifecycleOwner, ::renderRating)
        viewModel.reasonsList.observe(viewLifecycleOwner, ::renderReasons)
        viewModel.commentText.observe(viewLifecycleOwner, ::renderComment)
        viewModel.sendButton.observe(viewLifecycleOwner, ::renderItem)
    }

    private fun renderHeader(header: HPNPSInteractor.StaticData?) {

        binding.topIcon.applyStyle(
            text = header?.heading,
        )
        // Header image and text
        binding.summarySection.image.visibility = (!header?.imageURL.isNullOrBlank()).visibilityOf()
        Glide.with(requireContext())
            .load(header?.imageURL)
            .into(binding.summarySection.image)

        binding.summarySection.iconOne.applyStyle(
            text = header?.description
        )


        binding.itemCard.commentHeaderTv.text = header?.commentHeader
        binding.itemCard.commentInputLayout.hint = header?.commentHint

    }

    private fun renderItem(submitItem: CTA?) {
        binding.closeIcon.applyStyle(
            text = submitItem?.text,
            textColor = submitItem?.textColor,
            backgroundColor = submitItem?.bgColor,
            strokeColor = submitItem?.borderColor,
            radiusTopLeft = 8f,
            radiusTopRight = 8f,
            radiusBottomRight = 8f,
            radiusBottomLeft = 8f
        )
    }

    private fun renderReasons(reasons: NpsModels.ReasonsList?) {
        // Reasons
        binding.bottomIcon.applyStyle(
            text = reasons?.title,
            isVisible = !reasons?.title.isNullOrBlank()
        )
        // The list shows whenever a reasons object exists, even with no items. The title is hidden
        // on its own when it is blank.
        binding.sectionList.visibility = (reasons != null).visibilityOf()
        reasonsAdapter.submitList(reasons?.items)
    }

    private fun renderRating(ratingScale: HPNPSInteractor.RatingData?) {
        // A null scale only hides the group and leaves previously inflated rating views in the
        // container.
        if (ratingScale == null) {
            binding.summarySection.groupItems.visibility = false.visibilityOf()
            return
        }

        binding.summarySection.groupItems.visibility = true.visibilityOf()

        // Every emission re-inflates all items, so old children are removed first to avoid
        // duplicates.
        binding.summarySection.linearContainer.removeAllViews()
        ratingScale.ratingDataList.forEach { item ->
            val ratingBinding = MediaCardBinding6.inflate(
                cloneInflater(layoutInflater),
                binding.summarySection.linearContainer, true
            )
            // Spread rating items evenly across the row
            ratingBinding.rootLayout.layoutParams =
                (ratingBinding.rootLayout.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    // Each item gets weight 1, so five items share the row's free width equally,
                    // one fifth each.
                    weight = 1f
                }

            ratingBinding.mediaView.setMedia(item.url)
            ratingBinding.mediaView.visibility = (!item.url.isNullOrBlank()).visibilityOf()

            ratingBinding.iconView.applyStyle(
                text = item.rating.toString(),
                textColor = item.textColor,
                backgroundColor = item.ratingColor,
                radiusTopLeft = 4f,
                radiusTopRight = 4f,
                radiusBottomRight = 4f,
                radiusBottomLeft = 4f
            )

            ratingBinding.rootLayout.setOnClickListener {
                it.hapticFeedback()
                // The rating is applied before the guide link is opened.
                viewModel.applyRating(item.rating)
                viewModel.openRatingGuideLink()
            }
        }

        // Rating section
        binding.summarySection.iconTwo.applyStyle(
            text = ratingScale.leftText
        )
        binding.summarySection.iconThree.applyStyle(
            text = ratingScale.rightText
        )
    }

    private fun renderComment(comment: String?) {
        // Comment section
        binding.itemCard.root.visibility = (comment != null).visibilityOf()
        binding.itemCard.commentEt.setText(comment)
        // Puts the cursor after the last character, for example at 5 for "great", or at 0 when the
        // comment is null.
        binding.itemCard.commentEt.setSelection(comment?.length ?: 0)
    }

    override fun onDestroyView() {
        // The layout manager outlives the view. RecyclerView rejects a layout manager still
        // attached to another instance, so it is released here before setupViews assigns it again.
        binding.sectionList.layoutManager = null
        super.onDestroyView()
    }
}
