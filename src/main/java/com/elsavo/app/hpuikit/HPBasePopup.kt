/*
 * Shows a modal popup dialog built from string arguments and click callbacks. showPopup removes
 * any fragment already tagged "HPStatusPopUp", puts eleven strings into the new fragment's
 * arguments, stores five callbacks directly in its fields and shows it under that same tag. After
 * onCreateView inflates the binding, onActivityCreated styles the window and narrows the content
 * to three quarters of the screen width. It then fills each view from its argument, hiding any
 * view whose string is null or blank, and wires clicks and the back key to the callbacks. onStart
 * then stretches the window to the full display size. The callbacks are not saved with the
 * arguments, so an instance the framework re-creates keeps its texts but has null callbacks.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.ui.binding.ProductDetailBinding
import com.elsavo.app.hpuikit.utilities.setHPText

class HPBasePopup : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onActivityCreated and onAnimationFailure. Reading it
     * before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProductDetailBinding

    /**
     * A null callback makes the matching click or key press do nothing.
     */
    private var dismissIconCallback: (() -> Unit)? = null
    private var backPressedCallback: (() -> Unit)? = null
    private var ctaCallback: (() -> Unit)? = null
    private var headerCallback: (() -> Unit)? = null
    private var wrapperCallback: (() -> Unit)? = null

    companion object {
        /**
         * Returns null and shows nothing when activity is null. Otherwise it returns the fragment
         * that was just shown. Null strings are stored as null, which later hides the matching
         * view.
         */
        fun showPopup(
            activity: AppCompatActivity?,
            backgroundAnimationUrl: String?,
            popupBackgroundUrl: String?,
            popupBackgroundColor: String?,
            dismissIconUrl: String?,
            headerIconUrl: String?,
            headerText1: String?,
            headerText2: String?,
            title: String?,
            description: String?,
            ctaText: String?,
            ctaColor: String?,
            dismissIconCallback: (() -> Unit)?,
            backPressedCallback: (() -> Unit)?,
            ctaCallback: (() -> Unit)?,
            headerCallback: (() -> Unit)?,
            wrapperCallback: (() -> Unit)?
        ): HPBasePopup? {
            return activity?.let {
                val ft = it.supportFragmentManager.beginTransaction()
                val androidPersonDialog = it.supportFragmentManager.findFragmentByTag("HPStatusPopUp")

                // The old popup is removed in the same transaction that adds the new one, so only
                // one popup stays under the tag.
                if (androidPersonDialog != null) {
                    ft.remove(androidPersonDialog)
                }
                val newFragment = HPBasePopup().apply {
                    arguments = Bundle().apply {
                        putString("TYPE_BACKGROUND_ANIMATION_URL", backgroundAnimationUrl)
                        putString("TYPE_POPUP_BACKGROUND_URL", popupBackgroundUrl)
                        putString("TYPE_POPUP_BACKGROUND_COLOR", popupBackgroundColor)
                        putString("TYPE_DISMISS_ICON_URL", dismissIconUrl)
                        putString("TYPE_HEADER_ICON_URL", headerIconUrl)
                        putString("TYPE_HEADER_TEXT_1", headerText1)
                        putString("TYPE_HEADER_TEXT_2", headerText2)
                        putString("TYPE_TITLE", title)
                        putString("TYPE_DESCRIPTION", description)
                        putString("TYPE_CTA_TEXT", ctaText)
                        putString("TYPE_CTA_COLOR", ctaColor)
                    }
                }
                // The callbacks are set before show commits the transaction, so they are in place
                // by the time onActivityCreated wires the listeners.
                setDismissIconCallback(newFragment, dismissIconCallback)
                setBackPressedCallback(newFragment, backPressedCallback)
                setCtaCallback(newFragment, ctaCallback)
                setHeaderCallback(newFragment, headerCallback)
                setWrapperCallback(newFragment, wrapperCallback)
                // show adds the fragment under the given tag and commits ft, including the removal
                // above.
                newFragment.show(ft, "HPStatusPopUp")
                newFragment
            }
        }


        private fun setDismissIconCallback(dialog: HPBasePopup, callback: (() -> Unit)?) {
            dialog.dismissIconCallback = callback
        }

        private fun setBackPressedCallback(dialog: HPBasePopup, callback: (() -> Unit)?) {
            dialog.backPressedCallback = callback
        }

        private fun setCtaCallback(dialog: HPBasePopup, callback: (() -> Unit)?) {
            dialog.ctaCallback = callback
        }

        private fun setHeaderCallback(dialog: HPBasePopup, callback: (() -> Unit)?) {
            dialog.headerCallback = callback
        }

        private fun setWrapperCallback(dialog: HPBasePopup, callback: (() -> Unit)?) {
            dialog.wrapperCallback = callback
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A transparent window background lets the layout draw its own shape, and a dim of 0.5
        // darkens the screen behind it by half.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.FADE
        // Outside taps and the default back cancel are both turned off. Back presses are handled
        // only by registerKeyListener.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // With no activity, no views are bound and no key listener is installed.
        activity?.let {
            with(binding) {
                // The content takes three quarters of the screen width, with equal start and end
                // margins, e.g. 1080 px gives 135 px on each side.
                val screenWidth = ScreenUtils.getScreenWidth(it)
                val horizontalMargin = ((screenWidth - screenWidth * 0.75) / 2).toInt()
                val constraintSet = HPConstraintSet()
                constraintSet.cloneFrom(wrapperCl)
                // applyConstraints receives the id of contentCl, so only that view's constraints
                // change. The rest of wrapperCl keeps the constraints cloned from it.
                constraintSet.invokeWithValue(contentCl.id) { id ->
                    applyConstraints(constraintSet, horizontalMargin, horizontalMargin, id)
                }
                constraintSet.applyToLayout(wrapperCl)

                val backgroundAnimationUrl = arguments?.getString("TYPE_BACKGROUND_ANIMATION_URL")
                // Each argument follows this pattern: a non-blank value shows and fills its view,
                // while null or blank runs the run branch and hides the view.
                backgroundAnimationUrl?.takeIf { it.isNotBlank() }?.let {
                    backgroundAnimationView.visibility = View.VISIBLE
                    // The failure listener is registered before the load starts, so a failed load
                    // hides the view.
                    backgroundAnimationView.setFailureListener { throwable ->
                        onAnimationFailure(this, throwable)
                    }
                    backgroundAnimationView.setAnimationFromUrl(it)
                } ?: run {
                    backgroundAnimationView.visibility = View.GONE
                }

                val popupBackgroundUrl = arguments?.getString("TYPE_POPUP_BACKGROUND_URL")
                val popupBackgroundColor = arguments?.getString("TYPE_POPUP_BACKGROUND_COLOR")

                // Both values are passed through even when null, and this view's visibility is
                // never changed here.
                popupBackgroundView.setMedia(popupBackgroundUrl, popupBackgroundColor)


                val dismissIconUrl: String? = arguments?.getString("TYPE_DISMISS_ICON_URL")
                dismissIconUrl?.takeIf { it.isNotBlank() }?.let {
                    dismissIconView.visibility = View.VISIBLE
                    Glide.with(context!!).load(it).into(dismissIconView)
                    // Inside this listener, it is the clicked view rather than the URL.
                    dismissIconView.setOnClickListener {
                        onDismissIconClicked(this@HPBasePopup, it)
                    }
                } ?: run {
                    dismissIconView.visibility = View.GONE
                }

                val headerIconUrl: String? = arguments?.getString("TYPE_HEADER_ICON_URL")
                headerIconUrl?.takeIf { it.isNotBlank() }?.let {
                    headerIconView.visibility = View.VISIBLE
                    headerIconView.setMedia(it)
                } ?: run {
                    headerIconView.visibility = View.GONE
                }

                val headerText1: String? = arguments?.getString("TYPE_HEADER_TEXT_1")
                headerText1?.takeIf { it.isNotBlank() }?.let {
                    header1Htv.visibility = View.VISIBLE
                    header1Htv.setHPText(it)
                } ?: run {
                    header1Htv.visibility = View.GONE
                }

                val headerText2: String? = arguments?.getString("TYPE_HEADER_TEXT_2")
                headerText2?.takeIf { it.isNotBlank() }?.let {
                    header2Htv.visibility = View.VISIBLE
                    header2Htv.setHPText(it)
                } ?: run {
                    header2Htv.visibility = View.GONE
                }

                val title: String? = arguments?.getString("TYPE_TITLE")
                title?.takeIf { it.isNotBlank() }?.let {
                    titleHtv.visibility = View.VISIBLE
                    titleHtv.setHPText(it)
                } ?: run {
                    titleHtv.visibility = View.GONE
                }

                val description: String? = arguments?.getString("TYPE_DESCRIPTION")
                description?.takeIf { it.isNotBlank() }?.let {
                    descriptionHtv.visibility = View.VISIBLE
                    descriptionHtv.setHPText(it)
                } ?: run {
                    descriptionHtv.visibility = View.GONE
                }

                val ctaText: String? = arguments?.getString("TYPE_CTA_TEXT")
                ctaText?.takeIf { it.isNotBlank() }?.let {
                    ctaHtv.visibility = View.VISIBLE
                    ctaHtv.setHPText(it)

                    // The color is read only when the CTA text is shown. Color.parseColor accepts
                    // forms such as "#FF5722" and throws IllegalArgumentException for a string it
                    // cannot parse.
                    val ctaColor: String? = arguments?.getString("TYPE_CTA_COLOR")
                    ctaColor?.takeIf { it.isNotBlank() }?.let { colorCode ->
                        val color = Color.parseColor(colorCode)
                        ctaHtv.setTextColor(color)
                        // The 1 px stroke is recolored only when the background is a
                        // GradientDrawable. Any other background keeps its look and only the text
                        // color changes.
                        val background = ctaHtv.background as? GradientDrawable
                        background?.setStroke(1, color)

                    }

                    // The click listener is attached only when the CTA is visible.
                    ctaHtv.setOnClickListener {
                        onCtaClicked(this@HPBasePopup, it)
                    }
                } ?: run {
                    ctaHtv.visibility = View.GONE
                }

                // The header and wrapper listeners are attached whatever content was supplied.
                headerView.setOnClickListener {
                    onHeaderClicked(this@HPBasePopup, it)
                }

                wrapperCl.setOnClickListener {
                    onWrapperClicked(this@HPBasePopup, it)
                }
            }
            registerKeyListener()
        }
    }

    /**
     * marginEnd comes before marginStart in this list. The only caller passes the same value for
     * both, so their order does not matter there.
     */
    private fun applyConstraints(
        constraintSet: HPConstraintSet,
        marginEnd: Int,
        marginStart: Int,
        id: Int
    ) {
        with(constraintSet) {
            setStartMargin(id, marginStart)
            setEndMargin(id, marginEnd)
            // Tying all four sides to the parent centers the view, and the equal start and end
            // margins keep it horizontally centered at three quarters width.
            connectTopToTop(id, ConstraintSet.PARENT_ID)
            connectBottomToBottom(id, ConstraintSet.PARENT_ID)
            connectStartToStart(id, ConstraintSet.PARENT_ID)
            connectEndToEnd(id, ConstraintSet.PARENT_ID)
        }
    }

    /**
     * The view is hidden on any load failure, whatever the throwable is.
     */
    private fun onAnimationFailure(binding: ProductDetailBinding, throwable: Throwable) {
        binding.backgroundAnimationView.visibility = View.GONE
    }

    /**
     * Like the three handlers below, this ignores its arguments and only calls its callback.
     * Nothing in this class dismisses the dialog, so closing it is left to the callbacks.
     */
    private fun onDismissIconClicked(hpBasePopup: HPBasePopup, view: View) {
        dismissIconCallback?.invoke()
    }

    private fun onCtaClicked(hpBasePopup: HPBasePopup, view: View) {
        ctaCallback?.invoke()
    }

    private fun onHeaderClicked(hpBasePopup: HPBasePopup, view: View) {
        headerCallback?.invoke()
    }

    private fun onWrapperClicked(hpBasePopup: HPBasePopup, view: View) {
        wrapperCallback?.invoke()
    }

    private fun registerKeyListener() {
        // Returning true consumes both the DOWN and UP events of the back key, so the dialog's own
        // back handling never runs. The callback fires only on ACTION_DOWN, so one press calls it
        // once. Every other key returns false and keeps its default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) backPressedCallback?.invoke()
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        binding = ProductDetailBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // For a display 1080 px wide, the window becomes 1080 px wide while the content stays at
        // 810 px from the margins set earlier.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // Setting the layout here means the window is resized to the display on every start.
        dialog?.window?.setLayout(screenWidth, screenHeight)
    }
}
