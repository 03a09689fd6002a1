/*
 * Shows a full-screen retry screen built from a RetryPOJO and an optional Parcelable payload
 * passed in as arguments. The companion either shows it as a dialog over an activity or adds it
 * into a child container of a fragment, and a new instance replaces any earlier one under the same
 * tag. onActivityCreated fills the title, subtitle, image and button. It hands button clicks to
 * RetryActionListener and RetryDismissListener, which report back through RetryCallback.
 */
package app.melneren

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import app.text.setHtmlText
import app.ui.binding.ViewHpRetryBinding
import kotlinx.android.parcel.Parcelize

class RetryDialogFragment<DATA: Parcelable> : AppCompatDialogFragment() {

    /**
     * Set in onCreateView, which runs before onActivityCreated reads it; reading it earlier
     * throws.
     */
    private lateinit var binding: ViewHpRetryBinding

    private fun whiteColor(): Int = Color.parseColor("#FFFFFF")

    private fun setStatusBar(color: Int, lightStatusColorBar: Boolean) {
        val window = dialog?.window
        window?.let {
            // Clearing translucency and enabling system bar backgrounds lets the window paint
            // statusBarColor itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val lFlags = if (lightStatusColorBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                // Assigns rather than ORs, so any other system UI flags on the decor view are
                // cleared here.
                window.decorView.systemUiVisibility = lFlags
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)
        dialog?.setCanceledOnTouchOutside(false)
        // Neither back nor an outside touch closes it, so the view's back and retry buttons are
        // the ways out, and both notify RetryCallback.
        dialog?.setCancelable(false)

        val arg = arguments
        if (arg != null) {
            // Without arguments nothing is bound; with arguments the POJO is required and a
            // missing one throws, while data may be null.
            val retryPOJO: RetryPOJO = arg.getParcelable<RetryPOJO>("type_retry_pojo")!!
            val data: DATA? = arg.getParcelable<DATA>("type_data")


            binding.retryBack.visibility =
                if (retryPOJO.isBackEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }


            binding.retryBack.setOnClickListener(
                RetryDismissListener(retryPOJO, data, this)
            )


            // A bad resource id fails quietly and leaves the image unchanged.
            try {
                retryPOJO.drawableId?.let {
                    binding.retryImage.setImageResource(it)
                }
            } catch (ex: Exception) { }

            // A null or blank message, e.g. "  ", falls back to the generic error string.
            val titleText =
                if (retryPOJO.displayMsg.isNullOrBlank()) {
                    getString(R.string.oops_something_went_wrong_please_try_again)
                } else {
                    retryPOJO.displayMsg!!
                }
            binding.retryTitle.setHtmlText(titleText)

            val subTitleText = retryPOJO.displaySubMsg ?: ""
            binding.retrySubTitle.setHtmlText(subTitleText)

            binding.retryButton.text =
                retryPOJO.ctaText ?: getString(R.string.hp_retry)

            binding.retryButton.setOnClickListener(
                RetryActionListener(retryPOJO, data, this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the no-title style and the
        // animation to apply.
        setStyle(STYLE_NO_TITLE, R.style.DialogAnimationUpDown)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewHpRetryBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the white status bar with dark icons and the full-screen size are
        // reapplied once the window exists.
        setStatusBar(whiteColor(), true)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Parcelize
    data class RetryPOJO constructor(
        val requestType: String,
        val displayMsg: String? = null,
        val displaySubMsg: String? = null,
        val drawableId: Int? = null,
        val ctaText: String? = null,
        val isBackEnabled: Boolean = true
    ) : Parcelable

    /**
     * Implemented by the host activity or the parent fragment; if both implement it, both are
     * called.
     */
    interface RetryCallback {
        fun <DATA : Parcelable> onRetry(requestType: String, data: DATA?)
        fun onRetryCancelled()
    }

    companion object {
        fun <DATA: Parcelable> showInActivity(
            activity: AppCompatActivity?,
            retryPOJO: RetryPOJO,
            data: DATA?
        ) {
            if (activity != null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // Removing the earlier tagged fragment in the same transaction means a new one
                // replaces any retry screen already shown under this tag.
                val prev = activity.supportFragmentManager.findFragmentByTag("HPRetryView")
                if (prev != null) {
                    transaction.remove(prev)
                }
                val fragment = RetryDialogFragment<DATA>()
                val bundle = Bundle()
                bundle.putParcelable("type_retry_pojo", retryPOJO)
                bundle.putParcelable("type_data", data)
                fragment.arguments = bundle
                fragment.show(transaction, "HPRetryView")
            }
        }

        fun <DATA: Parcelable> showInFragment(
            fragment: Fragment?,
            retryPOJO: RetryPOJO,
            data: DATA?
        ) {
            if (fragment != null) {
                val transaction = fragment.childFragmentManager.beginTransaction()
                val prev = fragment.childFragmentManager.findFragmentByTag("HPRetryView")
                if (prev != null) {
                    transaction.remove(prev)
                }
                val retryFragment = RetryDialogFragment<DATA>()
                val bundle = Bundle()
                bundle.putParcelable("type_retry_pojo", retryPOJO)
                bundle.putParcelable("type_data", data)
                retryFragment.arguments = bundle
                // It is added into a container instead of shown, so DialogFragment displays it
                // inline without a dialog window, and the dialog?. window calls then do nothing.
                // The fragment's view must contain that container id.
                transaction.add(ViewIds.fragmentContainer, retryFragment, "HPRetryView").commit()
            }
        }
    }

}
