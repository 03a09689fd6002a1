/*
 * A bottom sheet dialog that hosts an image-text fragment in a child container, built from a
 * serializable ImageTextConfig passed through newInstance. onCreate applies the sheet theme and
 * unpacks the config. onCreateView binds the content, frame, fragment container and close icon,
 * and onViewCreated sets the frame's visibility and places the first image-text fragment. Clicks
 * from that fragment reach handleClickAction through ImageTextListener and go to a
 * BottomSheetCallbacks listener, taken from the parent fragment or the activity, or set directly.
 * The dismissState value, shared by setDismissState, onStop and onStart, decides when hide and
 * show events are reported.
 */
package payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.isActivityAlive
import payments.zomato.upibind.Animations
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StyleRes
import payments.zomato.upibind.generic.bottomsheet.BottomSheetHelper
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextListener
import payments.zomato.upibind.utils.BottomSheetHeightUtils

class UpiGenericBottomSheetWithoutRV : BottomSheetDialogFragment(), ImageTextListener {
    companion object {
        fun newInstance(initData: ImageTextConfig): UpiGenericBottomSheetWithoutRV {
            return UpiGenericBottomSheetWithoutRV().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", initData)
                }
            }
        }
    }

    private var contentLayout: LinearLayout? = null
    private var contentFrame: FrameLayout? = null
    private var model: ImageTextConfig? = null
    /**
     * Every assignment, whatever the value, dismisses the sheet when the host activity is no
     * longer alive; otherwise only the field changes.
     */
    var isSheetCancelable: Boolean = true
        set(value) {
            field = value
            if (!activity.isActivityAlive()) {
                dismiss()
            }
        }

    /**
     * onAttach fills this only while it is still null, so a listener given earlier through
     * setListener takes precedence over the parent fragment or activity.
     */
    private var listener: BottomSheetCallbacks? = null
    private val imageTextFragmentTag = "imageTextFragmentTag"
    private var fragmentContainer: FrameLayout? = null
    private var closeIcon: ZIconFontTextView? = null

    /**
     * Holds 0, 1 or 2 as read by onStop and onStart. It starts at 2, where neither a hide nor a
     * show is reported.
     */
    private var dismissState = 2

    private val heightRatio = 0.8

    /**
     * Deferred with view.post so the height is read on a later main-thread pass, after layout,
     * rather than now.
     */
    private fun updateHeightAfterLayout() {
        view?.post {
            applyMaxHeight()
        }
    }

    // Caps the sheet height at the maximum share of the screen
    private fun applyMaxHeight() {
        val view = this.view ?: return
        val actualHeight = view.height
        val maxHeight = getMaxHeight()
        // Example: on a 2000 px tall screen the cap is 1600 px, so content measuring 1800 px is
        // set to 1600 px and content of 1200 px keeps 1200 px.
        val finalHeight = if (actualHeight > maxHeight) maxHeight else actualHeight
        setBottomSheetHeight(view, finalHeight)
        BottomSheetHeightUtils.setHeight(view, finalHeight)
    }

    private fun setBottomSheetHeight(view: View, height: Int) {
        // view.parent must be the sheet view that carries a BottomSheetBehavior, or from throws.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.setPeekHeight(height)
    }

    private fun getMaxHeight(): Int {
        return (resources.displayMetrics.heightPixels * heightRatio).toInt()
    }

    private var peekRatio: Float? = null
    fun setPeekRatio(ratio: Float) {
        // Does nothing before onCreateView has bound contentLayout. The height is applied in a
        // post so the layout's parent is attached by then.
        contentLayout?.let { layout ->
            layout.post {
                applyPeekHeight(ratio, layout)
            }
        }
    }

    private fun applyPeekRatio() {
        setPeekRatio(peekRatio!!)
    }

    private fun applyPeekHeight(ratio: Float, layout: LinearLayout) {
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        val dm = host.resources.displayMetrics
        // Example: a ratio of 0.5 on a 2000 px screen gives a peek height and layout height of
        // 1000 px. The layout params are reassigned only when the height differs, which avoids a
        // needless relayout.
        val h = (dm.heightPixels * ratio).toInt()
        val bottomSheet = (layout.parent as View)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setPeekHeight(h)
        layout.layoutParams?.let { lp ->
            if (lp.height != h) {
                lp.height = h
                layout.layoutParams = lp
            }
        }
    }

    private fun updateVisibility() {
        // With no config the method returns early and the frame keeps its inflated visibility.
        val isVisible = model?.isContentVisible() ?: return
        if (isVisible) {
            contentFrame?.visibility = View.VISIBLE
        } else {
            contentFrame?.visibility = View.GONE
        }
    }

    private fun unpackArguments() {
        arguments?.run {
            model = getSerializable("init_model") as? ImageTextConfig
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes.bottomSheetDialogTheme)
        unpackArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = View.inflate(context, Layouts.upiGenericBottomSheet, group)
        contentLayout = view.findViewById(Ids.contentLayout)
        contentFrame = view.findViewById(Ids.contentFrame)
        fragmentContainer = view.findViewById(Ids.fragmentContainer)
        closeIcon = view.findViewById(Ids.closeIcon)
        return view
    }

    fun getImageTextFragmentTag() : String = imageTextFragmentTag

    fun showImageText(initData: ImageTextConfig) {
        if (!isAdded) return
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                val imageTextFragment = ImageTextFragment.newInstance(initData)
                replaceFragment(imageTextFragment, imageTextFragmentTag)
            }
        }
    }

    fun replaceFragment(newFragment: Fragment, tag: String?) {
        val callback = findListener()
        // Only when the listener reports the sheet as expandable is the height cap scheduled; it
        // runs in a later post, not during this call.
        if (callback?.isExpandable() == true) {
            updateHeightAfterLayout()
        }
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            Animations.fragmentEnter,
            Animations.fragmentExit
        )

        transaction.replace(Ids.fragmentContainer, newFragment, tag)
        // commit is asynchronous, so the new fragment is attached on a later main-thread pass, not
        // when this method returns.
        transaction.commit()
    }

    fun findListener(): BottomSheetCallbacks? {
        // Checks the parent fragment first, then the context, while onAttach checks the activity
        // instead of the context.
        return (parentFragment as? BottomSheetCallbacks) ?: context as? BottomSheetCallbacks
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listener = (parentFragment as? BottomSheetCallbacks) ?: activity as? BottomSheetCallbacks
        if (listener != null && this.listener == null) this.listener = listener
    }

    fun setListener(listener: BottomSheetCallbacks?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSheetDismissed(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lambda given to setup sets isSheetCancelable only while the activity is still
        // running.
        BottomSheetHelper.setup(dialog, fragmentContainer, contentFrame, closeIcon) {
            activity?.run {
                if (!isFinishing && !isDestroyed) {
                    isSheetCancelable = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onSheetShown is reported only in state 1, which onStop sets after reporting a hide or
        // which setDismissState can set directly.
        if (dismissState == 1) {
            listener?.onSheetShown()
        }
    }

    // State 0 reports the hide once and moves to 1 so the next start reports a show
    override fun onStop() {
        super.onStop()
        // Trace: after setDismissState(0), a stop reports hidden and moves to 1, and the next
        // start reports shown. The following stop resets the state to 2, so later starts report
        // nothing.
        when (dismissState) {
            0 -> {
                listener?.onSheetHidden()
                dismissState = 1
            }
            else -> dismissState = 2
        }
    }

    fun setDismissState(state: Int) {
        dismissState = state
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        updateVisibility()
        model?.let {
            replaceFragment(ImageTextFragment.newInstance(it), getImageTextFragmentTag())
        }
        peekRatio?.let {
            if (it <= 1f) {
                view.post { applyPeekRatio() }
            }
        }
    }

    override fun handleClickAction(actionItemData: ActionItemData) {
        listener?.onActionItemClicked(actionItemData)
        // The listener hears every click, but the cancelable flag is touched only when the config
        // marks the sheet as dismissible.
        if (model?.isDismissible() == true) {
            activity?.run {
                if (!isFinishing && !isDestroyed) {
                    isSheetCancelable = true
                }
            }
        }
    }
}
