/*
 * Shows a full-screen status dialog that can't be cancelled; its content comes from a Bundle of
 * strings plus optional drawables and a click callback, all passed to the companion's show. show
 * builds the fragment and commits it under a fixed tag, replacing any earlier instance.
 * onCreateView inflates the binding, onStart stretches the window over the display, and
 * onActivityCreated, which runs once the view exists, gives the wrapper a fixed three-quarter
 * width and fills in the content. Each optional piece is hidden when its source is absent, and
 * closing through the close button or the wrapper runs the primary callback after dismiss.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.ui.binding.ViewHpStatusPopUpBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPStatusPopup : DialogFragment() {

    private lateinit var binding: ViewHpStatusPopUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field because onActivityCreated reads it later;
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = ViewHpStatusPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = DisplayMetrics()
        // With no activity, getMetrics is skipped and width and height stay at zero in the fresh
        // DisplayMetrics.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // Sizing the window to the whole display lets the transparent background and the dim cover
        // the screen, while the inner wrapper is sized separately below.
        dialog?.window?.setLayout(width, height)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5F)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.fade

        // Together these block closing by outside touch and by back press, so the popup closes
        // only through the close button or a tap on the wrapper.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        val activity = activity ?: return

            // Example: a 1080 px wide screen gives (1080 * 0.75).toInt() = 810 px for the wrapper
            // width.
            val widthPercentage = 0.75
            val screenWidth = (ScreenUtils.getScreenWidth(activity) * widthPercentage).toInt()

            val constraintSet = HPConstraintSet()
            val wrapperView = binding.wrapperCl

            // The set starts from the wrapper's current layout and is edited for
            // ConstraintIds.wrapperId; the edits only take effect when applyToLayout runs
            // afterwards.
            constraintSet.cloneFrom(wrapperView)

            constraintSet.invokeWithValue(ConstraintIds.wrapperId) { wrapperId ->
                constraintSet.setWidth(wrapperId, screenWidth)
                constraintSet.setHeight(wrapperId, MATCH_PARENT)

                // Pinning all four sides to the parent centers the fixed-width view horizontally,
                // while MATCH_PARENT fills the height.
                constraintSet.connectTopToTop(wrapperId, ConstraintSet.PARENT_ID)
                constraintSet.connectBottomToBottom(wrapperId, ConstraintSet.PARENT_ID)
                constraintSet.connectStartToStart(wrapperId, ConstraintSet.PARENT_ID)
                constraintSet.connectEndToEnd(wrapperId, ConstraintSet.PARENT_ID)
            }

            constraintSet.applyToLayout(wrapperView)

        val animationUrl = arguments?.getString("type_background_animation_url")

        // Null, empty and whitespace-only URLs all hide the animation view.
        if (animationUrl.isNullOrBlank()) {
            binding.animationView.visibility = View.GONE
        } else {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setAnimationFromUrl(animationUrl)
        }

        // A drawable passed to show takes precedence over the background URL; with neither, the
        // image view is hidden. Only a null URL hides it here, not a blank one.
        if (backgroundDrawable != null) {
            binding.backgroundImageView.visibility = View.VISIBLE
            backgroundDrawable!!.let { drawable ->
                Glide.with(context!!)
                    .load(drawable)
                    .into(binding.backgroundImageView)
            }
        } else {
            val imageUrl = arguments?.getString("type_background_image_url")

            imageUrl?.let { url ->
                binding.backgroundImageView.visibility = View.VISIBLE

                Glide.with(context!!)
                    .load(url)
                    .into(binding.backgroundImageView)
            } ?: run {
                binding.backgroundImageView.visibility = View.GONE
            }
        }

        // The header follows the same precedence: the drawable first, then the header URL,
        // otherwise hidden.
        if (headerDrawable != null) {
            binding.headerImageView.visibility = View.VISIBLE
            headerDrawable!!.let { drawable ->
                Glide.with(context!!)
                    .load(drawable)
                    .into(binding.headerImageView)
            }
        } else {
            val imageUrl = arguments?.getString("type_header_image_url")

            imageUrl?.let { url ->
                binding.headerImageView.visibility = View.VISIBLE

                Glide.with(context!!)
                    .load(url)
                    .into(binding.headerImageView)
            } ?: run {
                binding.headerImageView.visibility = View.GONE
            }
        }

        val heading = arguments?.getString("type_heading")
        // The heading and the description are shown whenever their string is non-null, even when
        // it is empty, and their text is set through ViewUtils2.setHtmlText.
        if (heading == null) {
            binding.titleHtv.visibility = View.GONE
        } else {
            heading.let { text ->
                ViewUtils2.setHtmlText(binding.titleHtv, text)
                binding.titleHtv.visibility = View.VISIBLE
            }
        }

        val description = arguments?.getString("type_description")
        if (description == null) {
            binding.descriptionHtv.visibility = View.GONE
        } else {
            description.let { text ->
                ViewUtils2.setHtmlText(binding.descriptionHtv, text)
                binding.descriptionHtv.visibility = View.VISIBLE
            }
        }

        // The popup is dismissed before onPrimaryClick runs; a null callback just closes it.
        binding.closeButton.setOnClickListener {
            dismiss()
            onPrimaryClick?.invoke()
        }

        // Clearing the listener leaves the overlay with no click action, so only the two listeners
        // here close the popup.
        binding.overlayView.setOnClickListener(null)

        binding.wrapperCl.setOnClickListener {
            dismiss()
            onPrimaryClick?.invoke()
        }
    }

    /**
     * show sets these fields directly rather than through the arguments Bundle, so unlike the
     * strings they live only on the instance that show created.
     */
    private var onPrimaryClick: (() -> Unit)? = null
    private var onSecondaryClick: (() -> Unit)? = null
    private var backgroundDrawable: Drawable? = null
    private var headerDrawable: Drawable? = null

    companion object {
        fun show(
            activity: AppCompatActivity?,
            backgroundAnimationUrl: String?,
            backgroundImageUrl: String?,
            headerImageUrl: String?,
            heading: String?,
            description: String?,

            backgroundDrawable: Drawable? = null,
            headerDrawable: Drawable? = null,

            onPrimaryClick: (() -> Unit)?,
            onSecondaryClick: (() -> Unit)?
        ) {
            if (activity == null) return
            // The previous popup under the same tag, if any, is removed in the same transaction
            // that adds the new one.
            activity.supportFragmentManager?.let { fm ->
                fm.beginTransaction()?.let { ft ->
                    val fragment = activity.supportFragmentManager
                        .findFragmentByTag("HPStatusPopUp")

                    if (fragment != null) {
                        ft.remove(fragment)
                    }

                    val popup = HPStatusPopup()

                    val arguments = Bundle()

                    // These keys must match the ones read in onActivityCreated; a null value is
                    // stored and comes back as null from getString.
                    arguments.putString(
                        "type_background_animation_url",
                        backgroundAnimationUrl
                    )
                    arguments.putString(
                        "type_background_image_url",
                        backgroundImageUrl
                    )
                    arguments.putString(
                        "type_header_image_url",
                        headerImageUrl
                    )
                    arguments.putString(
                        "type_heading",
                        heading
                    )
                    arguments.putString(
                        "type_description",
                        description
                    )

                    popup.arguments = arguments

                    popup.backgroundDrawable = backgroundDrawable
                    popup.headerDrawable = headerDrawable

                    popup.onPrimaryClick = onPrimaryClick
                    popup.onSecondaryClick = onSecondaryClick

                    // show(ft, tag) adds the fragment and commits the transaction, including the
                    // removal above.
                    popup.show(ft, "HPStatusPopUp")
                }
            }
        }

    }

}
