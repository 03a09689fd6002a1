/*
 * Shows the items of a SnippetData in a RecyclerView and forwards their clicks to a
 * SnippetInteractionListener. The data comes in through the fragment arguments. onAttach takes the
 * listener from the parent fragment or else the activity, and onCreateView finds the recycler.
 * onActivityCreated then unpacks the data, passes its items through transformItems and builds the
 * adapter, renderers and decorations. The spacing and background decorations look up the adapter
 * item at each position to pick their values. refreshData and replaceData send new data through
 * the same transformItems path and have no effect until the adapter exists.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.LoadMoreSectionData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetType43Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextViewRendererType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextViewRendererType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextViewRendererType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextViewRendererType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextType11Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextViewRendererType11
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteractionHandler
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8.MultiLineSnippetType8VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4Listener
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.ZTransactionDetailTableViewRenderer
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewVR
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Listener
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType26VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType32
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType43
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.upiui.emptystateview.UpiEmptyStateVR

class UpiSnippetFragment : Fragment() {

    /**
     * Read from the arguments in unpackArguments. It stays null when the argument is missing or of
     * another type, and then setupView builds nothing.
     */
    private var snippetData: SnippetData? = null
    /**
     * Receives every forwarded click action and deeplink. It is null when neither the parent
     * fragment nor the activity implements the interface, and then every ?. call on it drops the
     * click.
     */
    private var callback: SnippetInteractionListener? = null
    /**
     * Set in onCreateView and used in setupRecycler, which depends on onCreateView having run
     * first.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Created in setupRecycler. The layout manager lambda, both decorations, refreshData and
     * replaceData all read items through it, and all of them see null before setup.
     */
    private var adapter: UniversalAdapter? = null

    companion object {
        /**
         * Stores the data under the "init_model" key, the same key unpackArguments reads. Because
         * it lives in the arguments, the data is available again when the fragment is recreated.
         */
        fun newInstance(data: SnippetData): UpiSnippetFragment {
            return UpiSnippetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", data)
                }
            }
        }
    }

    private fun unpackArguments() {
        // The safe cast turns a missing argument, or one of another type, into null instead of
        // throwing.
        snippetData = arguments?.getSerializable("init_model") as? SnippetData
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // In the fragment lifecycle this runs after onCreateView, so recyclerView is already
        // looked up when setupView builds the list. The arguments are unpacked here, just before
        // they are needed.
        unpackArguments()
        setupView()
    }

    private fun setupView() {
        // Without data the recycler gets no adapter or decorations, so later refreshData and
        // replaceData calls do nothing.
        val data = snippetData ?: return
        setupRecycler(transformItems(data))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment that implements the
        // interface takes priority over the activity.
        val listener: SnippetInteractionListener? = parentFragment as? SnippetInteractionListener
            ?: (activity as? SnippetInteractionListener)
        callback = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned layout must contain a RecyclerView with Ids.recyclerView, otherwise
        // recyclerView stays null and every later recycler call is skipped.
        val view = View.inflate(context, Layouts.fragmentSnippet, null)
        recyclerView = view.findViewById(Ids.recyclerView)
        return view
    }

    /**
     * Builds a fresh renderer list for UniversalAdapter, with one renderer per snippet data type.
     * Most interactions take the clickAction of the clicked item, or of its button or image, and
     * pass it to callback.handleClickAction. A null item or a null action sends nothing. Title
     * deeplinks go to callback.handleDeeplink instead.
     */
    private fun buildRenderers(): List<BindingViewRenderer<*, *>> {
        val list = mutableListOf<BindingViewRenderer<*, *>>()
        
        // Renderers created without a listener only display their items, so this fragment forwards
        // no clicks for those types.
        list.add(EmptySnippetVR())
        list.add(ZSnippetHeaderType4V2ViewRenderer())
        list.add(V3ImageTextViewRendererType3(object : V3ImageTextSnippetType3.Interaction {
            override fun onButtonClicked(data: ButtonData?) {
                // Only the tapped button's clickAction is forwarded, not an action of the snippet
                // itself.
                data?.clickAction?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(ImageTextViewRendererType13(object : ImageTextSnippetType13.Interaction {
            override fun OnImageTextSnippetClicked13(item: ImageTextSnippetDataType13) {
                item.clickAction?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(ImageTextViewRendererType43(object : ImageTextSnippetType43Interaction {
            override fun onImageTextType43Click(data: ActionItemData?) {
                data?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(ImageTextViewRendererType30(object : ImageTextType30Listener {
            override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
                type?.clickAction?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(ImageTextViewRendererType32(object : ImageTextSnippetType32Interaction {
            override fun onSnippetType32Clicked(snippetDataType32: ImageTextSnippetType32Data?) {
                 snippetDataType32?.clickAction?.let { callback?.handleClickAction(it) }
            }
            // Type 32 has three click targets: the snippet, its bottom-right button and its bottom
            // button. Each one forwards that target's own clickAction.
            override fun onSnippetType32BottomRightButtonClicked(snippetDataType32: ImageTextSnippetType32Data?) {
                 snippetDataType32?.bottomRightButton?.clickAction?.let { callback?.handleClickAction(it) }
            }
            override fun onSnippetType32BottomButtonClicked(snippetDataType32: ImageTextSnippetType32Data?) {
                 snippetDataType32?.bottomButton?.clickAction?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(V3ImageTextViewRendererType2(object : V3ImageTextSnippetType2.Interaction {
            override fun onItemClicked(item: V3ImageTextSnippetDataType2?) {
                item?.clickAction?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(V3ImageTextViewRendererType11(object : V3ImageTextSnippetType11.Interaction {
             override fun onSnippetClicked(snippet: V3ImageTextType11Data?) {
                 snippet?.clickAction?.let { callback?.handleClickAction(it) }
             }
        }))
        // Top-level type-3 image-text snippets forward their clickAction. The same renderer class
        // is built again, with a different second argument, inside the horizontal list below.
        list.add(ImageTextViewRendererType3(object : ImageTextType3Interaction {
            override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
                data?.clickAction?.let { callback?.handleClickAction(it) }
            }
        }, 1))
        list.add(TextButtonSnippetType4VR(object : TextButtonSnippetType4Listener {
            // This listener already receives an ActionItemData, so the main button, the secondary
            // button and the snippet tap each forward it unchanged.
            override fun onButtonClicked(data: ActionItemData?) { data?.let { callback?.handleClickAction(it) } }
            override fun onSecondaryButtonClicked(data: ActionItemData?) { data?.let { callback?.handleClickAction(it) } }
            override fun onSnippetClicked(data: ActionItemData?) { data?.let { callback?.handleClickAction(it) } }
        }))
        list.add(TitleVR(object : TitleInteractionHandler {
            override fun titleButtonClicked(item: TitleRvData) {}
            // Title deeplinks go to handleDeeplink rather than handleClickAction. A null deeplink
            // is ignored.
            override fun fireDeeplink(deeplink: String?) {
                 deeplink?.let { callback?.handleDeeplink(it) }
            }
        }))
        list.add(SnippetSeparatorVR())
        list.add(MultiLineSnippetType1VR(MultilineClickListener()))

        // These renderers also take no listener here. Each one only draws the items of its own
        // data type.
        list.add(UpiEmptyStateVR())
        list.add(MultiLineSnippetType8VR())
        list.add(ZTransactionDetailTableViewRenderer())
        list.add(ZTransactionTopImageViewVR())
        list.add(ImageTextSnippetType26VR(object : ImageTextSnippetType26.Listener {
            override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
                 item?.clickAction?.let { callback?.handleClickAction(it) }
            }
        }))
        list.add(ZTextViewItemVR())
        list.add(TextSnippetType3VR(TextSnippetClickListener()))
        list.add(ZButtonItemVR(object : ActionItemClickListener {
            // isShortTouch is not looked at, so every button action is forwarded the same way.
            override fun onActionItemClicked(button: ActionItemData, isShortTouch: Boolean) {
                callback?.handleClickAction(button)
            }
        }))
        list.add(V3ImageTextViewRendererType27(object : V3ImageTextSnippetType27Listener {
            // The snippet tap forwards the action returned by getClickAction().
            override fun onV3ImageTextSnippetType27Clicked(type27: V3ImageTextSnippetDataType27) { type27.getClickAction()?.let { callback?.handleClickAction(it) } }
            override fun onV3ImageTextSnippetType27ButtonClicked(type27: V3ImageTextSnippetDataType27) {}
        }))
        // These nested renderers draw the items inside a horizontal list. The type-2 renderer here
        // gets null instead of an interaction. The type-3 and V3 type-3 renderers forward clicks
        // the same way as their top-level versions.
        list.add(HorizontalListVR(
            mutableListOf(
                V3ImageTextViewRendererType2(null),
                ImageTextViewRendererType3(object : ImageTextType3Interaction {
                     override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
                         data?.clickAction?.let { callback?.handleClickAction(it) }
                     }
                }, 2),
                V3ImageTextViewRendererType3(object : V3ImageTextSnippetType3.Interaction {
                     override fun onButtonClicked(data: ButtonData?) { data?.clickAction?.let { callback?.handleClickAction(it) } }
                })
            )
        ))
        list.add(V3ImageTextViewRendererType1(object : V3ImageTextSnippetType1Listener {
             // V3 type 1 has three click targets: the snippet's own clickAction, the right
             // button's action and the left image's action.
             override fun onV3ImageTextSnippetType1Clicked(data: V3ImageTextSnippetType1Data) {
                 data.clickAction?.let { callback?.handleClickAction(it) }
             }

             override fun onV3ImageTextSnippetType1ButtonClicked(data: V3ImageTextSnippetType1Data) {
                 data.rightButton?.clickAction?.let { callback?.handleClickAction(it) }
             }

             override fun onV3ImageTextSnippetType1IconClicked(data: V3ImageTextSnippetType1Data) {
                 data.leftImage?.clickAction?.let { callback?.handleClickAction(it) }
             }
        }))
        return list
    }

    private fun setupRecycler(list: List<RecyclerItemData>) {
        // The adapter field is set through also before the layout manager is created, so the
        // lambda below can read it with !!.
        val myAdapter = UniversalAdapter(buildRenderers()).also { adapter = it }
        recyclerView?.adapter = myAdapter
        // The lambda gives the layout manager the adapter item for each position it asks about.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context) {
            adapter!!.getItem(it)
        }.apply {
            // With this set, the children are recycled when the RecyclerView is detached from its
            // window.
            recycleChildrenOnDetach = true
        }
        // SpacingProvider below supplies the spacing. The background decoration added next draws
        // colours, corner radii and highlights taken from the item at each position.
        recyclerView?.addItemDecoration(SpacingItemDecoration(SpacingProvider()))
        recyclerView?.addItemDecoration(SnippetBackgroundDecoration(object : SnippetBackgroundDecoration.Provider {

            // A ZTextViewData at any position except 1 gets the fixed textBackgroundColor. Any
            // other item, including a ZTextViewData at position 1, uses its own bgColor if it is a
            // BackgroundColorProvider, resolved with the context. For example, a text item at
            // position 3 gets the fixed colour. At position 1 it gets null unless it provides a
            // bgColor. The result is also null when the context is gone.
            override fun getBackgroundColor(adapterPosition: Int): Int? {
                return if (adapter?.itemList?.safeGet(adapterPosition) is ZTextViewData
                    && adapterPosition != 1) {
                    ResourceUtils.getColor(Colors.textBackgroundColor)
                } else (adapter?.itemList?.safeGet(adapterPosition) as? BackgroundColorProvider)?.bgColor?.let { color ->
                    context?.let { ViewUtils.getColorFromData(it, color) }
                }
            }

            // Only items that are CornerRadiusHolder give a radius. Every other item returns null
            // for both corners.
            override fun getTopCornerRadius(adapterPosition: Int): Float? {
                return (adapter?.itemList?.safeGet(adapterPosition) as? CornerRadiusHolder)?.topRadius
            }

            override fun getBottomCornerRadius(adapterPosition: Int): Float? {
                return (adapter?.itemList?.safeGet(adapterPosition) as? CornerRadiusHolder)?.bottomRadius
            }

            // The highlight colour is turned into a colour int with the context, so the result is
            // null once the fragment has no context.
            override fun getSnippetHighlightColor(adapterPosition: Int): Int? {
                return (adapter?.itemList?.safeGet(adapterPosition) as? HighlightDataHolder)
                    ?.highlightData?.color?.let { color ->
                        context?.let { ViewUtils.getColorFromData(it, color) }
                    }
            }

            override fun getSnippetHighlightAlignment(adapterPosition: Int): String? {
                return (adapter?.itemList?.safeGet(adapterPosition) as? HighlightDataHolder)?.highlightData?.alignment
            }
        }, resources.getDimensionPixelOffset(Dimens.snippetBackgroundInset), context))
        // The items are set only after the layout manager and both decorations are attached, so
        // the first layout already uses them.
        adapter?.setData(list)

    }

    /**
     * A nested class, not an inner one, so it holds no reference to the fragment and cannot reach
     * callback.
     */
    class TextSnippetClickListener internal constructor() : TextSnippetInteraction {
        override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {

        }

        override fun onTextSnippetType3RightIconClick(
            data: ActionItemData?,
            snippetText: ActionSourceData?
        ) {

        }

    }

    /**
     * A nested class like TextSnippetClickListener, so it has no access to the fragment's callback
     * either.
     */
    class MultilineClickListener internal constructor() : MultiLineSnippetType1View.InteractionListener {
        override fun onMultilineButtonClicked(
            actionItemData: ActionItemData?,
            multilineType: MultilineTextSnippetDataType1?,
        ) {

        }

        override fun onMultilineTextSnippet1Clicked(multilineType: MultilineTextSnippetDataType1?) {

        }

    }

    /**
     * An inner class so it can read the fragment's adapter while the decoration measures each
     * child.
     */
    private inner class SpacingProvider : SpacingItemDecoration.SpacingConfigurationProvider {
        override fun getSpacingConfiguration(
            position: Int,
            child: View,
            parent: RecyclerView
        ): SpacingConfig? {
            val item = adapter?.getItem(position)
            val previousItem = adapter?.getItem(position - 1)
            // Only the ZTextViewData case uses the neighbours at position - 1 and + 1. An item
            // that matches none of the listed types goes to the else branch. That branch returns
            // the item's own SpacingConfigurationHolder config, or null if the item is not a
            // holder.
            val nextItem = adapter?.getItem(position + 1)
            // The first matching type wins. An item that matches one of these types never uses its
            // own SpacingConfigurationHolder config.
            return when (item) {
                is SnippetHeaderType4DataV2 -> HeaderSpacing()
                is TextButtonSnippetDataType4 -> TextButtonSpacing()
                is EmptySnippetData -> EmptySnippetSpacing()
                is ZTextViewData -> {
                    // Side spacing depends on the neighbouring snippets
                    val space = if (previousItem is ImageTextSnippetDataType43 &&
                        nextItem is EmptySnippetData
                    )
                        Dimens.snippetSpacing else if (previousItem !is ImageTextSnippetDataType43 &&
                        previousItem !is ZButtonItemData && position != 1)
                        Dimens.textInsetSpacing
                    else
                        Dimens.textSideSpacing
                    // space is a dimen resource id that TextViewSpacing resolves. After an
                    // ImageTextSnippetDataType43 and before an EmptySnippetData it is
                    // snippetSpacing. At position 3 after a header it is textInsetSpacing. It is
                    // textSideSpacing at position 1, after a ZButtonItemData, or after a type-43
                    // snippet that is not followed by an empty snippet.
                    TextViewSpacing(space)
                }
                is ImageTextSnippetDataType43 -> Type43Spacing()

                is V3ImageTextSnippetType1Data -> V3Type1Spacing()
                is LoadMoreSectionData -> LoadMoreSectionSpacing()
                is TextSnippetType3Data ->  TextSnippetType3Spacing()
                is V3ImageTextType11Data -> V3Type11Spacing()
                is SnippetConfigSeparatorType -> SeparatorSpacing()
                else -> return (adapter?.getItem(
                    position
                ) as? SpacingConfigurationHolder)?.spacingConfiguration
            }
        }

        /**
         * Sets only left and right, both to sectionSideSpacing. Top and bottom keep the
         * SpacingConfig defaults.
         */
        private inner class LoadMoreSectionSpacing : SpacingConfig {
            override fun getLeftSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.sectionSideSpacing)
            }

            override fun getRightSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.sectionSideSpacing)
            }

        }
        /**
         * Same horizontal spacing as LoadMoreSectionSpacing. Vertical spacing is left to the
         * defaults.
         */
        private inner class SeparatorSpacing : SpacingConfig {
            override fun getLeftSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.sectionSideSpacing)
            }

            override fun getRightSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.sectionSideSpacing)
            }

        }

        /**
         * Also uses sectionSideSpacing on both sides, matching load-more sections and separators.
         */
        private inner class V3Type11Spacing : SpacingConfig {
            override fun getLeftSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.sectionSideSpacing)
            }

            override fun getRightSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.sectionSideSpacing)
            }

        }
        /**
         * Compact spacing above the header and the larger snippet spacing below it, which
         * separates it from the content that follows.
         */
        private inner class HeaderSpacing : SpacingConfig {
            override fun getTopSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.compactSpacing)
            }

            override fun getBottomSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

        }

        /**
         * Uses the same snippet spacing above and below, and leaves the sides to the defaults.
         */
        private inner class TextButtonSpacing : SpacingConfig {
            override fun getTopSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

            override fun getBottomSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

        }

        /**
         * Unlike the other types, empty snippets get snippetSpacing on the sides rather than
         * vertical spacing.
         */
        private inner class EmptySnippetSpacing : SpacingConfig {
            override fun getLeftSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

            override fun getRightSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

        }
        /**
         * The top also uses textSideSpacing, the same dimen as the sides. The bottom keeps the
         * default.
         */
        private inner class TextSnippetType3Spacing : SpacingConfig {
            override fun getLeftSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.textSideSpacing)
            }

            override fun getRightSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.textSideSpacing)
            }

            override fun getTopSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.textSideSpacing)
            }

        }

        /**
         * resId sets only the horizontal spacing, chosen from the neighbouring items above. Top
         * and bottom are always compactSpacing.
         */
        private inner class TextViewSpacing(private val resId: Int) : SpacingConfig {
            override fun getLeftSpacing(): Int {
                return ResourceUtils.getDimen(resId)
            }

            override fun getRightSpacing(): Int {
                return ResourceUtils.getDimen(resId)
            }

            override fun getTopSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.compactSpacing)
            }

            override fun getBottomSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.compactSpacing)
            }

        }

        /**
         * Only a top gap is set, using imageTextTopSpacing.
         */
        private inner class Type43Spacing : SpacingConfig {
            override fun getTopSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.imageTextTopSpacing)
            }

        }

        /**
         * Snippet spacing above and below, with the sides left to the defaults.
         */
        private inner class V3Type1Spacing : SpacingConfig {

            override fun getTopSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

            override fun getBottomSpacing(): Int {
                return ResourceUtils.getDimen(Dimens.snippetSpacing)
            }

        }



    }

    /**
     * Appends the transformed items after the ones already shown. It does nothing before
     * setupRecycler has created the adapter.
     */
    fun refreshData(data: SnippetData) {
        adapter?.addItems(transformItems(data))
    }

    /**
     * Returns a new list in the same order as data.items. Every item except a LoadMoreSectionData
     * is added as the same instance.
     */
    fun transformItems(data: SnippetData): MutableList<RecyclerItemData> {
        val list = mutableListOf<RecyclerItemData>()
        data.items.forEach {
            // The copy sets title to null and turns showShimmer off. Every other constructor
            // argument, including items, spanCount, loadMoreConfig and the radii, comes from the
            // source section.
            if (it is LoadMoreSectionData) {
                // Load-more sections are copied so they start in the finished loading state
                LoadMoreSectionData(
                    items = it.items,
                    bgColor = it.bgColor,
                    title = null,
                    checkSuffixVisibility = it.checkSuffixVisibility,
                    spanCount = it.spanCount,
                    id = it.id,
                    loadMoreConfig = it.loadMoreConfig,
                    showShimmer = false,
                    topRadius = it.topRadius,
                    bottomRadius = it.bottomRadius,
                ).apply {
                    // position is copied inside apply, separately from the constructor arguments,
                    // so the copy keeps the source section's position.
                    position = it.position
                }.let { list.add(it) }
            } else {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Replaces every shown item with the transformed ones, whereas refreshData appends. It has no
     * effect before the adapter exists.
     */
    fun replaceData(data: SnippetData) {
        adapter?.setData(transformItems(data))
    }
}
