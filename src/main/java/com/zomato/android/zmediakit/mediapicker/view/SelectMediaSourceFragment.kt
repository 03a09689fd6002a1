/*
 * Shows a bottom sheet offering gallery or camera as the media source and reports the outcome
 * through a weakly held MediaSourceListener. newInstance stores the page title in the arguments,
 * onCreate reads it back and sets the sheet style, and onViewCreated tints the views and wires the
 * clicks. A gallery or camera tap first calls onSourcePicked, then records false and dismisses,
 * while the cross button or its container records true instead. Every dismissal ends in onDismiss,
 * which passes the recorded flag to onDismissed before the base class finishes dismissing.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.android.zmediakit.ColorRes2
import com.zomato.android.zmediakit.DimenRes
import com.zomato.android.zmediakit.IdRes
import com.zomato.android.zmediakit.MediaResources
import com.zomato.android.zmediakit.StyleRes
import com.zomato.android.zmediakit.databinding.FragmentSelectMediaSourceBinding
import com.zomato.android.zmediakit.utils.ToastHelper
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * Bottom sheet that lets the user choose whether to pick media from the gallery
 * or from the camera, and reports the choice to the registered listener.
 */
class SelectMediaSourceFragment : BaseBottomSheetProviderFragment() {

    /**
     * Held weakly so the sheet does not keep the listener alive; onDetach drops it, after which no
     * callbacks are sent.
     */
    private var listenerRef: WeakReference<MediaSourceListener>? = null

    /**
     * Value handed to onDismissed; it stays true unless a source was picked, so any dismissal not
     * started by a gallery or camera tap reports true.
     */
    private var dismissResult: Boolean = true

    private var pageTitle: String? = null

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentSelectMediaSourceBinding

    fun setListener(listener: MediaSourceListener) {
        listenerRef = WeakReference(listener)
    }

    /**
     * The listener hears the result from onDismiss, which the base dismissal calls.
     */
    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Colors the dialog's sheet container and the grabber view, shows the panel and done button,
     * and routes taps on both to onOutsideClick. Null views are skipped by the safe calls. Called
     * from onViewCreated with no colors, so the grabber falls through to COLOR_BACKGROUND_PRIMARY.
     */
    private fun configureSheet(
        dialog: Dialog?,
        grabber: View?,
        panel: View?,
        doneButton: ZIconFontTextView?,
        scrimColor: Int? = null,
        grabberColor: Int? = null,
        doneColorToken: ColorToken? = null,
        onOutsideClick: () -> Unit = {}
    ) {
        // Found by id on the dialog, so it is null when there is no dialog or no such view, and
        // the container background is then left unchanged.
        val frame = dialog?.findViewById<FrameLayout>(IdRes.bottom_sheet_container)

        frame?.setBackgroundColor(
            ContextCompat.getColor(frame.context, ColorRes2.bottom_sheet_background)
        )
        // Token takes precedence over a raw color, which takes precedence over a color resource
        grabber?.setBackgroundColor(
            doneColorToken?.let { ViewUtils2.resolveColor(grabber.context, it) }
                ?: grabberColor
                ?: scrimColor?.let { ContextCompat.getColor(grabber.context, it) }
                ?: ViewUtils2.resolveColor(grabber.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
        ViewUtils2.setCornerRadius(grabber, resources.getDimension(DimenRes.sheet_corner_radius))

        panel?.visibility = View.VISIBLE
        doneButton?.visibility = View.VISIBLE
        doneButton?.let { AccessibilityUtils.setAccessibilityRole(it) }
        doneButton?.setOnClickListener {
            onOutsideClick()
        }
        panel?.setOnClickListener {
            onOutsideClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments win over restored state. If there is neither, or no page_title key, the
        // default title resource is used.
        val bundle = arguments ?: savedInstanceState
        pageTitle = bundle?.getString("page_title") ?: getString(MediaResources.default_page_title)

        // Runs in onCreate so the style is set before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.sheet_dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating from a context wrapped in sheet_content_theme makes the layout resolve its
        // attributes from that theme.
        val themeInflater = LayoutInflater.from(ThemeUtils.themedContext(activity, StyleRes.sheet_content_theme))

        binding = FragmentSelectMediaSourceBinding.inflate(themeInflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        listenerRef = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reads dismissResult at this moment, which is why setResultAndDismiss writes the flag
        // before calling dismiss.
        listenerRef?.get()?.onDismissed(dismissResult)

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0f when there is no context and is shared as the stroke corner radius of
        // both source buttons.
        val topRadius = context?.let { ViewUtils2.getDimension(it, DimenRes.source_icon_corner_radius) } ?: 0f

        ViewUtils2.setTint(
            binding.crossButton,
            ViewUtils2.resolveColor(context, ColorToken.COLOR_TAG_PRIMARY_BLACK),
            null,
            null
        )
        ViewUtils2.setStrokeColor(
            binding.pickFromCamera,
            ViewUtils2.resolveColor(context, ColorToken.COLOR_SURFACE_INSET_INTENSE),
            topRadius
        )
        ViewUtils2.setStrokeColor(
            binding.pickFromGallery,
            ViewUtils2.resolveColor(context, ColorToken.COLOR_SURFACE_INSET_INTENSE),
            topRadius
        )

        // Both the cross button and its container close the sheet through onOutsideClick, which
        // reports true.
        configureSheet(
            dialog = dialog,
            grabber = binding.container,
            panel = binding.crossButtonContainer,
            doneButton = binding.crossButton,
            onOutsideClick = ::onOutsideClick
        )

        binding.container.setBackgroundColor(ViewUtils2.resolveColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY))

        binding.pickFromGalleryContainer.setOnClickListener { onPickGalleryClick(it) }

        binding.pickFromCameraContainer.setOnClickListener { onPickCameraClick(it) }

        // pageTitle was filled in onCreate, which runs before this, so the title always gets
        // either the argument or the default string.
        binding.title.text = pageTitle

    }

    private fun onOutsideClick() {
        // Ignores the tap unless the fragment is added and its activity is neither finishing nor
        // destroyed, so nothing is recorded or sent for a closing screen.
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            setResultAndDismiss(true)
        }
    }

    private fun onPickGalleryClick(view: View) {
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            // The listener learns the source before the sheet closes, and onDismissed(false)
            // follows from onDismiss; with no listener only the dismissal happens.
            listenerRef?.get()?.onSourcePicked("pick_from_gallery")
            setResultAndDismiss(false)
        }
    }

    private fun onPickCameraClick(view: View) {
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            listenerRef?.get()?.onSourcePicked("pick_from_camera")
            setResultAndDismiss(false)
        }
    }

    private fun setResultAndDismiss(result: Boolean) {
        dismissResult = result
        // If ToastHelper.isActivityAlive rejects the activity, the flag is still updated but the
        // sheet stays open.
        if (ToastHelper.isActivityAlive(activity)) {
            dismiss()
        }
    }

    companion object {

        /**
         * Stores the title under page_title, the key onCreate reads back with getString.
         */
        fun newInstance(pageTitle: String): SelectMediaSourceFragment {
            return SelectMediaSourceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("page_title", pageTitle)
                }
            }
        }

    }
}
