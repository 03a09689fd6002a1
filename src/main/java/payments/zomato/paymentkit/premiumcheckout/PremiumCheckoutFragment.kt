/*
 * Runs a full-screen animation after checkout in two states, "order_success_state" and
 * "crystal_polling_state", driven by a serialized config stored in the fragment arguments.
 * onViewCreated binds the views and starts the success state, and setData later switches states.
 * For each state, setUIData fills the texts, loads a center Lottie from a URL or falls back to a
 * static image, then places an overlay animation. A main-looper handler enforces MEDIA_TIMEOUT: it
 * reports a failure when the Lottie load is slow, and it signals completion after the image
 * fallback. In the polling state, the SDK communicator is told the state is complete only once
 * both the animation flag and the polling flag (set by onPostOrderPollingFinished) are true.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.animation.Animator
import android.animation.ValueAnimator
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.PremiumEventName
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException

/**
 * Create it through getInstance so that unpackArguments finds the config under INIT_DATA. Without
 * it, initData stays null and every state lookup yields null data, which sends setCenterLottie
 * down the image fallback.
 */
class PremiumCheckoutFragment : Fragment() {

    /**
     * Both center-view branches share this handler. Each call to setCenterLottie clears its
     * pending callbacks before posting, so only the newest timeout can run. onDestroyView clears
     * it as well.
     */
    private val centerViewHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the newest URL load so listeners can be detached from it. A later setCenterLottie call
     * overwrites it, so removals always target the latest task.
     */
    internal var compositionTask: LottieTask<LottieComposition>? = null
    val DEFAULT_STATE_ANIM_TRANSLATION = ResourceUtils.getDimension(R.dimen.size_220)
    /**
     * Milliseconds. The same limit bounds the Lottie load, the time the fallback image is shown,
     * and the sound-playing coroutine.
     */
    val MEDIA_TIMEOUT: Long = 3000
    /**
     * Set by setData and read by the tracking, sound and polling-completion logic. While it is
     * null, events map to EVENT_NAME_UNSPECIFIED.
     */
    private var currentState : String? = null
    private var initData: PremiumCheckoutConfig? = null
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Set by the first loop of the polling animation, by its failure, or by the image-fallback
     * timeout. Completion also needs isPostOrderPollingApiCompleted.
     */
    private var isPostOrderLottieCompleted = false
    private var isPostOrderPollingApiCompleted = false

    private var topTitle: ZTextView? = null
    private var topImage: ZRoundedImageView? = null
    private var overlayAnimationView: ZLottieAnimationView? = null
    private var centerTitle: ZTextView? = null
    private var centerImage: ZRoundedImageView? = null
    internal var centerLottie: ZLottieAnimationView? = null
    private var centerSubtitle1: ZTextView? = null
    private var centerSubtitle2: ZTextView? = null
    private var confirmationTitle: ZTextView? = null
    private var confirmationSubtitle: ZTextView? = null
    private var cancelButton: ZButton? = null

    /**
     * Computed only on the Lottie path and read by setOverlayAnimation. When it is null, the
     * overlay math and layout treat it as 0.
     */
    private var centerLottieHeight: Int? = null

    /**
     * Reports completion only when both polling flags are true. Otherwise it sends an
     * UNSPECIFIED-status event whose errorDescription records both flags, so a partial finish can
     * be seen in tracking.
     */
    private fun checkPostOrderPollingCompletion() {
        if (isPostOrderLottieCompleted && isPostOrderPollingApiCompleted) {
            trackAnimationEnd()
            (PaymentsGlobalStore.paymentSdkCommunicator)?.apply {
                onPremiumCheckoutStateCompleted("crystal_polling_state")
            }
        } else {
            track(
                event = getEventFromCurrentState(),
                animationStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
                orderId = initData?.orderId,
                outletId = initData?.resId,
                orderAmount = initData?.amount,
                showOverlay = true,
                errorDescription = "isPostOrderLottieCompleted = $isPostOrderLottieCompleted\t" +
                        "isPostOrderPollingApiCompleted = $isPostOrderPollingApiCompleted",
            )
        }
    }

