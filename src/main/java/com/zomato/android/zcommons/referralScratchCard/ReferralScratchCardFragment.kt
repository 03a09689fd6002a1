/*
 * newInstance stores the reward type and the params in the arguments. The lazily built view model
 * reads them back, together with the kit tag's rewards service. Once the view exists,
 * onViewCreated attaches the list adapter, observes the view model's header, items and overlay
 * against the view's lifecycle, and then asks it to load. Card taps come back through
 * cardInteraction, and the same view model also serves as the base fragment's callbacks.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity.RewardType
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetType1VR
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Interaction
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type40
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR

/**
 * The scratch cards of one reward type: the page's header above its cards, fetched through the
 * network client of the screen's kit tag, with an error state whose retry fetches again.
 */
class ReferralScratchCardFragment : BaseCommonsKitFragment() {

    /** What the host's share result is tracked under: the "tracking_id" that the screen was opened with. */
    val trackingId: String?
        get() = arguments?.getString("tracking_id")

    /**
     * Built on first access, which must come after the arguments are set. A missing or wrong
     * page_type falls back to GENERIC_REWARDS, and a missing map gives null params. The provider
     * is scoped to this fragment, so later lookups, even after a configuration change, get the
     * stored view model and never use the factory again.
     */
    private val viewModel: ReferralScratchCardViewModel by lazy {
        val rewardType = arguments?.getSerializable("page_type") as? RewardType ?: RewardType.GENERIC_REWARDS
        val repository = ReferralScratchCardRepository(RewardsAPIService.createService(getCommonsKitTag()))
        val factory = ReferralScratchCardViewModel.Factory(repository, rewardType, arguments?.getSerializable("map") as? HashMap<*, *>)
        ViewModelProvider(this, factory)[ReferralScratchCardViewModel::class.java]
    }

    /** A card's tap, or its button's, runs its action through the kit's click handler. */
    private val cardInteraction = object : V2ImageTextSnippetType40Interaction {
        // Both taps resolve through the same crystal flow type; a card tap with no snippet data
        // passes a null action.
        override fun onZV2ImageTextSnippetType40Clicked(view: View, snippetData: V2ImageTextSnippetDataType40?) =
            resolveActionItem(snippetData?.clickAction, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)

        override fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, buttonData: ButtonData?) =
            resolveActionItem(clickAction, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
    }

    /**
     * Lazy, so cardInteraction already exists; the list draws its rows with four renderers: cards,
     * game snippet rows, separators and empty rows.
     */
    private val adapter by lazy {
        UniversalAdapter(listOf(ImageTextViewRendererV2Type40(cardInteraction), GameSnippetType1VR(), SnippetSeparatorVR(), EmptySnippetVR()))
    }

    override fun getFragmentCallbacks(): CommonsFragmentCallbacks = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_referral_scratch_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val overlay = view.findViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.nitroOverlay)
        // Observing with viewLifecycleOwner ties each observer to this view, so a recreated view
        // gets fresh observers rather than extra ones; a null header passes null to both text
        // views.
        LifecycleUtils.observe(viewModel.headerLiveData, viewLifecycleOwner) { header ->
            view.findViewById<TextView>(R.id.title).setTextData(header?.titleData)
            view.findViewById<TextView>(R.id.subtitle).setTextData(header?.subtitleData)
        }
        LifecycleUtils.observe(viewModel.itemsLiveData, viewLifecycleOwner) { adapter.setItems(it, false) }
        // The same overlay view shows the loading state and, after a failure, the error state with
        // its retry.
        LifecycleUtils.observe(viewModel.overlayLiveData, viewLifecycleOwner) { GenericFaqUtils.showOverlay(overlay, it) }
        // Runs on each view creation, so a recreated view loads the page again while the kept view
        // model is reused.
        viewModel.loadCards()
    }

    companion object {
        /**
         * Writes the two keys that viewModel reads; a null map is stored as null and arrives as
         * null params.
         */
        fun newInstance(pageType: RewardType, map: HashMap<*, *>?): ReferralScratchCardFragment =
            ReferralScratchCardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("page_type", pageType)
                    putSerializable("map", map)
                }
            }
    }
}
