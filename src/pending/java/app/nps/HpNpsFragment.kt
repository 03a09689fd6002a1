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
import app.databinding.FragmentHpNpsBinding
import app.databinding.MediaCardBinding6
import app.model2.CTA
import app.text.hapticFeedback
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * NPS feedback screen that renders HPNPSVM state and sends ratings, comments and submit clicks
 * back to it.
 */
class HpNpsFragment : BaseHPFragment() {

    companion object { fun newInstance() = HpNpsFragment() }

    private lateinit var viewModel: HPNPSVM
    private val reasonsAdapter = ConfigAdapter()
    /**
     * Lazy because context is null until the fragment is attached. It is first read in setupViews.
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
        binding = FragmentHpNpsBinding.inflate(wrapLayoutInflater(inflater))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupClickListeners()

        // Scoped to the activity, so this fragment shares the instance with other screens of the
        // same activity. It must be assigned before observeViewModel and before any text change
        // reaches the watcher.
        viewModel = ViewModelProvider(requireActivity()).get(HPNPSVM::class.java)
        observeViewModel()

        viewModel.refreshAndOpenHelpLink()
    }

    private fun setupViews() {
        // Setup RecyclerView for reasons
        binding.reasonsRv.apply {
            layoutManager = this@HpNpsFragment.layoutManager
            adapter = reasonsAdapter
            itemAnimator?.v(0L)
        }




        // Setup comment input
        binding.hpAppRatingComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setComment(s?.toString())
            }
        })
    }

    private fun setupClickListeners() {


        // Back button
        binding.heroImage.setOnClickListener {
            hapticFeedback(it)
            activity?.onBackPressed()
        }

        // Submit button
        binding.bottomLayout.setOnClickListener {
            hapticFeedback(it)
            viewModel.submitNpsFeedback()
        }

    }

    private fun observeViewModel() {
        viewModel.feedbackHeader.observe(viewLifecycleOwner, ::renderHeader)
        viewModel.ratingScale.observe(viewLifecycleOwner, ::renderRating)
        viewModel.reasonsList.observe(viewLifecycleOwner, ::renderReasons)
        viewModel.commentText.observe(viewLifecycleOwner, ::renderComment)
        viewModel.sendButton.observe(viewLifecycleOwner, ::renderItem)
    }

    private fun renderHeader(header: NpsModels.FeedbackHeader?) {

        binding.topIcon.applyStyle(
            text = header?.topText,
        )
        // Header image and text
        binding.hpAppRating.imageHiv.visibility = (!header?.imageUrl.isNullOrBlank()).visibilityOf()
        Glide.with(requireContext())
            .load(header?.imageUrl)
            .into(binding.hpAppRating.imageHiv)

        binding.hpAppRating.ratingTitle.applyStyle(
            text = header?.ratingTitle
        )


        binding.hpAppRatingComment.commentHeaderTv.text = header?.commentHeader
        binding.hpAppRatingComment.tilComment.hint = header?.commentHint

    }

    private fun renderItem(submitItem: CTA?) {
        binding.closeIcon.applyStyle(
            text = submitItem?.text,
            textColor = submitItem?.textColor,
            bgColor = submitItem?.bgColor,
            borderColor = submitItem?.borderColor,
            paddingStart = 8f,
            paddingTop = 8f,
            paddingEnd = 8f,
            paddingBottom = 8f
        )
    }

    private fun renderReasons(reasons: NpsModels.ReasonsList?) {
        // Reasons
        binding.bottomIcon.applyStyle(
            text = reasons?.title,
            isVisible = !reasons?.title.isNullOrBlank()
        )
        // The list is shown for any non-null ReasonsList, even one with no items.
        binding.reasonsRv.visibility = (reasons != null).visibilityOf()
        reasonsAdapter.submitList(reasons?.items)
    }

    private fun renderRating(ratingScale: NpsModels.RatingInfo?) {
        if (ratingScale == null) {
            // A null scale hides the whole rating group and leaves the old items in the container.
            binding.hpAppRating.ratingGp.visibility = false.visibilityOf()
            return
        }

        binding.hpAppRating.ratingGp.visibility = true.visibilityOf()

        // Clear old rating items first, or each new ratingScale emission would add a second row.
        binding.hpAppRating.ratingContainer.removeAllViews()
        ratingScale.items.forEach { item ->
            val ratingBinding = MediaCardBinding6.inflate(
                wrapLayoutInflater(layoutInflater),
                binding.hpAppRating.ratingContainer, true
            )
            // Spread rating items evenly across the row
            ratingBinding.ratingItemCl.layoutParams =
                (ratingBinding.ratingItemCl.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    weight = 1f
                }

            ratingBinding.ratingHmv.loadMedia(item.imageUrl)
            ratingBinding.ratingHmv.visibility = (!item.imageUrl.isNullOrBlank()).visibilityOf()

            ratingBinding.iconView.applyStyle(
                text = item.rating.toString(),
                textColor = item.textColor,
                bgColor = item.bgColor,
                paddingStart = 4f,
                paddingTop = 4f,
                paddingEnd = 4f,
                paddingBottom = 4f
            )

            ratingBinding.ratingItemCl.setOnClickListener {
                hapticFeedback(it)
                // The rating is stored before the guide link is opened, so the link step sees the
                // chosen value.
                viewModel.applyRating(item.rating)
                viewModel.openRatingGuideLink()
            }
        }

        // Rating section
        binding.hpAppRating.titleView.applyStyle(
            text = ratingScale.title
        )
        binding.hpAppRating.subtitleView.applyStyle(
            text = ratingScale.subtitle
        )
    }

    /**
     * setText fires the TextWatcher, so every emission is passed back to setComment. The cursor is
     * then moved to the end, or to 0 when the comment is null.
     */
    private fun renderComment(comment: String?) {
        // Comment section
        binding.hpAppRatingComment.root.visibility = (comment != null).visibilityOf()
        binding.hpAppRatingComment.etComment.setText(comment)
        binding.hpAppRatingComment.etComment.setSelection(comment?.length ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
