/*
 * Hosts a subclass's content view inside a shared full-screen dialog layout, sliding it up on
 * creation and down before dismissal. onCreate sets the style, and onCreateView inflates the
 * layout with a themed inflater and adds the subclass view to its content container. onStart makes
 * the window transparent and full size and paints the status bar with the scrim color;
 * onViewCreated then starts the slide and wires the close area. Dismissal runs as a coroutine in
 * the inherited scope: the slide-down starts, the delay waits its duration, then the fragment is
 * dismissed.
 */
package com.elsavo.app.v2.base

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
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppIds
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.FullScreenDialogBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.network.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseHPFullScreenDialogFragment : BaseHPDialogFragment(), CoroutineScope {
    /**
     * Set in onCreateView; reading it earlier throws, which setHeightRatio and the slide methods
     * catch.
     */
    private lateinit var binding: FullScreenDialogBinding

    // Slides the content out, waits for the animation, then dismisses.
    fun dismissDialog(duration: Long = 300L, onDismissed: (() -> Unit)? = null) {
        // Calling super.dismiss bypasses this class's animated dismiss override, so the slide does
        // not run twice; onDismissed runs just before the dismissal.
        launch(Dispatchers.Main) {
            slideDown(duration)
            delay(duration)
            onDismissed?.invoke()
            super.dismiss()
        }
    }

    protected open fun onCloseRequested() {}

    // Gives the middle view the height left over from the given fraction of the container.
    protected fun setHeightRatio(ratio: Float) {
        try {
            with(binding) {
                // Posting defers the read to a later UI-thread pass, after the views have had a
                // chance to be measured.
                contentContainer.post {
                    val backDrop: View? = contentContainer.findViewById(AppIds.backDrop)
                    val sheetContent: View? = contentContainer.findViewById(AppIds.sheetContent)
                    val footer: View? = contentContainer.findViewById(AppIds.footer)
                    // A missing backdrop or footer counts as 0 px.
                    val minusValue = (backDrop?.measuredHeight ?: 0) + (footer?.measuredHeight ?: 0)
                    // For example, a container of 1000 px at ratio = 0.8 with a 100 px backdrop and a
                    // 50 px footer gives 800 − 150 = 650 px.
                    val targetHeight = (contentContainer.measuredHeight * ratio - minusValue).toInt()
                    // The value caps the content's match-constraint height rather than fixing it,
                    // so shorter content keeps its own size.
                    sheetContent?.layoutParams = (sheetContent?.layoutParams as? ConstraintLayout.LayoutParams)?.apply { matchConstraintMaxHeight = targetHeight }
                }
            }
        } catch (e: Exception) {
            if (ErrorLogger.isLoggingEnabled()) e.printStackTrace()
        }
    }
    /**
     * Half-transparent black, applied as the status bar color in onStart.
     */
    protected open fun getScrimColor(): Int = Color.parseColor("#80000000")

    protected fun setStatusColor(color: Int, lightIcons: Boolean = true) {
        val window = dialog?.window
        // The translucent flag has to be cleared and the system-bar-background flag set for
        // statusBarColor to be drawn.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = color
        // On API 23 and up, lightIcons = true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false
        // writes 0, which clears every system UI visibility flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && window != null) {
            window.decorView?.systemUiVisibility = (if (lightIcons) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
        }
    }

    /**
     * Runs the same sequence as dismissDialog with a fixed 300 ms duration and no callback.
     */
    override fun dismiss() {
        launch(Dispatchers.Main) {
            slideDown(300L)
            delay(300L)
            super.dismiss()
        }
    }

    protected open fun onBackPressed() {}
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, ThemeIds.fullScreenDialogStyle)
    }

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themedInflater = createThemedInflater(inflater)
        // The binding must be set here, because onViewCreated, setupListeners and the slide
        // methods all read it afterwards.
        binding = FullScreenDialogBinding.inflate(themedInflater, container, false)
        binding.contentContainer.addView(createContentView(themedInflater))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStatusColor(getScrimColor())
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window itself adds no dimming, and its background is transparent.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.attributes?.windowAnimations = ThemeIds.dialogWindowAnimation
        // Returning true consumes the back key, so the dialog's default back dismissal never runs.
        // Only onBackPressed reacts, on key down.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) onBackPressed()
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // The window fills the screen in both directions, so the shared layout covers it fully.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so the slide and listeners have their
        // views.
        slideUp()
        setupListeners()
    }

    abstract fun createContentView(inflater: LayoutInflater): View
    private fun setupListeners() {
        binding.closeArea.setOnClickListener { view ->
            ViewUtils2.onViewClicked(view)
            // Close-area taps only reach this hook; dismissal happens only if a subclass calls it.
            onCloseRequested()
        }
        binding.eventsLayout.setOnInterceptListener {  }
    }

    private fun slideDown(duration: Long) {
        try {
            // Any failure, including requireContext on a detached fragment, is swallowed, so the
            // caller's delay and dismissal still go ahead.
            val anim = AnimationUtils.loadAnimation(requireContext(), AppAnimations.slideDown)
            anim.duration = duration
            binding.contentContainer.startAnimation(anim)
        } catch (e: Exception) {
        }
    }
    /**
     * Defaults to the same 300 ms that dismiss uses for the slide-down.
     */
    private fun slideUp(duration: Long = 300L) {
        try {
            val anim = AnimationUtils.loadAnimation(requireContext(), AppAnimations.slideUp)
            anim.duration = duration
            binding.contentContainer.startAnimation(anim)
        } catch (e: Exception) {
        }
    }
}
