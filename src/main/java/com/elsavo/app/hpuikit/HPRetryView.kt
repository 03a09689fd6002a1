/*
 * Shows a full-screen retry screen whose texts, image, back button and action button come from a
 * RetryPOJO, along with an optional Parcelable payload. The companion functions put both into the
 * fragment's arguments. They then attach it either as a dialog over an activity or inside a
 * container of a parent fragment, first removing any earlier fragment tagged "HPRetryView". Once
 * the views exist, onActivityCreated reads the arguments back and wires up the buttons. A tap
 * notifies the host activity and the parent fragment, each only if it implements RetryListener.
 * The arguments must be set before the fragment is attached, because that read asserts the
 * RetryPOJO is present.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.ui.binding.ViewHpRetryBinding
import com.elsavo.app.hpuikit.utilities.setDisplayText

class HPRetryView<DATA : Parcelable?> : AppCompatDialogFragment() {
    private lateinit var binding: ViewHpRetryBinding

    /**
     * Data Objects for [HPRetryView]
     * Use [requestType] to differentiate on your retry event and show
     * the respective retry visuals.
     * You can use your own message or pass it in null and the text will be set to a default
     * title.
     * Additionally you can also pass in a ctaText (text for the button) and an image url for
     * an image you want to show in the retry view. Without an image url the image is set from
     * [drawableId].
     *
     * [isBackEnabled] controls whether the back button of the retry view is shown.
     */
    data class RetryPOJO(
        val requestType: String,
        val displayMsg: String? = null,
        val displaySubMsg: String? = null,
        val drawableId: Int? = null,
        val ctaText: String? = null,
        val isBackEnabled: Boolean = true,
        val imageUrl: String? = null
    ) : Parcelable {

        /**
         * Fields are written in a fixed order that createFromParcel must read back in exactly the
         * same order, including the flag int written before drawableId.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestType)
            parcel.writeString(displayMsg)
            parcel.writeString(displaySubMsg)
            // A 0 marks a missing drawableId, a 1 is followed by the value
            if (drawableId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(drawableId)
            }
            parcel.writeString(ctaText)
            // The Boolean is stored as an int, and createFromParcel treats any non-zero value as
            // true.
            parcel.writeInt(if (isBackEnabled) 1 else 0)
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetryPOJO> {
            /**
             * Kotlin evaluates the arguments left to right, so each read matches a write. For
             * drawableId, the flag is read first and the value is read only when the flag is
             * non-zero: 1 followed by 42 gives 42, while a lone 0 gives null.
             */
            override fun createFromParcel(parcel: Parcel): RetryPOJO {
                return RetryPOJO(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<RetryPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * onDismissClick and onCtaClick call this on the activity and on the parent fragment, so each
     * one that implements it is notified.
     */
    interface RetryListener {
        fun onRetryDismiss()
        fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA)
    }

    companion object {

        /**
         * This will show the retry view in the passed in [AppCompatActivity] instance. The activity
         * is notified through [RetryListener] if it implements it.
         */
        fun <DATA : Parcelable?> show(
                activity: AppCompatActivity?,
                retryPOJO: RetryPOJO,
                data: DATA?) {
            // Nothing happens when activity is null. The old tagged fragment is removed in the
            // same transaction that show() adds to and commits, so the new one replaces it in a
            // single step.
            activity?.supportFragmentManager?.let { supportFragmentManager ->
                supportFragmentManager.beginTransaction().run {
                    supportFragmentManager.findFragmentByTag("HPRetryView")?.let {
                        remove(it)
                    }
                    val fragment: HPRetryView<DATA> = HPRetryView()
                    fragment.arguments = Bundle().also {
                        it.putParcelable("type_retry_pojo", retryPOJO)
                        // data may be null; the CTA then passes null on to onRetryAction.
                        it.putParcelable("type_data", data)
                    }
                    fragment.show(this, "HPRetryView")
                }
            }
        }

        /**
         * This will show the retry view in the passed in [Fragment] instance. That fragment or the
         * activity is notified through [RetryListener] if it implements it.
         */
        fun <DATA : Parcelable?> showInFragment(
                parentFragment: Fragment?,
                retryPOJO: RetryPOJO,
                data: DATA?) {
            // This embeds the view rather than showing a dialog. It is added to
            // ConstraintIds.retryContainer through the parent's child fragment manager, and any
            // earlier instance is removed in the same commit.
            parentFragment?.childFragmentManager?.let {
                it.beginTransaction().run {
                    parentFragment.childFragmentManager.findFragmentByTag("HPRetryView")?.let {
                        remove(it)
                    }
                    val fragment: Fragment = HPRetryView<DATA>()
                    fragment.arguments = Bundle().also {
                        it.putParcelable("type_retry_pojo", retryPOJO)
                        it.putParcelable("type_data", data)
                    }
                    add(ConstraintIds.retryContainer, fragment, "HPRetryView")
                    commit()
                }
            }
        }
    }

    /**
     * Dismisses first, then notifies listeners; no payload is passed.
     */
    private fun onDismissClick(view: View) {
        dismiss()
        (activity as? RetryListener)?.onRetryDismiss()
        (parentFragment as? RetryListener)?.onRetryDismiss()
    }

    /**
     * Notifies listeners before dismissing. It passes requestType, so a listener serving several
     * retry sources can tell them apart, together with the payload given at show time.
     */
    private fun <DATA : Parcelable?> onCtaClick(retryPOJO: RetryPOJO, data: DATA?, view: View) {
        (activity as? RetryListener)?.onRetryAction(retryPOJO.requestType, data)
        (parentFragment as? RetryListener)?.onRetryAction(retryPOJO.requestType, data)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is reached through safe calls because there may be no dialog, for example
        // when the fragment is embedded through showInFragment.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
        // Outside taps and the back key cannot close the dialog, so it closes only through
        // onDismissClick or onCtaClick.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        arguments?.let { it ->
            val retryPOJO: RetryPOJO = it.getParcelable("type_retry_pojo")!!
            val data: DATA? = it.getParcelable("type_data")
            binding.retryBack.let {
                it.visibility = if (retryPOJO.isBackEnabled) View.VISIBLE else View.GONE
                it.setOnClickListener { view ->
                    onDismissClick(view)
                }
            }
            // imageUrl takes priority and is loaded by Glide at 200x200, centre-cropped, with
            // DrawableIds.retryDefaultImage shown on failure. Otherwise drawableId is used, and
            // with neither the layout's image stays. Exceptions from either path are swallowed,
            // leaving the image unchanged.
            try {
                val imageUrl = retryPOJO.imageUrl
                val drawableId = retryPOJO.drawableId
                if (imageUrl != null) {
                    activity?.let {
                        Glide.with(it).load(imageUrl).error(DrawableIds.retryDefaultImage).override(200, 200).centerCrop().into(binding.retryImage)
                    }
                } else if (drawableId != null) {
                    binding.retryImage.setImageResource(drawableId)
                }
            } catch (e: Exception) {}
            retryPOJO.let {
                // A null or blank message falls back to the default title, and a null subtitle
                // becomes empty. A blank ctaText is kept as it is; only a null one gets the
                // default.
                binding.retryTitle.setDisplayText(it.displayMsg?.takeIf { it.isNotBlank() } ?: getString(Strings.retryDefaultTitle))
                binding.retrySubTitle.setDisplayText(it.displaySubMsg ?: "")
            }
            binding.retryButton.let {
                it.text = retryPOJO.ctaText ?: getString(Strings.retryDefaultCta)
                it.setOnClickListener { view ->
                    onCtaClick(retryPOJO, data, view)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the title removal
        // and the animation style to apply.
        setStyle(STYLE_NO_TITLE, AnimationStyles.retryDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned here, because onActivityCreated, which runs later in the
        // lifecycle, reads it.
        binding = ViewHpRetryBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStatusBarAppearance(whiteColor)
        // The window is stretched to fill the screen here in onStart, after the dialog window
        // exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val whiteColor: Int get() = Color.parseColor("#FFFFFF")

    /**
     * The window flags let the window paint its own status bar colour. On API 23 and later,
     * lightIcons true sets the light-status-bar flag, which draws dark icons over the white colour
     * that onStart passes in.
     */
    private fun setStatusBarAppearance(color: Int, lightIcons: Boolean = true) {
        val window = dialog?.window
        window.run {
            this?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this?.statusBarColor = color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this?.decorView?.systemUiVisibility = if (lightIcons) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }
}
