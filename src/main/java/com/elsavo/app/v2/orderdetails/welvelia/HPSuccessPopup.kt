/*
 * Shows a full-screen dialog confirming success with an icon or animation, a description, optional
 * sub-text and an optional dismiss button, all read from a SuccessPopupData parcel. newInstance
 * puts the data in the arguments bundle under a fixed key and keeps the listener in a field.
 * onViewCreated reads that key back, styles the window, sets the back-key handler and renders the
 * content. onStart stretches the window to the display size. The back key, a tap outside the
 * content, the button and the three-second timer all end in dismissAndNotify, which closes the
 * dialog and then calls the optional DismissListener.
 */
package com.elsavo.app.v2.orderdetails.welvelia

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppIds
import com.elsavo.app.databinding.SuccessPopupBinding
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.ScreenUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class HPSuccessPopup : BaseHPDialogFragment() {

    private lateinit var binding: SuccessPopupBinding

    /**
     * Set only by newInstance and not kept in the arguments bundle, so it can be null, which is
     * why dismissAndNotify calls it with a safe call.
     */
    private var dismissListener: DismissListener? = null

    // region DATA

    @Parcelize
    data class SuccessPopupData(
        val animIcon: Int = AppAnimations.successAnimation,
        val imageStr: String? = null,
        val descriptionText: String? = null,
        val descriptionSubText: String? = null,
        val dismissCta: String? = null,
        val autoDismiss: Boolean = true
    ) : Parcelable

    // endregion

    // region HELPERS

    private fun dismissAndNotify() {
        // The dialog is dismissed first and the listener is notified after, so the listener runs
        // once closing has been requested.
        dismiss()
        dismissListener?.onDismiss()
    }

    private fun onKeyDismiss(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAndNotify()
        }
        // Returns false even for the back key, so the event is not reported as consumed and the
        // dialog's own key handling still receives it.
        return false
    }

    /**
     * Caps the view's size and connects it to all four parent edges, which centres it within the
     * wrapper.
     */
    private fun applyWrapperConstraints(constraintSet: HPConstraintSet, contentMaxWidth: Int, contentMaxHeight: Int, dynamicContentId: Int) {
        // From onViewCreated the width cap is 80% of the screen width and the height argument is
        // -1.
        constraintSet.constrainMaxWidth(dynamicContentId, contentMaxWidth)
        constraintSet.constrainMaxHeight(dynamicContentId, contentMaxHeight)

        constraintSet.connectTopToTop(dynamicContentId, ConstraintLayout.LayoutParams.PARENT_ID)
        constraintSet.connectBottomToBottom(dynamicContentId, ConstraintLayout.LayoutParams.PARENT_ID)
        constraintSet.connectStartToStart(dynamicContentId, ConstraintLayout.LayoutParams.PARENT_ID)
        constraintSet.connectEndToEnd(dynamicContentId, ConstraintLayout.LayoutParams.PARENT_ID)
    }

    // endregion

    // region CALLBACKS

    private fun onWrapperClicked(view: View) {
        dismissAndNotify()
    }

    private fun onNoOpClick(view: View) {
        // no-op
    }

    private fun onDismissCtaClicked(view: View) {
        dismissAndNotify()
    }

    // endregion

    // region LIFECYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // region BINDING

        binding = SuccessPopupBinding.inflate(inflater, container, false)

        // endregion

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // region DEFINE DIMENSIONS

        val displayMetrics = DisplayMetrics()
        // DisplayMetrics is filled from the activity's default display; when the activity is null
        // the fields keep their default of zero.
        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels

        // endregion

        // region REDRAW DIMENSIONS

        dialog?.window?.setLayout(displayWidth, displayHeight)

        // endregion
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region WINDOW SETTINGS

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Half-strength dim behind the transparent window background, so the area around the
        // content shows as a darkened backdrop.
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation

        // endregion

        // region SETUP LISTENERS

        // region DISMISS LISTENER

        dialog?.setOnKeyListener { dialogInterface, keyCode, event -> onKeyDismiss(dialogInterface, keyCode, event) }

        // endregion

        // endregion

        // region COLLECT SUCCESS POPUP DATA

        val successPopupData = arguments?.getParcelable<SuccessPopupData>("INTENT_POPUP_SUCCESS_DATA")

        // endregion

        // region RENDER POPUP

        if (context == null || successPopupData == null) return

        // region CONSTRAINT APPLICATION

        val maxWidth = ScreenUtils.getScreenWidth(requireContext())
        // The content may be at most 80% of the screen width; for example, a 1080 px wide screen
        // gives 864 px.
        val contentMaxWidth = (maxWidth * 0.8).toInt()

        // PROCESS CONSTRAINTS
        val constraintSet = HPConstraintSet().apply {
            // Constraints are copied from wrapperCl, changed for the content view, and only then
            // written back by applyToLayout, so the edits build on the layout's existing
            // constraints.
            cloneFrom(binding.wrapperCl)

            invokeWithValue(AppIds.popupContentCl) {
                // The block receives the id passed to invokeWithValue and constrains that view.
                applyWrapperConstraints(this, contentMaxWidth, -1, it)
            }

            applyToLayout(binding.wrapperCl)
        }

        // endregion

        // region ANIMATED ICON

        binding.iconMediaView.visibility = View.VISIBLE

        when {
            // imageStr takes priority whenever it is non-null, even if blank; animIcon, which
            // defaults to AppAnimations.successAnimation, plays once only when imageStr is null.
            successPopupData.imageStr != null -> binding.iconMediaView.setMedia(successPopupData.imageStr)
            else -> binding.iconMediaView.setLottieAnimation(successPopupData.animIcon, autoPlay = true, loopAnimation = false)
        }

        // endregion

        // region DESCRIPTION

        val description = successPopupData.descriptionText
        // The description is assigned even when null and its visibility is never changed; only the
        // sub-text and the button are hidden when null or blank.
        binding.descriptionTv.text = description

        val subDescription = successPopupData.descriptionSubText
        binding.subDescriptionTv.text = subDescription
        binding.subDescriptionTv.visibility = ViewUtils2.toVisibility(!subDescription.isNullOrBlank())

        // endregion

        // region DISMISS BUTTON

        binding.dismissCtaHitv.text = successPopupData.dismissCta
        // Hidden when dismissCta is null or blank, so with autoDismiss false and no CTA, the popup
        // closes only through the back key or a tap outside the content.
        binding.dismissCtaHitv.visibility = ViewUtils2.toVisibility(!successPopupData.dismissCta.isNullOrBlank())

        // endregion

        // region ASSIGN LISTENERS

        binding.wrapperCl.setOnClickListener { this.onWrapperClicked(it) }
        // This listener does nothing, but it makes the content clickable, so taps inside it are
        // consumed and never reach wrapperCl's dismissing listener.
        binding.contentContainer.setOnClickListener { this.onNoOpClick(it) }
        ViewUtils2.setClickListener(binding.dismissCtaHitv) { this.onDismissCtaClicked(it) }

        // endregion

        // region AUTO DISMISS

        if (successPopupData.autoDismiss) {
            // Waits 3000 ms on a background dispatcher, then switches to Main because dismissing
            // works on the UI.
            launch(Dispatchers.Default) {
                delay(3000)

                withContext(Dispatchers.Main) {
                    dismissAndNotify()
                }
            }
        }

        // endregion

        // endregion
    }

    // endregion

    companion object {

        val tag: String? = HPSuccessPopup::class.java.canonicalName

        fun newInstance(successPopupData: SuccessPopupData, dismissListener: DismissListener?): HPSuccessPopup {
            return HPSuccessPopup().apply {
                val bundle = Bundle().apply {
                    // This key must match the one read in onViewCreated; otherwise
                    // successPopupData is null and nothing is rendered.
                    putParcelable("INTENT_POPUP_SUCCESS_DATA", successPopupData)
                }

                this.arguments = bundle
                this.dismissListener = dismissListener
            }
        }

    }

    // region DISMISS LISTENER

    interface DismissListener {
        fun onDismiss()
    }

    // endregion

}
