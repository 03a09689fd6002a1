/*
 * Shows a dialog that fills the whole display, with a transparent, dimmed window and a central
 * card sized to 75% of the screen width. The card offers a primary and a secondary action. Callers
 * build it through create(), which stores an ActionListener. onCreateView inflates the layout.
 * onViewCreated then styles the window, re-constrains the content and wires the taps. onStart
 * stretches the window to the display's pixel size. Each action dismisses the dialog before
 * calling its listener method, and a tap on the wrapper outside the card only dismisses.
 */
package app.orderdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.base.BaseActivity3
import app.melneren.AnimationStyles
import app.melneren.ConstraintSetBuilder
import app.melneren.ScreenUtils
import com.elsavo.app.hpuikit.atom.HPIconTextView
import resources.LayoutIds
import resources.ViewIds

class ActionSheetFragment : BaseActivity3() {

    companion object ActionSheetFactory {
        /**
         * canonicalName is nullable on the Java class API, so getClassName returns String?.
         */
        private val className = ActionSheetFragment::class.java.canonicalName
        fun getClassName(): String? = className

        /**
         * The listener is set on the new instance before it is returned, so it is in place before
         * any view callback can fire.
         */
        fun create(listener: ActionListener?): ActionSheetFragment =
            ActionSheetFragment().apply { this.listener = listener }

    }

    var listener: ActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.dialog_action_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window size is set in onStart, once the dialog exists, using the raw display width
        // and height in pixels.
        val displayMetrics = DisplayMetrics()
        activity?.getWindowManager()?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the wrapper layout define the visible edges, and
        // the 0.5 dim darkens the screen behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f);
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation

        // This returns before requireContext and requireView are used below, so a detached
        // fragment gets window styling but no sizing or click handlers.
        if (context == null)
            return
        // For example, a screen 1080 px wide gives (1080 * 0.75).toInt() = 810 px for the content
        // width.
        val width = (ScreenUtils.getScreenWidth(requireContext()) * 0.75).toInt()

       // Size the content to 75% of the screen width, centred in the wrapper
       ConstraintSetBuilder()
           .also { builder ->
               val layout = requireView().findViewById<ConstraintLayout>(ViewIds.wrapperCl)
               builder.cloneFrom(layout)
               builder.runWith(ViewIds.contentCl) { view ->
                   builder.setWidthConstraint(view, width)
                   builder.setHeightConstraint(view, ViewGroup.LayoutParams.MATCH_PARENT)
                   builder.connectTopToTop(view, ConstraintSet.PARENT_ID)
                   builder.connectBottomToBottom(view, ConstraintSet.PARENT_ID)
                   builder.connectStartToStart(view, ConstraintSet.PARENT_ID)
                   builder.connectEndToEnd(view, ConstraintSet.PARENT_ID)
               }

               // The builder is applied back to the same wrapper it was cloned from, so only
               // contentCl's constraints change.
               builder.applyTo(requireView().findViewById<ConstraintLayout>(ViewIds.wrapperCl))
           }

        // The wrapper covers the whole dialog, so tapping anywhere outside the card closes it with
        // no listener call.
        requireView().findViewById<ConstraintLayout>(ViewIds.wrapperCl).setOnClickListener {
            dismiss()
        }
        // Consume taps on the card so they don't reach the dismissing wrapper
        requireView().findViewById<ConstraintLayout>(ViewIds.cardCl).setOnClickListener {

        }

        // The dialog is dismissed first, then the listener is told; with a null listener the tap
        // only dismisses.
        requireView().findViewById<HPIconTextView>(ViewIds.secondaryActionHitv).setOnClickListener {
            dismiss()
            listener?.onSecondaryClick()
        }

        requireView().findViewById<HPIconTextView>(ViewIds.primaryActionHitv).setOnClickListener {
            dismiss()
            listener?.onPrimaryClick()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both callbacks run after dismiss() has been called.
     */
    interface ActionListener {
        fun onPrimaryClick()
        fun onSecondaryClick()

    }


}
