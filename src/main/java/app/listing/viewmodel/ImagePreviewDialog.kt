package app.listing.viewmodel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ZoomImageBinding
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.text.hapticFeedback
import com.bumptech.glide.Glide

/**
 * [DialogFragment] that displays a zoomed image with a caption.
 *
 * Loads the image from [imagePath] via Glide and shows [imageTitle] as its caption.
 * Tapping the bound image view dismisses the dialog.
 */
class ImagePreviewDialog : DialogFragment() {
    /**
     * Assigned only in onCreateView, so bindViews must not run before it.
     */
    lateinit var binding: ZoomImageBinding
    // Image title
    private var imageTitle: String? = null
    // Image path or URL passed via arguments
    private var imagePath: String? = null

    /** Sets the image title, loads the image, and wires the click-to-dismiss listener. */
    private fun bindViews() {
        binding.captionText.text = imageTitle
        // The request is tied to the activity's lifecycle rather than this fragment's.
        // requireActivity throws if the fragment is not attached.
        Glide.with(requireActivity())
            .load(imagePath).fitCenter()
            .placeholder(
                DrawableIds.default_image
            )
            .into(binding.zoomImage)
        binding.imageView.setOnClickListener {
            it.hapticFeedback()
            dismiss()
        }
    }

    /**
     * Reads the image title ("image_title") and the image path ("image_path")
     * from the fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, and the caption shows empty.
        if (arguments !=  null) {
            imageTitle  = arguments?.getString("image_title")
            imagePath  = arguments?.getString("image_path")
        }
    }

    /**
     * Inflates the layout, configures window features (no title, transparent background,
     * horizontally centered), then binds views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding  = DataBindingUtil.inflate(inflater, LayoutIds.zoom_image, container, false)
        // requestFeature throws once the window has content. It runs here, before the returned
        // view becomes the dialog's content.
        dialog?.window?.requestFeature(
            Window.FEATURE_NO_TITLE)
        dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL)
        // A transparent window background leaves only the layout's own drawing visible, with no
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindViews()
        return binding.root
    }

    /** Sizes the dialog window to 80 % width and 60 % height of the screen. */
    override fun onStart() {
        // Sizing happens after super.onStart() has shown the dialog, so setLayout applies to the
        // live window.
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val width  = dm.widthPixels
        val height  = dm.heightPixels
        // The fractions are truncated by toInt below. A 1080×2340 screen gives an 864×1404 window.
        val dialogWindowWidth  = (width  *  0.8)
        val dialogWindowHeight  = (height  *  0.6)
        dialog?.window?.setLayout(
            dialogWindowWidth.toInt(),
            dialogWindowHeight.toInt()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
