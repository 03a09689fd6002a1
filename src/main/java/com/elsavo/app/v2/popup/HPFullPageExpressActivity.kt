/*
 * Shows a full-screen popup whose content arrives as JSON in the "full_page_express_data" intent
 * extra, which Gson parses into FullPageExpressPopupData. renderUI loads a background image and a
 * one-shot Lottie animation and styles the CTA. After ctaVisibleMillis (3000 ms by default) a
 * coroutine fades in the CTA and shows the close button. When the animation ends or fails, or at
 * once when it has no url, startDismissTimer waits the same delay again and finishes the screen;
 * tapping close or an actionable CTA cancels that dismissJob. CTA actions go to HPPopupVM, whose
 * redirectionEvent and loadingEvent drive RedirectionController and the progress view.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.text.parseColorOrNull
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.HPFullPageExpressBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.getHexColor
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import android.graphics.drawable.Drawable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPFullPageExpressActivity : BaseHPActivity() {

    /**
     * Lazy, so inflation happens on first access, which is setContentView in onCreate after
     * super.onCreate has run.
     */
    private val binding by lazy { createBinding() }
    /**
     * lateinit: any read before the assignment in onCreate throws, so nothing may touch it
     * earlier; the CTA click listener set during renderUI reads it only when tapped.
     */
    private lateinit var viewModel: HPPopupVM

    /**
     * Pending auto-dismiss; it stays null until the animation completes, so a close or CTA tap
     * before then has nothing to cancel.
     */
    private var dismissJob: Job? = null

    private fun createBinding(): HPFullPageExpressBinding =
        HPFullPageExpressBinding.inflate(layoutInflater)

    override fun getViewModels() = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        lockOrientation()
        makeFullScreen()

        // With no extra, nothing is rendered and neither the reveal coroutine nor the dismiss
        // timer starts.
        intent?.getStringExtra("full_page_express_data")?.let {
            renderUI(HPNetworkUtil.gson.fromJson(it, FullPageExpressPopupData::class.java))
        }

        viewModel = ViewModelProvider(this)[HPPopupVM::class.java]
        bindCloseListener()
        observeViewModel()
    }

    // Back presses are ignored; the popup closes only through its own buttons or timer.
    override fun onBackPressed() {}

    private fun observeViewModel() {
        viewModel.redirectionEvent.observe(this) {
            handleRedirection(it)
        }

        // The base activity's progressView is shown while the view model reports true and
        // dismissed on false.
        viewModel.loadingEvent.observe(this) {
            toggleLoader(it)
        }
    }

    private fun handleRedirection(action: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromActivity(this, action)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    @Suppress("DEPRECATION")
    private fun makeFullScreen() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the background
        // can run under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Hides the navigation bar; with immersive sticky, a swipe shows it only briefly before it
        // hides again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    private fun renderUI(data: FullPageExpressPopupData?) {

        binding.run {

            backgroundImage.loadImage(
                data?.backgroundImage,
            )

            mediaView.apply {
                // Stops any animation already playing on this view before a new one is attached.
                cancelAnimation()

                // loop = false keeps repeatCount at 0, so onAnimationEnd fires and the dismiss
                // timer can start; with INFINITE the end callback would never come.
                loadAnimation(
                    url = data?.animationData?.url,
                    loop = false,
                    onComplete = {
                        startDismissTimer(data)
                    }
                )
            }

            bindCta(data)

            // Reveal the close button and the CTA once the configured delay has passed.
            lifecycleScope.launch(coroutineContext) {
                // Example: a null ctaVisibleMillis reveals the CTA 3000 ms after render, while
                // 1500 reveals it after 1.5 s.
                val delayTime = data?.ctaVisibleMillis ?: 3000L
                delay(delayTime)
                // Alpha is zeroed before the view becomes visible, so the CTA fades from
                // transparent to opaque over 300 ms instead of appearing at full strength.
                primaryCta.alpha = 0f
                closeButton.visibility = ViewUtils2.toVisibility(true)
                primaryCta.visibility = ViewUtils2.toVisibility(true)
                primaryCta.animate().alpha(1f).setDuration(300)
            }

        }
    }
    private fun bindCta(data: FullPageExpressPopupData?) {

        binding.run {

            val cta = data?.cta


            primaryCta.text = cta?.text

            // The CTA's own bgColor, combined with its bgColorAlpha, is used when both cta and
            // bgColor exist; otherwise the themed ctaEnabledBackground colour applies.
            val ctaColor = cta?.let {
                it.bgColor?.getHexColor(it.bgColorAlpha)
            } ?: ContextCompat.getColor(this@HPFullPageExpressActivity, ColorRes.ctaEnabledBackground)
            primaryCta.setBackgroundColor(ctaColor)

            // A malformed colour string falls back to the default, just as a null string does.
            val borderColor = cta?.borderColor.parseColorOrNull() ?: ContextCompat.getColor(this@HPFullPageExpressActivity, ColorRes.ctaEnabledBackground)

            primaryCta.strokeColor =
                ColorStateList.valueOf(borderColor)

            primaryCta.strokeWidth = resources.getDimensionPixelOffset(AppDimens.ctaStrokeWidth)

            // cornerRadius from the data is in dp and is converted to pixels; without it, the
            // dimension resource, already in pixels, is used.
            val radius = cta?.cornerRadius?.let {
                dpToPx(it)
            } ?: resources.getDimensionPixelSize(AppDimens.ctaCornerRadius)

            primaryCta.cornerRadius = radius

            // The icon sits 10 dp from the text; a blank imageUrl leaves the button's icon
            // untouched.
            primaryCta.setIconImage(cta?.imageUrl, 10f, 3)

            primaryCta.setOnClickListener {
                onCtaClicked(data)
            }
        }
    }

    private fun bindCloseListener() {
        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }
    }
    /**
     * Cancels the pending auto-dismiss, then closes with the same exit transition the timer would
     * use.
     */
    private fun onCloseClicked() {
        dismissJob?.cancel()
        finishActivity()
    }

    private fun onCtaClicked(data: FullPageExpressPopupData?) {
        // A CTA without an action does nothing, and the auto-dismiss timer keeps running.
        val action = data?.cta?.action ?: return
        dismissJob?.cancel()
        viewModel.performCtaAction(action)
    }

    private fun toggleLoader(isLoading: Boolean) {
        if (isLoading) {
            progressView.show()
        } else {
            progressView.dismiss()
        }
    }

    /**
     * Example: a 2 s animation with ctaVisibleMillis 3000 closes the screen about 5 s after
     * render, so the same value times both the CTA reveal and this dismiss.
     */
    private fun startDismissTimer(data: FullPageExpressPopupData?) {
        dismissJob = lifecycleScope.launch(coroutineContext) {
            val delayTime = data?.ctaVisibleMillis ?: 3000L
            delay(delayTime)
            closeActivity()
        }
    }

    private fun closeActivity() {
        finishActivity()
    }

    private fun finishActivity() {
        finish()
        // Called right after finish, so this screen leaves with fadeOut and the screen beneath
        // enters with screenTransition.
        overridePendingTransition(
            AppAnimations.screenTransition,
            AppAnimations.fadeOut
        )
    }

    /** Plays the animation at url once (or in a loop) and then calls onComplete; with no url there is nothing to play and it completes at once. */
    private fun LottieAnimationView.loadAnimation(url: String?, loop: Boolean, onComplete: () -> Unit) {
        if (url.isNullOrBlank()) {
            onComplete()
            return
        }
        repeatCount = if (loop) com.airbnb.lottie.LottieDrawable.INFINITE else 0
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onComplete()
        })
        // A load failure also counts as completion, so a broken url still leads to the dismiss
        // timer.
        setFailureListener { onComplete() }
        setAnimationFromUrl(url)
        playAnimation()
    }

    /** The image at url as the button's icon, padded from its text by padding dp, at the given icon gravity. */
    private fun MaterialButton.setIconImage(url: String?, padding: Float, gravity: Int) {
        if (url.isNullOrBlank()) return
        iconPadding = dpToPx(padding)
        iconGravity = gravity
        Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The icon is set only once Glide delivers the image asynchronously, so the button
                // first shows without it.
                icon = resource
            }

            // When Glide clears the load, the icon falls back to the placeholder, which may be
            // null.
            override fun onLoadCleared(placeholder: Drawable?) {
                icon = placeholder
            }
        })
    }

    companion object
}
