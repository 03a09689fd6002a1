package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DispatchFrameBinding
import app.networking.AppLogger
import app.text.hapticFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.AnimRes
import res.StyleRes
import res.ViewIds

/**
 * Base class for full-screen dialogs with slide-up/slide-down animations,
 * adjustable content positioning, and consistent status bar styling.
 *
 * Provides common functionality for:
 * - Slide animations (up on show, down on dismiss)
 * - Status bar color customization
 * - Content position adjustment
 * - Overlay click handling
 *
 * Subclasses must implement [createContentView] to provide their specific layout.
 */
abstract class BaseFullScreenDialogFragment : BaseActivity3() {

    /**
     * Assigned in onCreateView; the animation and positioning helpers below catch the error thrown
     * when it is read before that.
     */
    private lateinit var binding: DispatchFrameBinding

    /**
     * Override to specify the content view layout for this dialog
     */
    abstract fun createContentView(inflater: LayoutInflater): View

    /**
     * Called when the overlay view is clicked
     */
    protected open fun onCloseClick() {
        // Default implementation - subclasses can override
    }

    /**
     * Override to handle back button press (hardware back button)
     */
    protected open fun onBackKeyPressed() {
        // Default implementation - subclasses can override
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val themedInflater = inflateWithTheme(inflater)
        // The content is inflated with the same themed inflater, so it picks up the dialog theme
        // too.
        binding = DispatchFrameBinding.inflate(themedInflater, container, false)

        // Inflate subclass-provided content
        val contentView = createContentView(themedInflater)
        // Content goes into frameContainer, which both slide animations move and ContentOffsetTask
        // measures.
        binding.frameContainer.addView(contentView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when the slide starts.
        slideUp()
        setupListeners()
    }

    /**
     * Slides the content up from the bottom with smooth animation
     */
    private fun slideUp(duration: Long = 300L) {
        try {
            val animation = AnimationUtils.loadAnimation(requireContext(), AnimRes.anim_slide_up)
            animation.duration = duration
            binding.frameContainer.startAnimation(animation)
        } catch (e: Exception) {
            // Animation failed, content will show without animation
        }
    }

    /**
     * Slides the content down
     */
    private fun slideDown(duration: Long) {
        // The catch also covers an unset binding or a detached fragment, so dismissal still goes
        // ahead without animation.
        try {
            val animation = AnimationUtils.loadAnimation(requireContext(), AnimRes.anim_slide_down)
            animation.duration = duration
            binding.frameContainer.startAnimation(animation)
        } catch (e: Exception) {
            // Animation failed, content is dismissed without animation
        }
    }

    /**
     * Dismisses the dialog with a slide-down animation
     * @param duration Animation duration in milliseconds (default: 300ms)
     * @param onDismiss Optional callback to execute before dismissal
     */
    fun dismissDialog(duration: Long = 300L, onDismiss: (() -> Unit)? = null) {
        // The delay equals the animation duration, so the window closes only after the slide ends;
        // onDismiss runs after the slide and before the window closes.
        launch(Dispatchers.Main) {
            slideDown(duration)
            delay(duration)
            onDismiss?.invoke()
            // super.dismiss() bypasses the overridden dismiss below, so the slide does not play
            // twice.
            super.dismiss()
        }
    }

    /**
     * Dismisses the dialog with a 300ms slide-down animation
     */
    override fun dismiss() {
        // Same sequence as dismissDialog, with a fixed 300 ms and no callback.
        launch(Dispatchers.Main) {
            slideDown(300L)
            delay(300L)
            super.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        applyStatusBarColor(getScrimColor())

        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f) // Remove default dimming
        dialog?.window?.attributes?.windowAnimations = StyleRes.DialogAnimation

        // Every key event is consumed; a back key press is forwarded to onBackKeyPressed
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackKeyPressed()
            }
            // Returning true for every key, including the back key's ACTION_UP, stops the dialog's
            // own back handling; with the default onBackKeyPressed, back does nothing.
            true
        }

        // Make dialog window fill the entire screen
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Also used as the status bar color in onStart.
     */
    protected open fun getScrimColor(): Int = Color.parseColor("#80000000") // Semi-transparent black

    // Hook to apply a consistent status bar color to the dialog window
    protected fun applyStatusBarColor(color: Int, light: Boolean = true) {
        // Does nothing when the dialog has no window yet.
        val window = dialog?.window ?: return
        window.apply {
            // statusBarColor only takes effect with the translucent flag cleared and the window
            // drawing system bar backgrounds.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Assigns the whole flag set, so other system UI flags on the decor view are
                // cleared; light=true requests dark status bar icons.
                decorView.systemUiVisibility = if (light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            }
        }
    }

    /**
     * Sizes the water mark view so that, together with the scroll view and the footer,
     * it takes up the given fraction of the content container's height.
     * @param topPercentage Fraction of the content container's height, between 0f and 1f
     */
    protected fun adjustContentPosition(topPercentage: Float) {
        // Use post so that the views are measured first
        try {
            // post waits until after layout, so the measured heights are set; the catch covers a
            // call made before the binding exists.
            binding.frameContainer.post(ContentOffsetTask(binding, topPercentage))
        } catch (e: Exception) {
            if (AppLogger.isEnabled) e.printStackTrace()
        }
    }

    /**
     * Nested rather than inner, so the posted task holds only the binding and not the fragment.
     */
    private class ContentOffsetTask(
        private val binding: DispatchFrameBinding,
        private val topPercentage: Float
    ) : Runnable {
        override fun run() {
            val rootHeight = binding.frameContainer.measuredHeight
            val desiredTop = rootHeight * topPercentage

            val scrollView: View? = binding.frameContainer.findViewById(ViewIds.scroll_view)

            val waterMark: View? = binding.frameContainer.findViewById(ViewIds.water_mark)

            val footer = binding.frameContainer.findViewById<View>(ViewIds.footer)
            // A missing scroll view or footer counts as zero height.
            val scrollHeight = scrollView?.measuredHeight ?: 0
            val footerHeight = footer?.measuredHeight ?: 0

            // Example: rootHeight 1000 and topPercentage 0.6 give desiredTop 600; with scroll 300
            // and footer 100, vSpace is 200. When scroll plus footer exceed
            // desiredTop it is held at zero, and toInt truncates toward zero.
            var vSpace = (desiredTop - (scrollHeight + footerHeight)).toInt().coerceAtLeast(0)

            // Without a water mark view nothing is resized.
            if (waterMark != null) {
                val lp = waterMark.layoutParams as? ConstraintLayout.LayoutParams
                lp?.height = vSpace
                waterMark.layoutParams = lp
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupListeners() {
        binding.overlayView.setOnClickListener { view ->
            view.hapticFeedback()
            onCloseClick()
        }

        // No-op touch callback
        binding.dispatchLayout.setOnInterceptListener { }
    }
}
