/*
 * Builds the whole sheet in onViewCreated from data read in onCreate, so the data must be in the
 * arguments (as newInstance puts it) or in saved state before the view exists. The adapter, the
 * smooth scroller, the layout manager and the offset decoration are all created there, and the
 * last two read back from this fragment through providers. The data's dismiss action is resolved
 * from two places: close() for the cross and a "dismiss" button, and onCancel for back and outside
 * taps. The early dismiss on missing data resolves neither.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.utils.RendererBuilder

/**
 * A bottom sheet of a [GenericBottomSheetData]: its header's title and subtitle, its snippets in
 * a list, and its bottom buttons. A button's or a snippet's action goes to the click handler of
 * the kit that opened it; a "dismiss" action, the cross, back or a tap outside closes the sheet
 * and hands on the data's dismiss action.
 */
open class BaseGenericBottomSheet : CommonsKitBottomSheetProviderFragment() {

    /**
     * Created in onViewCreated, so it is null before the view exists and when the sheet has no
     * data.
     */
    var adapter: UniversalAdapter? = null
        private set

    /** The one scroller that the list's layout manager retargets for every smooth scroll. */
    lateinit var smoothScroller: LinearSmoothScroller
        private set

    /**
     * Read once in onCreate. When it is null, onViewCreated dismisses at once, and close and
     * onCancel pass a null action.
     */
    private var data: GenericBottomSheetData? = null
    private val pageBgColorGetter = PageBgColorGetter(this)

    /**
     * Null when the host activity does not implement CommonsFragmentCallbacks.
     */
    override fun getInteractionListener(): CommonsFragmentCallbacks? = activity as? CommonsFragmentCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is tried before the arguments; a missing value, or one of another type,
        // leaves data null.
        data = (savedInstanceState?.getSerializable(KEY_DATA) ?: arguments?.getSerializable(KEY_DATA)) as? GenericBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_base_generic_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without data nothing is bound and the sheet closes. dismiss() is not a cancel, so no
        // dismiss action runs.
        val data = data ?: return dismiss()
        view.setBackgroundColor(pageBgColorGetter())

        view.findViewById<View>(R.id.cross_button).apply {
            // Shown only when getShowOverlayCross() is true; false and null both hide it.
            visibility = if (data.getShowOverlayCross() == true) View.VISIBLE else View.GONE
            setOnClickListener { close() }
        }
        ViewUtils2.setTextData(view.findViewById<ZTextView>(R.id.title), data.header?.title)
        ViewUtils2.setTextData(view.findViewById<ZTextView>(R.id.subtitle), data.header?.subtitle)

        // A new scroller is made for each view, and reading it before this line throws because the
        // lateinit is unset. SNAP_TO_START brings the target's top to the list's top instead of
        // just into view.
        smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        val items = data.items.orEmpty()
        // The registry's filter is tried first. If it gives null, the exception logger provider's
        // filter is tried, and if that is absent or also gives null, the list is empty.
        val listItems = CommonsHandlerRegistry.filterList(commonsTag, items)
            ?: ExceptionLoggerProvider.getProvider()?.filterList(items)
            ?: mutableListOf()
        adapter = UniversalAdapter(
            RendererBuilder.build(BaseSnippetInteractionHandler(commonsTag, requireActivity(), INTERACTION_SOURCE))
        ).apply { addItems(listItems) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GenericBottomSheetLayoutManager(ItemAtPositionProvider(this), this, requireContext())
        recyclerView.addItemDecoration(OffsetDecoration(ItemOffsetProvider(this)))
        // The auto-scroll below indexes listItems, the filtered list the adapter holds, not
        // data.items. For example, a snippet at filtered index 2 scrolls to 2 even if a dropped
        // item came before it. An id that matches no Identifiable item gives -1 and no scroll. The
        // scroll is posted to the view's message queue instead of running during view creation.
        recyclerView.adapter = adapter
        // The auto-scroll config names the snippet that the sheet opens scrolled to.
        data.autoScrollConfig?.snippetId?.let { id ->
            listItems.indexOfFirst { (it as? Identifiable)?.id == id }.takeIf { it >= 0 }
                ?.let { position -> recyclerView.post { recyclerView.smoothScrollToPosition(position) } }
        }

        // Both buttons are bound even when their data is null; a tap then does nothing, because
        // onButtonClicked returns on a missing click action.
        bindButton(view.findViewById(R.id.bottom_button), data.bottomButton)
        bindButton(view.findViewById(R.id.bottom_button_2), data.bottomButton2)
    }

    private fun bindButton(button: ZButton, buttonData: ButtonData?) {
        button.setButtonData(buttonData)
        button.setOnClickListener { onButtonClicked(buttonData) }
    }

    private fun onButtonClicked(buttonData: ButtonData?) {
        val action = buttonData?.clickAction ?: return
        // Only the exact type "dismiss" closes the sheet. The button's own action is then not
        // resolved; only the data's dismiss action runs, in close().
        if (action.actionType == ACTION_DISMISS) {
            close()
        } else {
            resolveClickAction(action, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    /** Closed by the user: the data's dismiss action runs. */
    private fun close() {
        // dismiss() does not call onCancel, so this path resolves the dismiss action once.
        resolveClickAction(data?.dismissAction, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        dismiss()
    }

    /**
     * Back and outside taps arrive here, while the cross and a dismiss button go through close();
     * the two paths do not overlap.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resolveClickAction(data?.dismissAction, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    /** The page's colour from the data, else the theme's surface colour. */
    fun getPageBgColor(): Int {
        // pageBackgroundColor wins over pageBgColor. When getColorFromData gives null, the theme's
        // primary surface colour is used. Calling this while detached throws.
        val context = requireContext()
        return ViewUtils2.getColorFromData(context, data?.pageBackgroundColor ?: data?.pageBgColor)
            ?: ViewUtils2.getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
    }

    /** Leaves around each item the gaps that the sheet's offset provider gives. */
    private class OffsetDecoration(private val provider: ItemOffsetProvider) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view with no adapter position, such as one being removed, keeps zero offsets.
            val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
            outRect.set(
                provider.getLeftOffset(position),
                provider.getItemTopOffset(position),
                provider.getRightOffset(position),
                provider.getItemBottomOffset(position)
            )
        }
    }

    companion object {
        private const val KEY_DATA = "init_model"
        private const val ACTION_DISMISS = "dismiss"
        private const val INTERACTION_SOURCE = "key_interaction_source_generic_bottom_sheet"

        /**
         * The data and the kit tag go into one arguments Bundle, which the fragment framework
         * keeps across recreation.
         */
        fun newInstance(data: GenericBottomSheetData, commonsKitTag: String): BaseGenericBottomSheet =
            BaseGenericBottomSheet().apply {
                arguments = Bundle().also {
                    it.putSerializable(KEY_DATA, data)
                    putCommonsTag(commonsKitTag, it)
                }
            }
    }
}
