/*
 * Shows a list of FAQ snippets whose content, overlay state, host actions and background colour
 * all come from a FaqViewModel owned by this fragment. The arguments written by the companion
 * newInstance are read in onCreateView and passed to the view model before the RecyclerView is set
 * up. In onViewCreated, loading starts only after the LiveData observers are attached. List and
 * item emissions are handed back to the view model, and the adapter is rebuilt from the view
 * model's data whenever the status LiveData reports SUCCESS. Toolbar actions go to the hosting
 * context when it implements GenericFaqListener.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.faq.helpers.GenericFaqListener
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.faq.models.ToolbarData2
import com.zomato.android.zcommons.faq.repo.FaqRepository
import com.zomato.android.zcommons.faq.viewmodels.FaqViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler
import com.zomato.commons.network.NetworkResource
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

class GenericFaqFragment: BaseCommonsKitFragment() {
    private var faqListener: GenericFaqListener? = null
    private var recyclerView: RecyclerView? = null
    private var containerLayout: FrameLayout? = null
    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Created on first access through ViewModelProvider with this fragment as owner, so every
     * access, including from getFragmentCallbacks, returns the instance held in this fragment's
     * ViewModelStore.
     */
    private val viewModel: FaqViewModel by lazy { createViewModel() }
    /**
     * Built lazily on its first use in initViews; building it creates the renderer list, which
     * needs an attached activity at that moment.
     */
    private val adapter: AdapterViewTypes by lazy { createAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement GenericFaqListener, in which case forwarded
        // actions are dropped; onDetach clears it again.
        faqListener = context as? GenericFaqListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(LayoutRes.fragmentGenericFaq, container, false)
        // Arguments are parsed first, which also creates the view model, so type and params are
        // set before any load is requested in onViewCreated.
        parseArguments()
        initViews(rootView)
        return rootView
    }

    override fun getFragmentCallbacks(): CommonsFragmentCallbacks {
        return viewModel
    }

    override fun onDetach() {
        super.onDetach()
        faqListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, which exists only once the view is created,
        // and they are registered before the load is started.
        observeViewModel()
        viewModel.loadFaq()
    }

    private class GenericFaqInteraction(sourceIdentifier: String?, activity: FragmentActivity) :
        BaseSnippetInteractionHandler(
            sourceIdentifier,
            activity,
            "key_interaction_source_generic_faq"
        )

    private fun createViewRenderers(): List<BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>> {
        /**
         * One interaction handler is shared by the two snippet renderers that take one; the cast
         * fails if the fragment has no activity, so this must run while attached.
         */
        val interaction: GenericFaqInteraction = GenericFaqInteraction(getCommonsKitTag(), activity as FragmentActivity)
        return listOf(
            ZTextVR() as BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>,
            V2ImageTextSnippetType60VR(interaction) as BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>,
            AccordionSnippetType5VR(interaction) as BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>,
            SnippetSeparatorVR() as BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>,
            ZTextViewItemVR() as BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>,
            EmptySnippetVR() as BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>
        )
    }

    private fun initViews(rootView: View?) {
        // These fields are nullable because rootView is; a missing view leaves its field null, and
        // the later safe calls skip it.
        recyclerView = rootView?.findViewById(IdRes.recyclerView)
        nitroOverlay = rootView?.findViewById<BaseNitroOverlay<NitroOverlayData>>(IdRes.nitroOverlay)
        containerLayout = rootView?.findViewById(IdRes.rootContainer)
        // The layout manager asks the adapter for the item at each position to choose its span
        // settings, so it always sees the current adapter contents.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): RecyclerItemData? {
                    return adapter.getItem(position)
                }
            }
        )
        recyclerView?.adapter = adapter
        // The decoration reads the adapter back from the RecyclerView and needs it to be the
        // AdapterViewTypes set just above.
        recyclerView?.addItemDecoration(SpacingItemDecoration(GenericFaqSpacingConfiguration()))
    }

    private fun createViewModel(): FaqViewModel {
        val repository = FaqRepository(getCommonsKitTag())
        val factory = FaqViewModel.Factory(repository)
        val viewModelProvider = ViewModelProvider(
            this,
            factory
        )
        return viewModelProvider[FaqViewModel::class.java]
    }

    private fun createAdapter(): AdapterViewTypes {
        return AdapterViewTypes(createViewRenderers())
    }

    private fun parseArguments() {
        // Keys match those written by newInstance; a missing key yields null.
        viewModel.setFaqType(arguments?.getString("faq_type"))
        viewModel.setFaqParams(arguments?.getString("faq_params"))
        // The safe cast yields null when the key is absent or holds a Serializable of another
        // type.
        viewModel.setDeeplinkParams(arguments?.getSerializable("deeplink_faq_params") as? HashMap<String, String>?)
    }

    // Shows the default items while no FAQ items have been cached yet
    private fun refreshItems() {
        // Both branches clear the adapter before adding, so each call replaces its contents; if
        // the cache is empty and getDefaultItems returns null, the list is left empty.
        val items = viewModel.getCachedItems()
        if (items.isEmpty()) {
            adapter.clear()
            viewModel.getDefaultItems()?.toList()?.let { adapter.addItems(it) }
        } else {
            adapter.clear()
            adapter.addItems(
                viewModel.getFaqItems().toList()
            )
        }
    }

    private fun showOverlay(overlayData: NitroOverlayData?) {
        GenericFaqUtils.showOverlay(nitroOverlay, overlayData)
    }

    private fun forwardFaqAction(action: ToolbarData2) {
        faqListener?.onFaqAction(action)
    }

    private fun observeViewModel() {
        // Null events are ignored; a non-null ToolbarData2 goes to the host listener, if there is
        // one.
        LifecycleUtils.observe(viewModel.eventLiveData, viewLifecycleOwner) {
            it?.let { forwardFaqAction(it) }
        }
        LifecycleUtils.observe(viewModel.overlayLiveData, viewLifecycleOwner) {
            showOverlay(it)
        }
        LifecycleUtils.observe(viewModel.listLiveData, viewLifecycleOwner) {
            // List and item payloads are stored back in the view model; the screen is redrawn only
            // by the status observer below.
            it?.let { viewModel.setListData(it) }
        }
        LifecycleUtils.observe(viewModel.itemLiveData, viewLifecycleOwner) {
            it?.let { viewModel.setItemData(it) }
        }
        LifecycleUtils.observe(viewModel.statusLiveData, viewLifecycleOwner) {
            // Any other status leaves the current items in place; overlay changes arrive through
            // the separate overlay observer.
            if (it == NetworkResource.Status.SUCCESS) {
                refreshItems()
            }
        }
        LifecycleUtils.observe(viewModel.colorLiveData, viewLifecycleOwner) {
            it?.let { color ->
                context?.let { context ->
                    ViewUtils2.getColorFromData(context, color)?.toInt()
                        ?.let { containerLayout?.setBackgroundColor(it) }
                }
            }
        }
    }

    companion object Factory {
        fun newInstance(
            type: String?,
            bundle: Bundle? = null,
            faqParams: String? = null,
            deeplinkParams: HashMap<String, String>?,
            commonsKitTag: String
        ): GenericFaqFragment {
            val fragment = GenericFaqFragment()
            // A bundle passed in by the caller is written into directly, so its other entries are
            // kept, but the three FAQ keys are always overwritten, even with null values.
            val args = bundle ?: Bundle()
            args.also {
                it.putString("faq_type", type)
                it.putString("faq_params", faqParams)
                it.putSerializable("deeplink_faq_params", deeplinkParams)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