    /**
     * Returns the first config entry whose type matches. It yields null when there is no config,
     * no match, or data of another class.
     */
    private fun getAnimationStateFromInitData(state: String) : PremiumCheckoutAnimationStateData? {
        val animationState = initData?.animationStates?.firstOrNull { it.type == state }
        return (animationState?.data as? PremiumCheckoutAnimationStateData)
    }

    private fun getEventFromCurrentState(): PremiumEventName =
        when(currentState) {
            "order_success_state" -> PremiumEventName.ORDER_SUCCESS_ANIMATION_STATE
            "crystal_polling_state" -> PremiumEventName.CRYSTAL_POLLING_ANIMATION_STATE
            else -> PremiumEventName.EVENT_NAME_UNSPECIFIED
        }

    /**
     * Shared end path for failures and for the image fallback. In the polling state it marks the
     * animation done before checking completion. The lambda is only non-null for the success
     * state.
     */
    private fun handleCenterViewCompletion(onAnimationEndLambda: (() -> Unit)?) {
        if (currentState == "crystal_polling_state") {
            isPostOrderLottieCompleted = true
            checkPostOrderPollingCompletion()
        }
        onAnimationEndLambda?.invoke()
    }

    /**
     * Failures go through the same completion path, so the flow still advances when the Lottie
     * cannot load.
     */
    private fun onAnimationFailure(e: Throwable? = null, onAnimationEndLambda: (() -> Unit)?) {
        trackAnimationFailed(e)
        handleCenterViewCompletion(onAnimationEndLambda)
    }

    /*
    * Play order success sound only on order success state
    * */
    private fun playOrderSuccessSound(play: Boolean?) {
        // A null flag counts as false, so sound plays only when the config explicitly asks for it.
        if (currentState == "order_success_state" && play == true) {
            playOrderSuccessSound()
        }
    }

