/*
 * Shows an NPS survey screen whose content comes from an activity-scoped HPNPSVM through five
 * observable streams: static texts, rating options, reasons, comment and CTA, each drawn by its
 * own render method. User input goes back the other way: a rating tap sets and then reports the
 * selected rating, every comment edit pushes the full text, and the CTA tap is forwarded. In
 * onViewCreated, setupViews and bindClickListeners install listeners that read viewModel only when
 * they fire, and viewModel is assigned right after them. Observers are attached before loadData so
 * its first emissions get rendered.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.elsavo.app.databinding.FragmentNpsBinding
import com.elsavo.app.databinding.ItemNpsRatingBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.throttleClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPNPSFragment: BaseHPFragment() {
    companion object {
        private val TAG: String? = HPNPSFragment::class.java.canonicalName

        fun newInstance(): HPNPSFragment {
            return HPNPSFragment()
        }
    }

    private lateinit var binding: FragmentNpsBinding

    /**
     * Lazy, so the layout manager is built on first use in setupViews, after the fragment has a
     * context.
     */
    private val flexboxLayoutManager by lazy { FlexboxLayoutManager(context) }
    private val widgetAdapter = HPWidgetAdapter()
    private lateinit var viewModel: HPNPSVM

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ): View? {
        binding = FragmentNpsBinding.inflate(inflater.inflateWithTheme())

        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
        // Scoped to the activity, so the same view model instance and its state outlive this
        // fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(HPNPSVM::class.java)
        observeViewModel()

        viewModel.loadData()
    }

    private fun observeViewModel() {
        viewModel.staticDataEvent().observe(viewLifecycleOwner) {data -> renderStaticData(data)}
        viewModel.ratingDataEvent().observe(viewLifecycleOwner) {data -> renderRatingSection(data)}
        viewModel.reasonDataEvent().observe(viewLifecycleOwner) {data -> renderItems(data)}
        viewModel.commentEvent().observe(viewLifecycleOwner) {data -> renderComment(data)}
        viewModel.ctaEvent().observe(viewLifecycleOwner) {data -> renderCta(data)}
    }

    private fun renderComment(data: String?) {
        binding.layoutComment.commentContainer.visibility = (data!=null).toVisibility()
        binding.layoutComment.etComment.apply {
            setText(data)
            // setText fires the TextWatcher from setupViews, so a rendered comment is also sent
            // back through setComment. The cursor goes to the end, for example to position 3 for
            // "abc".
            setSelection(data?.length ?: 0)
        }
    }

    private fun renderRatingSection (data: HPNPSInteractor.RatingData2?) {
        if (data==null) {
            binding.layoutRating.ratingContainer.visibility = false.toVisibility()
            return
        }
        binding.layoutRating.ratingContainer.visibility = true.toVisibility()
        // Clears earlier options so that a second emission does not append a duplicate row.
        binding.layoutRating.llRatingOptions.removeAllViews()

        data.ratingDataList.forEachIndexed { _, ratingDataItem ->
            val item = ItemNpsRatingBinding.inflate(layoutInflater.inflateWithTheme(), binding.layoutRating.llRatingOptions, true)
            // Each rating option takes an equal share of the row
            item.ratingRoot.apply {
                // The cast depends on llRatingOptions producing LinearLayoutCompat params when the
                // item is attached during inflation; weight 1 makes five options each take a fifth
                // of the row.
                layoutParams = (layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    weight = 1f
                }
            }

            item.mvRatingIcon.loadMedia(ratingDataItem.url)
            // loadMedia is still called with a null or blank url, but the icon is hidden in that
            // case.
            item.mvRatingIcon.visibility = ratingDataItem.url.isNullOrBlank().not().toVisibility()
            item.tvRating.setData(
                text = ratingDataItem.rating.toString(),
                textColor = ratingDataItem.textColor,
                solidColor = ratingDataItem.ratingColor,
                r1 = 4f, r2 = 4f, r3 = 4f, r4 = 4f,
            )
            item.ratingRoot.setOnClickListener { view ->  throttleClick(view)
                // The rating is stored before onRatingSelected runs, so that handler sees the
                // tapped value.
                viewModel.setSelectedRating(ratingDataItem.rating)
                viewModel.onRatingSelected()
            }
        }
        binding.layoutRating.tvLeftLabel.setData(data.leftText)
        binding.layoutRating.tvRightLabel.setData(data.rightText)
    }

    private fun renderItems(data : HPNPSInteractor.ReasonData2?) {
        val show = data!=null
        // The header is set even when data is null, and its line shows only for a non-blank header
        // text.
        binding.tvReasonHeader.setData(data?.reasonHeader, showLine = data?.reasonHeader.isNullOrBlank().not())
        binding.rvReasons.visibility = show.toVisibility()
        // Null data submits a null list to the adapter while the list itself is hidden.
        widgetAdapter.submitList(data?.reasonConfigList)
    }

    private fun renderCta(cta: CTA?) {
        binding.tvCta.setData(
            text = cta?.text,
            textColor = cta?.textColor,
            solidColor = cta?.bgColor,
            strokeColor = cta?.borderColor,
            r1 = 8f, r2 = 8f, r3 = 8f, r4 = 8f
        )
    }

    private fun renderStaticData(staticData: HPNPSInteractor.StaticData?) {
        binding.tvHeading.setData(staticData?.heading)
        binding.layoutRating.ivImage.visibility = staticData?.imageURL.isNullOrBlank().not().toVisibility()
        // Glide is still asked to load when the url is null or blank, while the image view stays
        // hidden.
        Glide.with(requireContext()).load(staticData?.imageURL).into(binding.layoutRating.ivImage)
        binding.layoutRating.tvDescription.setData(staticData?.description)
        binding.layoutComment.tvCommentHeader.text = staticData?.commentHeader
        binding.layoutComment.tilComment.hint = staticData?.commentHint
    }

    private fun setupViews() {
        binding.rvReasons.apply {
            layoutManager = flexboxLayoutManager
            adapter = widgetAdapter
            itemAnimator?.w(0L)
        }

        binding.layoutComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {}
            override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {}
            // Runs after every edit, including programmatic ones from renderComment.
            override fun afterTextChanged(s : Editable?) {
                viewModel.setComment(s?.toString())
            }
        })
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener {  throttleClick(it)
            // Does nothing if the fragment is no longer attached to an activity.
            activity?.onBackPressed()
        }

        binding.ctaContainer.setOnClickListener { throttleClick(it)
            viewModel.onCtaClicked()
        }
    }
}
