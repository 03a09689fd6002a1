/*
 * Shows a centred, non-cancelable permission dialog with an optional header, a title and an
 * optional icon. showMessage and showMessageWithHeader build a fresh instance, put its texts in
 * the fragment arguments and store its two click listeners as fields. They then show it under a
 * tag, after removing any fragment already holding that tag. The lifecycle inflates the binding in
 * onCreateView, fills the views and attaches tap handlers in onActivityCreated, and narrows the
 * window in onStart.
 */
package app.melneren

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import app.text.StringUtils
import app.ui.binding.DialogHpAskPermissionBinding

class AskPermissionDialog : AppCompatDialogFragment() {
    private lateinit var binding: DialogHpAskPermissionBinding
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4F)
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside taps are ignored, so the dialog closes only from taps on
        // titleView or valueView.
        dialog?.setCancelable(false)

        arguments?.getString(TYPE_MESSAGE_HEADER)?.let {
            if (!StringUtils.isBlank(it)) {
                binding.headerHtv.text = it
                binding.headerHtv.visibility = View.VISIBLE
            }
        }

        arguments?.getString(TYPE_MESSAGE_TITLE)?.let {
            // With a blank or missing title, neither view gets a tap handler.
            if (!StringUtils.isBlank(it)) {
                binding.titleHtv.text = it
                // titleView leads to primaryClickListener and valueView to secondaryClickListener,
                // each called after dismiss.
                binding.titleView.setOnClickListener {
                    dismiss()
                    primaryClickListener?.onClick(it)
                }

                binding.valueView.setOnClickListener {
                    dismiss()
                    secondaryClickListener?.onClick(it)
                }
            }
        }
        // The key is present only when imageId was non-null, and checking for it avoids reading
        // getInt's default of 0.
        if (arguments?.containsKey(TYPE_MESSAGE_ICON) == true) {
            val icon = arguments!!.getInt(TYPE_MESSAGE_ICON)
            binding.iconHiv.visibility = View.VISIBLE
            binding.iconHiv.setImageResource(icon)
        } else {
            binding.iconHiv.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHpAskPermissionBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // The dialog takes 92% of the screen width, so 1080 pixels gives 993.6, which is truncated
        // to 993.
        val screenWidth = (displayMetrics.widthPixels * 0.92f).toInt()
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun showMessage(activity: AppCompatActivity?, titleText: String, imageId: Int?, primaryListener: View.OnClickListener?, secondaryListener: View.OnClickListener?) {
            // Same as showMessageWithHeader with no header, so the header view keeps its layout
            // visibility.
            showMessageWithHeader(activity, null, titleText, imageId, primaryListener, secondaryListener)
        }

        fun showMessageWithHeader(activity: AppCompatActivity?, header: String?, titleText: String, imageId: Int?, primaryListener: View.OnClickListener?, secondaryListener: View.OnClickListener?) {
            activity?.let {
                // Returns from the whole function when no transaction is available. A null
                // activity also shows nothing.
                val fragmentTransaction = activity.supportFragmentManager?.beginTransaction() ?: return
                val prev = activity.supportFragmentManager.findFragmentByTag(TAG)
                // Removal and the new show share one transaction, so only the new dialog remains
                // under the tag.
                prev?.let {
                    fragmentTransaction.remove(prev)
                }
                val newFragment = AskPermissionDialog()
                val bundle = Bundle()
                bundle.putString(TYPE_MESSAGE_TITLE, titleText)
                bundle.putString(TYPE_MESSAGE_HEADER, header)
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

private const val TAG = "HPAskPermissionDialog"

private const val TYPE_MESSAGE_HEADER = "type_message_header"

private const val TYPE_MESSAGE_TITLE = "type_message_title"

private const val TYPE_MESSAGE_ICON = "type_message_icon"
