/*
 * Shows a frameless dialog over a blurred image of the host activity's content, listing
 * UniversalRvData items passed in its arguments. onAttach captures the activity content view
 * weakly, onCreateView inflates the layout, and onViewCreated binds the views before setupViews
 * wires the list, the blur and the close icon. The list is capped at 60% of the screen height once
 * it has been laid out. Tapping the blur or the cross dismisses the dialog, and taps on image-text
 * snippets open their URL payload as a deeplink through ZCommonsInit's handler.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.StyleRes
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Interaction
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteractionHandler
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ListItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import eightbitlab.com.blurview.BlurView
import java.lang.ref.WeakReference

class ZBlurDialogFragment : DialogFragment(), TitleInteractionHandler, ImageTextType8Interaction,
    V2ImageTextType1Interaction {

    /**
     * Held weakly so the dialog does not keep the activity's view hierarchy alive. It stays null
     * when the context is not an Activity, and then no blur or tap-to-dismiss is installed.
     */
    private var parentContainer: WeakReference<ViewGroup>? = null
    private lateinit var blurView: BlurView
    private lateinit var iconCross: ZIconFontTextView
    private lateinit var rv: RecyclerView
    /**
     * Built on first access in setupRecyclerView. Each renderer gets this fragment as its
     * interaction handler, which is how clicks reach fireDeeplink.
     */
    private val adapter: AdapterViewTypes by lazy {
        AdapterViewTypes(
            listOf(
                TitleVR(this),
                SeparatorVR(),
                HorizontalListVR(mutableListOf(ImageTextViewRendererType8(this, 2), ListItemViewRenderer(this, 2)))
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME stops the dialog from drawing its own frame, so the blur layout can fill
        // the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleRes.blur_dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = StyleRes.blur_dialog_animation
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurView = view.findViewById(IdRes.blur_view)
        iconCross = view.findViewById(IdRes.icon_cross)
        rv = view.findViewById(IdRes.rv)
        // The three lateinit views must be assigned before setupViews runs; touching any of them
        // earlier throws UninitializedPropertyAccessException.
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keep the activity's content view, which is blurred behind the dialog
        val root = (context as? Activity)?.window
            ?.decorView
            ?.findViewById<View>(android.R.id.content) as? ViewGroup
        // If the cast fails, parentContainer keeps whatever value it already had.
        root?.let { parentContainer = WeakReference(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(LayoutRes.fragment_z_blur_dialog, container, false)
    }

    private fun setupBlurView() {
        // When the container is gone or was never captured, the dialog shows without blur and
        // cannot be dismissed by tapping the background.
        parentContainer?.get()?.let {
            ViewUtils2.setupBlur(blurView, it).setBlurRadius(12f)
            blurView.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupCrossIcon() {
        ViewUtils2.applyColor(iconCross, resources.getColor(ColorRes.icon_cross_color), null, null)
        iconCross.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        rv.setHasFixedSize(true)
        // The item provider lets the layout manager read each adapter item to decide its span.
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemProvider = object: SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItem(position)
                }
            }
        )
        layoutManager.isItemPrefetchEnabled = true
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        rv.addItemDecoration(SpacingItemDecoration(object: SpacingItemDecoration.SpacingConfigurationProvider {
            override fun getSpacingConfiguration(position: Int,
                                                 view: View,
                                                 parent: RecyclerView): SpacingConfiguration? {
                // Only items that implement SpacingProvider get spacing; all other items return
                // null.
                return (adapter.getItem(position) as? SpacingProvider)?.spacingConfiguration
            }
        }))
        // Because of erasure, the runtime check covers only List, not the element type. The key
        // must match the one the caller used when filling the arguments.
        val list = arguments?.getSerializable("BLUR_DIALOG_RV_DATA_BUNDLE_KEY") as? List<UniversalRvData>
        // When no list is found, the dialog dismisses itself right away.
        list?.let {
            adapter.setData(it)
            // Posted so it runs after the next layout pass, when measuredHeight reflects the newly
            // set data.
            rv.post {
                adjustRecyclerHeight()
            }
        } ?: run { dismiss() }
    }

    private fun adjustRecyclerHeight() {
        // Cap the list at 60% of the screen height
        val maxHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
        if (rv.measuredHeight > maxHeight) {
            rv.layoutParams = rv.layoutParams.apply {
                height = maxHeight
            }
        }
    }

    /**
     * setupRecyclerView may already have called dismiss; the blur and cross are still set up
     * afterwards in the same call.
     */
    private fun setupViews() {
        setupRecyclerView()
        setupBlurView()
        setupCrossIcon()
    }

    override fun fireDeeplink(deeplink: String?) {
        // A null link is ignored, and nothing happens if the fragment is no longer attached to a
        // context.
        deeplink ?: return
        context?.let {
            ZCommonsInit.getDeeplinkHandler()
                .openDeeplink(it, deeplink)
        }
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        // Only UrlActionData payloads produce a URL; any other payload yields null, which
        // fireDeeplink ignores.
        fireDeeplink((data?.clickAction?.payload as? UrlActionData)?.url)
    }

    override fun onImageTextType8Click(data: ImageTextType8Data?) {
        fireDeeplink((data?.clickAction?.payload as? UrlActionData)?.url)
    }

    /**
     * Toggle and title-button interactions are accepted but do nothing here.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, triggeredView: View?) {}
    override fun titleButtonClicked(item: TitleRvData) {}

    companion object

}
