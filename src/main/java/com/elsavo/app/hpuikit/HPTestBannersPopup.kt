/*
 * Builds a scrollable list of popup type labels entirely in code, for choosing which popup to
 * preview, and reports the choice through templateSelectedListener. The root ConstraintLayout is
 * created lazily when onCreateView asks for it. onStart sizes the window to the display minus the
 * status bar, and onActivityCreated styles the cancelable dialog and calls buildPopupList.
 * buildPopupList nests a ConstraintLayout in a NestedScrollView anchored to the bottom of the
 * root, creates one label per type and template pair with createTypeLabel, and stacks them with
 * chainViews. The label matching the current_popup_type and current_popup_template_type arguments
 * gets the selected color.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.atom.HPTextView

class HPTestBannersPopup : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returning the lazy contentLayout here is what first creates it, at a point where the
        // fragment is attached, so requireContext succeeds.
        return contentLayout
    }

    /**
     * Receives the label's type string and template number, both null for DEFAULT; if it is unset
     * when a label is tapped, the tap only dismisses.
     */
    var templateSelectedListener: ((String?, Int?) -> Unit)? = null

    val contentLayout by lazy {
        ConstraintLayout(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )

            // Taps on the root outside the scroll view close the dialog, in line with the
            // cancel-on-outside-touch setting below.
            setOnClickListener { view ->
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Subtracting the status bar height shortens the window; for example, a 2400 px display
        // with an 80 px status bar gives a 2320 px tall window.
        val height = displayMetrics.heightPixels - ScreenUtils.getStatusBarHeight(context)

        dialog?.window?.setLayout(width, height)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4F)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.fade

        // Unlike the status popup, this list can be closed by back press or by an outside touch.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // The list is built here, after onCreateView has returned contentLayout, so the lazy root
        // already exists when views are added to it.
        buildPopupList()
    }

    private fun buildPopupList() {
        val activity = activity ?: return

        val scrollContainer = ConstraintLayout(requireContext()).apply {
            // Generated ids are needed because the constraint sets refer to views by id.
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                marginStart = ScreenUtils.dpToPx(activity, 0F)
                marginEnd = ScreenUtils.dpToPx(activity, 0F)
            }
            setBackgroundColor(resources.getColor(ColorIds.backgroundColor))
        }

        val scrollView = NestedScrollView(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                marginStart = ScreenUtils.dpToPx(activity, 0F)
                marginEnd = ScreenUtils.dpToPx(activity, 0F)
            }
            setBackgroundColor(ContextCompat.getColor(context, ColorIds.backgroundColor))
            addView(scrollContainer)
        }

        contentLayout.addView(scrollView)

        val scrollConstraintSet = HPConstraintSet()
        scrollConstraintSet.cloneFrom(contentLayout)
        scrollConstraintSet.invokeWithValue(scrollView.id) { scrollId ->
            scrollConstraintSet.apply {
                setWidth(scrollId, MATCH_PARENT)
                setHeight(scrollId, WRAP_CONTENT)
                connectStartToStart(scrollId, ConstraintSet.PARENT_ID)
                connectEndToEnd(scrollId, ConstraintSet.PARENT_ID)
                // With wrap height and constraints only at start, end and bottom, the list sits at
                // the bottom of the window.
                connectBottomToBottom(scrollId, ConstraintSet.PARENT_ID)
            }
        }
        scrollConstraintSet.applyToLayout(contentLayout)

        // A null type and a null template mark DEFAULT; it is highlighted when the arguments hold
        // neither key, because both values read back are then null too.
        val default = createTypeLabel("DEFAULT", null, null)

        val rating = createTypeLabel("RATING POPUP", "rating", null)
        val update = createTypeLabel("SOFT_UPDATE POPUP", "soft_update", null)
        val hardUpdate = createTypeLabel("HARD_UPDATE POPUP", "hard_update", null)

        val banner = createTypeLabel("BANNER POPUP", "banner", null)

        val appRating = createTypeLabel("APP_RATING POPUP", "modal", null)

        // This label and the next share bottom_popup and differ only by template 1 or 2, so the
        // template decides which one is highlighted and what the listener receives.
        val loyalty =
            createTypeLabel("LOYALTY", "bottom_popup", 1)
        val payLater = createTypeLabel(
            "NORTHWIND PAY LATER",
            "bottom_popup",
            2,
        )

        val statusPopup = createTypeLabel("STATUS POPUP", "status_popup", null)

        val pincodePopup = createTypeLabel("PINCODE POPUP", "pincode_popup", null)

        val deliverySlotsPopup =
            createTypeLabel("DELIVERY_SLOTS POPUP", "delivery_slots_popup", null)

        val basePopup = createTypeLabel(
            "BASE POPUP",
            "base_popup",
            null
        )

        val welveLiaPopup = createTypeLabel(
            "REPORT ISSUES POPUP",
            "report_issues_exit_popup",
            null
        )

        val successPopup = createTypeLabel(
            "SUCCESS POPUP",
            "success_popup",
            null
        )

        val refundDetailsPopup = createTypeLabel(
            "REFUND_DETAILS",
            "refund_details_popup",
            null
        )

        val mediaChooser = createTypeLabel(
            "MEDIA CHOOSER",
            "media_chooser_popup",
            null
        )

        val paymentFailedPopup = createTypeLabel(
            "PAYMENT FAILED",
            "payment_failed_popup",
            null
        )

        val paymentDuePopup = createTypeLabel(
            "PAYMENT DUE POPUP",
            "payment_due_popup",
            null
        )

        val npsPopup = createTypeLabel(
            "NPS POPUP",
            "nps",
            null
        )

        val confirmationPopup = createTypeLabel(
            "CONFIRMATION POPUP",
            "confirmation_popup",
            null
        )

        val verifyOtpPopup = createTypeLabel(
            "VERIFY OTP OPUP",
            "verify_otp_popup",
            null
        )

        // The addView order sets only the child order; the vertical order on screen comes from the
        // chainViews argument list below, where hardUpdate comes before banner.
        scrollContainer.addView(default)
        scrollContainer.addView(rating)
        scrollContainer.addView(update)
        scrollContainer.addView(banner)
        scrollContainer.addView(hardUpdate)
        scrollContainer.addView(appRating)
        scrollContainer.addView(loyalty)
        scrollContainer.addView(payLater)
        scrollContainer.addView(statusPopup)
        scrollContainer.addView(pincodePopup)
        scrollContainer.addView(deliverySlotsPopup)
        scrollContainer.addView(basePopup)
        scrollContainer.addView(welveLiaPopup)
        scrollContainer.addView(successPopup)
        scrollContainer.addView(refundDetailsPopup)
        scrollContainer.addView(mediaChooser)
        scrollContainer.addView(paymentFailedPopup)
        scrollContainer.addView(paymentDuePopup)
        scrollContainer.addView(npsPopup)
        scrollContainer.addView(confirmationPopup)
        scrollContainer.addView(verifyOtpPopup)
        // The order of these arguments is the top-to-bottom order of the labels.
        chainViews(
            scrollContainer,
            default,
            rating,
            update,
            hardUpdate,
            banner,
            appRating,
            loyalty,
            payLater,
            statusPopup,
            pincodePopup,
            deliverySlotsPopup,
            basePopup,
            welveLiaPopup,
            successPopup,
            refundDetailsPopup,
            mediaChooser,
            paymentFailedPopup,
            paymentDuePopup,
            npsPopup,
            confirmationPopup,
            verifyOtpPopup
        )

    }

    private fun createTypeLabel(label: String?, type: String?, templateType: Int?): TextView {
        val activity = requireActivity()

        // Both current values are read again for each label. The template stays null unless its
        // key exists, because getInt returns 0 for a missing key, and 0 would never equal a null
        // templateType.
        val currentPopupType = arguments?.getString("current_popup_type")

        var currentPopupTemplateType: Int? = null
        arguments?.let {
            if (it.containsKey("current_popup_template_type")) {
                currentPopupTemplateType =
                    it.getInt("current_popup_template_type")
            }
        }

        return HPTextView(activity).apply {
            text = label

            id = View.generateViewId()

            // Both values must match: with current_popup_type bottom_popup and template 2, only
            // the label created with template 2 gets the selected color.
            setTextColor(
                resources.getColor(
                    if (type == currentPopupType && templateType == currentPopupTemplateType) {
                        ColorIds.selectedTextColor
                    } else {
                        ColorIds.defaultTextColor
                    }
                )
            )

            textSize = ScreenUtils.spToPx(context, 6F) * 1F
            typeface = ResourcesCompat.getFont(context, FontIds.regular)

            gravity = Gravity.CENTER_HORIZONTAL

            // The same 24 dp of padding on all four sides sets each row's height beyond its text
            // and enlarges its tap area.
            val sizePixels = ScreenUtils.dpToPx(activity, 24F)

            setPadding(
                sizePixels,
                sizePixels,
                sizePixels,
                sizePixels
            )

            // The listener gets the label's raw type and template before the dialog dismisses
            // itself.
            setOnClickListener { view ->
                templateSelectedListener?.invoke(type, templateType)
                dismiss()
            }

        }
    }

    // Stacks the views vertically: the first at the parent's top, each next one below the previous.
    private fun chainViews(
        parent: ConstraintLayout,
        vararg views: View
    ) {
        // views must hold at least one view, or views[0] throws; with exactly one, the loop below
        // does not run.
        val firstView = views[0]
        val firstChainConstraintSet = HPConstraintSet()
        firstChainConstraintSet.cloneFrom(parent)
        firstChainConstraintSet.invokeWithValue(firstView.id) { firstViewId ->
            firstChainConstraintSet.apply {
                setWidth(firstViewId, WRAP_CONTENT)
                setHeight(firstViewId, WRAP_CONTENT)

                connectTopToTop(firstViewId, ConstraintSet.PARENT_ID)
                connectStartToStart(firstViewId, ConstraintSet.PARENT_ID)
                connectEndToEnd(firstViewId, ConstraintSet.PARENT_ID)
            }
        }
        firstChainConstraintSet.applyToLayout(parent)

        for (index in 1..<views.size) {
            val previousView = views[index - 1]
            val currentView = views[index]

            val constraintSet = HPConstraintSet()
            // Each pass clones the parent's current constraints, so the constraints applied for
            // earlier views are kept and only the current view's are changed.
            constraintSet.cloneFrom(parent)
            constraintSet.invokeWithValue(currentView.id) { currentViewId ->
                constraintSet.apply {
                    setWidth(currentViewId, WRAP_CONTENT)
                    setHeight(currentViewId, WRAP_CONTENT)

                    // Example: for rating, previousView is default, so rating's top attaches to
                    // default's bottom; with WRAP_CONTENT, each row is as tall as its text and
                    // padding.
                    connectTopToBottom(currentViewId, previousView.id)
                    connectStartToStart(currentViewId, ConstraintSet.PARENT_ID)
                    connectEndToEnd(currentViewId, ConstraintSet.PARENT_ID)
                }
            }
            constraintSet.applyToLayout(parent)
        }
    }

    companion object

}
