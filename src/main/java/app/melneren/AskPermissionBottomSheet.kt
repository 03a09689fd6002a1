/*
 * Shows a non-cancelable Material bottom sheet that asks for a permission, built from a Bundle of
 * strings and an optional icon resource. Callers use showMessageWithButtons. It packs the texts
 * into fragment arguments, stores the two click listeners on the new instance and shows it under a
 * fixed tag, removing any earlier fragment with that tag in the same transaction. The fragment
 * lifecycle then runs the rest in order: onCreateView inflates the binding, onActivityCreated
 * reads the arguments into the views and wires the buttons, and onStart stretches the window to
 * full screen width and expands the sheet.
 */
package app.melneren

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.text.StringUtils
import com.evdara.app.R
import app.ui.binding.ViewHpAskPermissionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AskPermissionBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, and onActivityCreated runs after it, so every binding access there sees
     * an inflated view.
     */
    private lateinit var binding: ViewHpAskPermissionBinding
    /**
     * Run by the cancel button after the sheet is dismissed.
     */
    private var primaryClickListener: View.OnClickListener? = null
    /**
     * Run by the OK button after the sheet is dismissed.
     */
    private var secondaryClickListener: View.OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4F)
        dialog?.setCanceledOnTouchOutside(false)
        // With back presses and outside taps both ignored, the sheet closes only through the
        // dismiss calls below: the two buttons or the image view.
        dialog?.setCancelable(false)

        arguments?.getString(TYPE_MESSAGE_HEADER)?.let {
            // A blank header leaves headerHtv at whatever visibility the layout gives it.
            if (!StringUtils.isBlank(it)) {
                binding.headerHtv.text = it
                binding.headerHtv.visibility = View.VISIBLE
            }
        }

        // Sizes the square view to 60% of the screen width and centres it below its anchor
        val screenWidth = ScreenUtils.getScreenWidthFromActivity(activity!!)*0.6
        ConstraintSetBuilder().apply {
            cloneFrom(binding.contentCl)
            runWith(R.id.squareView) {
                // For a width of 1080 pixels, screenWidth is 648.0, so toInt gives a 648 by 648
                // square.
                setWidthConstraint(it, screenWidth.toInt())
                setHeightConstraint(it, screenWidth.toInt())
                connectTopToBottom(it, R.id.squareTopAnchor)
                connectStartToStart(it, 0)
                connectEndToEnd(it, 0)
            }
            applyToLayout(binding.contentCl)
        }

        arguments?.getString(TYPE_MESSAGE_TITLE)?.let {
            // Button handlers are attached only when the title is non-blank, so with a blank or
            // missing title a tap on either button neither dismisses nor calls a listener.
            if (!StringUtils.isBlank(it)) {
                binding.titleHtv.text = it
                // The cancel button reports to primaryClickListener, and the view passed on is the
                // tapped button.
                binding.cancelHtv.setOnClickListener {
                    dismiss()
                    primaryClickListener?.onClick(it)
                }
                binding.okHtv.setOnClickListener {
                    dismiss()
                    secondaryClickListener?.onClick(it)
                }
            }
        }

        binding.imageView.setOnClickListener {
            dismiss()
        }

        // containsKey is needed because getInt returns 0 for a missing key, and the key exists
        // only when the caller passed a non-null imageId.
        if (arguments?.containsKey(TYPE_MESSAGE_ICON) == true) {
            val icon = arguments!!.getInt(TYPE_MESSAGE_ICON)
            binding.iconHiv.visibility = View.VISIBLE
            binding.iconHiv.setImageResource(icon)
        } else {
            binding.iconHiv.visibility = View.GONE
        }

        val okCtaText = arguments?.getString(TYPE_MESSAGE_OK_CTA_TEXT)
        // A missing, null or blank label hides the button entirely, so a caller can show one
        // button, both or neither.
        if (okCtaText != null && !StringUtils.isBlank(okCtaText)) {
            binding.okHtv.visibility = View.VISIBLE
            binding.okHtv.text = okCtaText
        } else {
            binding.okHtv.visibility = View.GONE
        }

        val cancelCtaText = arguments?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT)
        if (cancelCtaText != null && !StringUtils.isBlank(cancelCtaText)) {
            binding.cancelHtv.visibility = View.VISIBLE
            binding.cancelHtv.text = cancelCtaText
        } else {
            binding.cancelHtv.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewHpAskPermissionBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Multiplying by 1.0f keeps the full width, so 1080 stays 1080, and the height follows the
        // content.
        val screenWidth = (displayMetrics.widthPixels * 1.0f).toInt()
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        //this forces the sheet to appear at the top of the screen (maximum/expanded) at first
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun showMessageWithButtons(activity: AppCompatActivity?,
                                   header: String?,
                                   titleText: String,
                                   okCTAText: String?,
                                   cancelCTAText: String?,
                                   imageId: Int?,
                                   primaryListener: View.OnClickListener?,
                                   secondaryListener: View.OnClickListener?) {
            activity?.let {
                // The elvis return leaves the whole function, so nothing is shown when no
                // transaction can be started. A null activity likewise does nothing.
                val fragmentTransaction = activity.supportFragmentManager?.beginTransaction() ?: return
                // Removing the old fragment in the same transaction that shows the new one keeps a
                // single sheet under this tag. The tag string matches the one AskPermissionDialog
                // uses, so either class replaces the other.
                val prev = activity.supportFragmentManager.findFragmentByTag(TAG)
                prev?.let {
                    fragmentTransaction.remove(prev)
                }
                val newFragment = AskPermissionBottomSheet()
                val bundle = Bundle()
                bundle.putString(TYPE_MESSAGE_TITLE, titleText)
                // Null header and button texts are stored as null and read back as null, which the
                // checks in onActivityCreated treat like blank text.
                bundle.putString(TYPE_MESSAGE_HEADER, header)
                bundle.putString(TYPE_MESSAGE_OK_CTA_TEXT, okCTAText)
                bundle.putString(TYPE_MESSAGE_CANCEL_CTA_TEXT, cancelCTAText)
                imageId?.let {
                    bundle.putInt(TYPE_MESSAGE_ICON, it)
                }
                newFragment.arguments = bundle
                newFragment.secondaryClickListener = secondaryListener
                newFragment.primaryClickListener = primaryListener
                newFragment.show(fragmentTransaction, TAG)
            }
        }
    }
}

/**
 * Fragment tag used both to find an earlier sheet and to show the new one.
 */
private const val TAG = "HPAskPermissionDialog"

/**
 * Argument keys written by showMessageWithButtons and read back in onActivityCreated.
 */
private const val TYPE_MESSAGE_HEADER = "type_message_header"

private const val TYPE_MESSAGE_TITLE = "type_message_title"

private const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
private const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"

private const val TYPE_MESSAGE_ICON = "type_message_icon"