    internal fun releaseMediaPlayer() {

        // Main.immediate runs the block at once when already on the main thread. Failures are
        // tracked both here and by the inner catch.
        lifecycleScope.launch(Dispatchers.Main.immediate + CoroutineExceptionHandler { _, e ->
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(e))
        }) {
            try {
                // The player is stopped only while playing, then released. Clearing the field
                // makes later calls no-ops.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
                PaymentsGlobalStore.globalTrackingImpl.trackException(e)
            }
        }
    }

    private fun setCenterLottie(data: PremiumCheckoutAnimationStateData?, onAnimationEndLambda: (() -> Unit)?) {
        val animationData = data?.centerContainerData?.imageData?.animationData?.resolveAnimation()
        // The Lottie path needs a non-empty URL. Anything else falls through to the static image
        // below.
        if (animationData != null && !animationData.url.isNullOrEmpty()) {
            // These flags are captured by both listeners and the timeout runnable. isLottieLoaded
            // stops the timeout from reporting a failure, and isLottieTimeout turns a late success
            // into a failure.
            var isLottieLoaded = false
            var isLottieTimeout = false
            val lottieFailureListener = object : LottieListener<Throwable> {
                // The listener detaches itself and marks the load as settled before routing the
                // error through onAnimationFailure.
                override fun onResult(result: Throwable) {
                    isLottieLoaded = true
                    compositionTask?.removeFailureListener(this)
                    onAnimationFailure(result, onAnimationEndLambda)
                }
            }

            val lottieSuccessListener = object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition?) {
                    // The composition is applied even when it arrives after the timeout, but that
                    // case is still reported as a failure.
                    result?.let { centerLottie?.setComposition(it) }

                    if (isLottieTimeout) {
                        onAnimationFailure(TimeoutException("Lottie timeout ${animationData.url}"), onAnimationEndLambda)
                        return
                    }

                    isLottieLoaded = true
                    // This avoids restarting a run already started by playAnimation below.
                    if (centerLottie?.isAnimating == false) {
                        centerLottie?.visibility = View.VISIBLE
                        centerLottie?.playAnimation()
                    }

                    compositionTask?.removeFailureListener(lottieFailureListener)
                    compositionTask?.removeListener(this)
                }
            }

            // The configured width is in dp and converted to pixels. Without it, the width is the
            // device width minus the loose spacing on both sides.
            var lottieViewWidth = animationData.width?.toInt()?.let { width ->
                dpToPx(width)
            } ?: run {
                ViewUtils2.getDeviceWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose) * 2
            }

            // For example, a width of 900 px with heightRatio 1.5 gives 600 px. The overlay offset
            // depends on this value.
            centerLottieHeight = (lottieViewWidth / animationData.heightRatio).roundToInt()

            centerLottie?.let {
                it.layoutParams = it.layoutParams.apply {
                    width = lottieViewWidth
                    height = centerLottieHeight ?: 0
                }
                // With no repeat count the animation loops forever, so onAnimationEnd does not
                // fire by itself. The polling state uses the first repeat as its completion
                // signal.
                it.setRepeatCount(animationData.repeatCount ?: ValueAnimator.INFINITE)
                // Listeners from a previous state are removed before cancelAnimation. Otherwise
                // that cancel would invoke an old state's onAnimationCancel lambda.
                it.removeAllAnimatorListeners()
                it.cancelAnimation()
                it.setFailureListener { e -> onAnimationFailure(e, onAnimationEndLambda) }
                it.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // Only the first repeat counts; the flag guard keeps later loops from
                        // reporting again.
                        if (currentState == "crystal_polling_state") {
                            if (!isPostOrderLottieCompleted) {
                                isPostOrderLottieCompleted = true
                                checkPostOrderPollingCompletion()
                            }
                        }
                    }
                    override fun onAnimationStart(animation: Animator) {
                        trackAnimationStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationEndLambda?.invoke()
                        trackAnimationEnd()
                    }

                    // A cancel is treated like an end for the callback, but it is not tracked as
                    // ANIMATION_STATE_ENDED.
                    override fun onAnimationCancel(animation: Animator) {
                        onAnimationEndLambda?.invoke()
                    }
                })
                // The composition loads asynchronously, and playAnimation starts before it
                // arrives. The success listener later sets the composition and restarts playback
                // if needed.
                val lottieDrawableTask = LottieCompositionFactory.fromUrl(it.context, animationData.url)
                lottieDrawableTask.addListener(lottieSuccessListener)
                lottieDrawableTask.addFailureListener(lottieFailureListener)
                compositionTask = lottieDrawableTask
                it.visibility = View.VISIBLE
                it.playAnimation()

                // Sound is attempted only on the Lottie path; the image fallback never plays it.
                playOrderSuccessSound(initData?.playOrderSuccessSound)
                centerImage?.visibility = View.GONE
                centerViewHandler.removeCallbacksAndMessages(null)
                centerViewHandler.postDelayed({
                    // Stop waiting for the composition and report a failure if it has not loaded by now
                    isLottieTimeout = true
                    compositionTask?.removeListener(lottieSuccessListener)
                    compositionTask?.removeFailureListener(lottieFailureListener)
                    // If the load already settled, the timer only detaches the listeners.
                    // Otherwise it cancels the view and reports a TimeoutException.
                    if (!isLottieLoaded) {
                        it.cancelAnimation()
                        onAnimationFailure(TimeoutException("Lottie timeout ${animationData.url}"), onAnimationEndLambda)
                    }
                }, MEDIA_TIMEOUT)
                return
            }
        }
        // Fallback: a fixed size_100 square image with the Lottie hidden. After MEDIA_TIMEOUT, the
        // state completes through handleCenterViewCompletion.
        centerImage?.visibility = View.VISIBLE
        centerImage?.layoutParams = centerImage?.layoutParams?.apply {
            width = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
            height = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
        }
        centerImage?.setImageData(data?.centerContainerData?.imageData)
        centerLottie?.visibility = View.GONE
        centerViewHandler.removeCallbacksAndMessages(null)
        centerViewHandler.postDelayed({
            handleCenterViewCompletion(onAnimationEndLambda)
        }, MEDIA_TIMEOUT)
    }

    private fun setOverlayAnimation(data: PremiumCheckoutAnimationStateData?) {
        // Overlay sits 5% of the screen height down, less the loose spacing and half of the center lottie height
        val topMargin = CENTER_LOTTIE_EXTRA_VERTICAL_BIAS * ViewUtils2.getDeviceHeight(requireContext()) -
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose) - (centerLottieHeight ?: 0) / 2

        val overlayAnimationData = data?.overlayAnimationData?.resolveAnimation()
        // Without an overlay URL, the overlay view is hidden instead of keeping stale content.
        if (overlayAnimationData != null && overlayAnimationData.url.isNullOrEmpty().not()) {
            overlayAnimationView?.setAnimationData(overlayAnimationData)
            overlayAnimationView?.translationY = topMargin.toFloat()
        } else {
            overlayAnimationView?.visibility = View.GONE
        }
    }

    private fun setUIData(state: String, data: PremiumCheckoutAnimationStateData?, onAnimationEndLambda: (() -> Unit)? = null) {

        centerTitle?.setTextData(
            ZTextData.create(58, data?.centerContainerData?.titleData, color = R.color.sushi_grey_900)
        )

        centerSubtitle1?.setTextData(
            ZTextData.create(4, data?.centerContainerData?.subtitle1Data, color = R.color.sushi_grey_600)
        )

        centerSubtitle2?.setTextData(
            ZTextData.create(23, data?.centerContainerData?.subtitle2Data, color = R.color.sushi_grey_700)
        )

        // This must run before setOverlayAnimation, which reads the centerLottieHeight set here.
        setCenterLottie(data, onAnimationEndLambda)

        setOverlayAnimation(data)
    }

    private fun trackAnimationEnd() {
        track(
            event = getEventFromCurrentState(),
            animationStatus = AnimationStateStatus.ANIMATION_STATE_ENDED,
            orderId = initData?.orderId,
            outletId = initData?.resId,
            orderAmount = initData?.amount,
            showOverlay = true,
        )
    }

    /**
     * A null throwable leaves the message and class name null.
     */
    private fun trackAnimationFailed(e: Throwable?) {
        track(
            event = getEventFromCurrentState(),
            animationStatus = AnimationStateStatus.ANIMATION_STATE_FAILED,
            orderId = initData?.orderId,
            outletId = initData?.resId,
            orderAmount = initData?.amount,
            showOverlay = true,
            errorDescription = e?.message,
            errorCode = e?.javaClass?.canonicalName,
            stacktrace = Log.getStackTraceString(e),
        )
    }

    private fun trackAnimationStart() {
        track(
            event = getEventFromCurrentState(),
            animationStatus = AnimationStateStatus.ANIMATION_STATE_STARTED,
            orderId = initData?.orderId,
            outletId = initData?.resId,
            orderAmount = initData?.amount,
            showOverlay = true,
        )
    }

    private fun unpackArguments() {
        // This yields null if the arguments are missing or hold another type.
        initData = arguments?.getSerializable(INIT_DATA) as? PremiumCheckoutConfig
    }

    fun handleBackPress(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.payments_fragment_premium_checkout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending timeout runnables so they cannot run against a destroyed view.
        centerViewHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops and frees any playing sound.
        releaseMediaPlayer()
    }

    /**
     * Called from outside when the polling request finishes. Completion fires at once if the
     * animation flag is already set; otherwise it waits for the animation.
     */
    fun onPostOrderPollingFinished() {
        isPostOrderPollingApiCompleted = true
        checkPostOrderPollingCompletion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topTitle = view.findViewById(R.id.top_title)
        topImage = view.findViewById(R.id.top_image)
        overlayAnimationView = view.findViewById(R.id.overlay_animation_view)
        centerTitle = view.findViewById(R.id.center_title)
        centerImage = view.findViewById(R.id.center_image)
        centerLottie = view.findViewById(R.id.center_lottie)
        centerSubtitle1 = view.findViewById(R.id.center_subtitle1)
        centerSubtitle2 = view.findViewById(R.id.center_subtitle2)
        confirmationTitle = view.findViewById(R.id.confirmation_data_title)
        confirmationSubtitle = view.findViewById(R.id.confirmation_data_subtitle)
        cancelButton = view.findViewById(R.id.cancel_button)
        unpackArguments()
        // Only the success state starts here. The polling state has to be entered by a later
        // setData("crystal_polling_state") call.
        setData() // initial state
    }


    /**
     * Any other state string only updates currentState and changes nothing on screen. The success
     * state hands the SDK notification to the animation end; the polling state passes no lambda
     * and completes through checkPostOrderPollingCompletion.
     */
    fun setData(
        currentState: String = "order_success_state"
    ) {
        this.currentState = currentState

        val state = getAnimationStateFromInitData(currentState)
        if (currentState == "order_success_state") {
            setUIData(
                currentState,
                state,
                onAnimationEndLambda = {
                    (PaymentsGlobalStore.paymentSdkCommunicator)?.apply {
                        onPremiumCheckoutStateCompleted("order_success_state")
                    }
                }
            )
        } else if (currentState == "crystal_polling_state") {
            setUIData(currentState, state)
        }
    }

    private fun playOrderSuccessSound() {
        lifecycleScope.launch(Dispatchers.Main.immediate + CoroutineExceptionHandler { _, e ->
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(e))
        }) {
            // The whole setup is abandoned once it exceeds MEDIA_TIMEOUT. It is skipped when the
            // communicator gives no sound id or the context is gone.
            withTimeoutOrNull(MEDIA_TIMEOUT) {
                val soundId =
                    PaymentsGlobalStore.paymentSdkCommunicator?.orderPlacementSoundResourceID
                soundId?.takeIf { context != null && !ActivityUtils.isContextInvalid(context) }?.let {
                    val soundResId = it.toInt()
                    // Setting the data source from an AssetFileDescriptor needs API 24.
                    // prepareAsync defers start to the prepared listener, and use closes the
                    // descriptor afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mediaPlayer = MediaPlayer().also { player ->
                            player.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                    .build()
                            )
                            player.reset()
                            val afd = context?.resources?.openRawResourceFd(soundResId)
                            afd?.use { descriptor ->
                                player.setDataSource(descriptor)
                                player.setOnPreparedListener { mediaPlayer ->
                                    mediaPlayer.start()
                                }
                                player.setOnCompletionListener { mediaPlayer ->
                                    releaseMediaPlayer()
                                }
                                player.prepareAsync()
                            }
                        }
                    } else {
                        // Below API 24
                        mediaPlayer?.release()
                        mediaPlayer = null
                        // MediaPlayer.create prepares synchronously, so start can follow
                        // immediately. The completion listener then frees the player.
                        mediaPlayer = MediaPlayer.create(context, soundResId)
                        mediaPlayer?.start()
                        mediaPlayer?.setOnCompletionListener {
                            releaseMediaPlayer()
                        }

                    }
                }
            }

        }
    }

    companion object {
        /**
         * Stores the config as a Serializable under INIT_DATA, which unpackArguments reads back in
         * onViewCreated.
         */
        fun getInstance(initData: PremiumCheckoutConfig): PremiumCheckoutFragment =
            PremiumCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        INIT_DATA,
                        initData
                    )
                }
            }

        /**
         * This is the fraction of the device height used as the base overlay offset in
         * setOverlayAnimation.
         */
        const val CENTER_LOTTIE_EXTRA_VERTICAL_BIAS = 0.05f
        const val DEFAULT_ASPECT_RATIO = 1f
        const val INIT_DATA = "init_data"

        const val TAG = "PremiumCheckoutFragment"
    }
}
