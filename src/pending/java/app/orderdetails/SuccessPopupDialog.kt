/*
 * A full-screen popup that plays an animation and shows a description and an optional sub text,
 * all taken from a SuccessPopupData in its arguments. newInstance puts the data into the arguments
 * bundle and keeps the dismiss listener in a field. onStart sizes the window to the display, and
 * onViewCreated styles the window, narrows the content panel to 75% of the screen width, binds the
 * texts and sets up dismissal. The back key, a tap outside the content and a fixed timer all close
 * the popup through dismissAndNotify, which also informs the listener.
 */
package app.orderdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity3
import app.melneren.AnimationStyles
import app.melneren.ConstraintSetBuilder
import app.melneren.ScreenUtils
import app.text.visibilityOf
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import res.LayoutIds
import res.ResIds
import res.ViewIds

class SuccessPopupDialog : BaseActivity3() {

    /**
     * Set only by newInstance. When it is null, dismissals notify no one.
     */
    private var dismissListener: DismissListener? = null

    // Consumes clicks on the popup content so they don't reach the outer layout
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    /**
     * The single exit path used by the back key, the outside tap and the timer. It dismisses first
     * and then calls the listener.
     */
    private fun dismissAndNotify() {
        dismiss()
        dismissListener?.onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.dialog_success_popup, container, false)
    }

    override fun onStart() {
        super.onStart()
        /*Taking up the entire width and height of the screen*/
        val window = dialog?.window
        // getMetrics fills this object in place with the display size in pixels, for example 1080
        // × 2340, which then becomes the window layout.
        val size = DisplayMetrics()

        activity
            ?.windowManager
            ?.defaultDisplay
            ?.getMetrics(size)

        val width = size.widthPixels
        val height = size.heightPixels

        window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*Transparent dialog background*/
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dims whatever lies behind the transparent window by half.
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.PopupAnimation
        // Returns false in every case, so after dismissAndNotify the back event still goes on to
        // default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAndNotify()
            }
            return@setOnKeyListener false
        }
        // When the data or the context is missing, the inflated view stays unbound and no timer is
        // started.
        val successPopupData = arguments?.getParcelable(INTENT_POPUP_SUCCESS_DATA) as SuccessPopupData?

        if (context != null && successPopupData != null) {

            val cl = requireView().findViewById<ConstraintLayout>(ViewIds.wrapperCl)

            // For example, a 1080 px wide screen gives an 810 px panel, since toInt truncates the
            // fraction.
            val width = (ScreenUtils.Instance.getScreenWidth(requireContext()) * 0.75).toInt()

            /*ConstraintSetBuilder is used for handle layout changes dynamically*/
            ConstraintSetBuilder().run {
                cloneFrom(cl)

                // The container gets the computed width, full height and edge connections to 0,
                // which ConstraintSet uses as the parent id. The changed set is applied back to
                // the wrapper.
                runWith(ViewIds.containerCl) {
                    setWidthConstraint(it, width)
                    setHeightConstraint(it, ViewGroup.LayoutParams.MATCH_PARENT)
                    connectTopToTop(it, 0)
                    connectBottomToBottom(it, 0)
                    connectStartToStart(it, 0)
                    connectEndToEnd(it, 0)
                }

                applyTo(cl)
            }

            successPopupData.run {
                /*Animation icon setting*/
                with(requireView().findViewById<HPMediaView>(ViewIds.headerHmv)) {
                    visibility = View.VISIBLE
                    setLottieAnimation(
                        animIcon,
                        addStartDelay = true,
                        watchVisibility = false
                    )
                }

                /*Description text setting*/
                descriptionText.run { requireView().findViewById<HPTextView>(ViewIds.descriptionHtv).text = descriptionText }

                /*Description sub text setting*/
                descriptionSubText.run {

                    // The sub text is hidden when it is null, empty or blank, so "  " gives false
                    // and the view is hidden.
                    requireView().findViewById<HPTextView>(ViewIds.subDescriptionHtv).run {
                        text = descriptionSubText
                        visibility = visibilityOf(descriptionSubText?.isNotBlank() ?: false)
                    }
                }

                /*Controller area*/
                /*Outside click dismisses this popup*/
                requireView().findViewById<ConstraintLayout>(ViewIds.wrapperCl).setOnClickListener {
                    dismissAndNotify()
                }

                /*Clicks on the popup content do nothing*/
                requireView().findViewById<ConstraintLayout>(ViewIds.popupContentCl).setOnClickListener(NoOpClickListener)

                /*Auto dismiss after timer delay*/
                launch(job + Dispatchers.IO) {

                    // The wait runs on the IO dispatcher, and the dismissal switches to Main
                    // because dialog and view work must run on the UI thread. The timeout is 3000
                    // ms.
                    delay(SUCCESS_POPUP_TIME_OUT)

                    withContext(Dispatchers.Main) {
                        dismissAndNotify()
                    }

                }
            }
        }
    }

    /**
     * A hand-written Parcelable. writeToParcel and createFromParcel must keep the same field order
     * (int, string, string), or the fields are read back into the wrong slots. By default it uses
     * the success icon and has no texts.
     */
    class SuccessPopupData(val animIcon:Int = ResIds.success_icon,
                           val descriptionText: String? = null,
                           val descriptionSubText: String? = null): Parcelable {

        /**
         * Equality compares all three fields, and hashCode combines the same three, so equal
         * instances hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return if(this === other) true
            else if(other !is SuccessPopupData) false
            else  (this.animIcon == other.animIcon)
                    && (this.descriptionText == other.descriptionText)
                    && (this.descriptionSubText == other.descriptionSubText)
        }

        override fun hashCode(): Int {
            // Worked example: animIcon 5 with both texts null gives 5, then 31×5+0 = 155, then
            // 31×155+0 = 4805.
            var result = animIcon
            result = 31 * result + (descriptionText?.hashCode() ?: 0)
            result = 31 * result + (descriptionSubText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SuccessPopupData(animIcon=$animIcon, descriptionText=$descriptionText, descriptionSubText=$descriptionSubText)"
        }

        class SuccessPopupDataCreator(): Parcelable.Creator<SuccessPopupData> {
            /**
             * Reads the int and then the two strings, in the order writeToParcel writes them.
             */
            override fun createFromParcel(parcel: Parcel): SuccessPopupData = SuccessPopupData(parcel.readInt(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<SuccessPopupData?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(animIcon)
            parcel.writeString(descriptionText)
            parcel.writeString(descriptionSubText)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            @Suppress("UNUSED")
            val CREATOR = SuccessPopupDataCreator()
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {

        val TAG: String? = SuccessPopupDialog::class.java.canonicalName

        /**
         * The same key is used to write the data in newInstance and to read it back in
         * onViewCreated.
         */
        private const val INTENT_POPUP_SUCCESS_DATA = "INTENT_POPUP_SUCCESS_DATA"

        private const val SUCCESS_POPUP_TIME_OUT = 3000L

        /**
         * The data travels in the arguments bundle, while the listener is only assigned to the new
         * instance's field.
         */
        fun newInstance(successPopupData: SuccessPopupData, dismissListener: DismissListener?): SuccessPopupDialog {
            return SuccessPopupDialog().apply {
                arguments = Bundle().apply { putParcelable(INTENT_POPUP_SUCCESS_DATA, successPopupData) }
                this.dismissListener = dismissListener
            }
        }
    }
}
