/*
 * Builds ready-to-run property animations for Android views: scale, translate, fade, shake, slide,
 * zoom and card flips. Most methods return an unstarted Animator or AnimatorSet, so the caller
 * decides when to start, chain or cancel it. The exceptions are zoomIn, whose ViewPropertyAnimator
 * starts by itself, and flipViews, which starts its own animators. The slide helpers combine
 * fadeIn or fadeOut with animateTranslationX/Y in one AnimatorSet. The flip helpers chain three
 * rotations and call back through small listener classes. The companion holds interpolator
 * instances that every call shares, so callers must not change them.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit

@Suppress("MemberVisibilityCanBePrivate")
class AnimatorUtil {
    companion object {
        /**
         * One instance shared by every animator built here, so none is allocated per call.
         */
        private val decelerateInterpolator = DecelerateInterpolator()
        private val accelerateInterpolator = AccelerateInterpolator()
        private val linearInterpolator = LinearInterpolator()

        fun getDecelerateInterpolator(): DecelerateInterpolator = decelerateInterpolator
        fun getLinearInterpolator(): LinearInterpolator = linearInterpolator

        /**
         * Scales X and Y together with the same keyframes, for example 1f, 1.2f, 1f for a pulse.
         */
        fun getScaleAnimator(view: View, duration: Long, vararg values: Float): Animator = animateScaleXY(view, duration, *values)

        fun getFadeInAnimator(view: View, duration: Long): Animator = fadeIn(view, duration)

        /**
         * The view turns to edge-on at -90°, jumps to the other edge at +90° in zero time, then
         * turns back to 0°. Content swapped in onHalf is never seen upside down. With duration 400
         * each half runs 200 ms. An odd value such as 401 also gives 200 ms per half because of
         * integer division. onHalf runs when the first rotation ends and onEnd when the last one
         * ends.
         */
        fun animateFlipX(
            view: View,
            duration: Long,
            onHalf: (() -> Unit)? = null,
            onEnd: (() -> Unit)? = null
        ): Animator {

            val animator1 =
                ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, -90f).apply {
                    this.duration = duration / 2
                    addListener(RotationXHalfListener(onHalf))
                }

            val animator2 =
                ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 90f).apply {
                    this.duration = 0
                }

            val animator3 =
                ObjectAnimator.ofFloat(view, View.ROTATION_X, 90f, 0f).apply {
                    this.duration = duration / 2
                    addListener(RotationXEndListener(onEnd))
                }

            return AnimatorSet().apply {
                playSequentially(animator1, animator2, animator3)
            }
        }

        /**
         * A null or false direction uses the same keyframes as the default flip (0, -90, 90, 0),
         * and true mirrors them. The first, middle and last animators play consecutive pairs from
         * the values array. onEnd goes to the listener on the first quarter turn, so it fires when
         * the view is edge-on, not when the set ends. If building the set throws, the error is
         * logged, onEnd is called at once so the caller can still move on, and null is returned.
         */
        fun animateFlipYDirected(
            view: View,
            duration: Long,
            direction: Boolean?,
            onEnd: (() -> Unit)?
        ): Animator? {
            val values =
                if (direction == true)
                    floatArrayOf(0f, 90f, -90f, 0f)
                else
                    floatArrayOf(0f, -90f, 90f, 0f)
            try {

                val a1 =
                    ObjectAnimator.ofFloat(view, View.ROTATION_Y, values[0], values[1]).apply {
                        this.duration = duration / 2
                        addListener(FlipYMidListener(onEnd))
                    }

                val a2 =
                    ObjectAnimator.ofFloat(view, View.ROTATION_Y, values[1], values[2]).apply {
                        this.duration = 0
                    }

                val a3 =
                    ObjectAnimator.ofFloat(view, View.ROTATION_Y, values[2], values[3]).apply {
                        this.duration = duration / 2
                    }

                return AnimatorSet().apply {
                    playSequentially(a1, a2, a3)
                }
            } catch (e: Throwable) {
                AtomicLibInit.logAndPrintException(e)
                onEnd?.invoke()
            }

            return null
        }

        /**
         * Utility method to for animating x.
         *
         * @param view to be animated
         * @param duration of the animation
         * @param values scale values
         * @return Animation object
         */
        fun animateScaleX(view: View, duration: Long, vararg values: Float): Animator {
            // Visibility changes when the animator is built, not when it starts, so the view can
            // show its current scale before start() is called.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE)
                view.visibility = View.VISIBLE
            return ObjectAnimator.ofFloat(view, View.SCALE_X, *values).apply {
                this.duration = duration
            }
        }

        /**
         * Utility method to for animating x&y.
         *
         * @param view to be animated
         * @param duration of the animation
         * @param values scale values
         * @return Animation object
         */
        fun animateScaleXY(view: View, duration: Long, vararg values: Float): Animator {
            // Both animators share the same vararg keyframes, so width and height always scale by
            // the same factor.
            val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, *values)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            return AnimatorSet().apply {
                playTogether(scaleXAnimator, scaleYAnimator)
                // An AnimatorSet duration overrides the duration of each child, so both axes end
                // together.
                this.duration = duration
            }
        }

        /**
         * Utility method to for animating y.
         *
         * @param view to be animated
         * @param duration of the animation
         * @param values scale values
         * @return Animation object
         */
        fun animateScaleY(view: View, duration: Long, vararg values: Float): Animator {
            return ObjectAnimator.ofFloat(view, View.SCALE_Y, *values).apply {
                this.duration = duration
            }
        }

        /**
         * Utility method to for animating translation x.
         *
         * @param view to be animated
         * @param duration of the animation
         * @param interpolator for animation
         * @param values translation x values
         * @return Animation object
         */
        fun animateTranslationX(
            view: View,
            duration: Long,
            interpolator: Interpolator,
            vararg values: Float
        ): Animator {
            return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *values)
                .apply {
                    this.duration = duration
                    this.interpolator = interpolator
                }
        }

        /**
         * Utility method to for animating translation y.
         *
         * @param view to be animated
         * @param duration of the animation
         * @param interpolator for animation
         * @param values translation y values
         * @return Animation object
         */
        fun animateTranslationY(
            view: View,
            duration: Long = 300,
            interpolator: Interpolator? = decelerateInterpolator,
            vararg values: Float
        ): Animator {
            return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
                .apply {
                    this.duration = duration
                    // A null interpolator keeps the animator's own default instead of the
                    // decelerate one.
                    interpolator?.let {
                        this.interpolator = it
                    }
                }
        }

        /**
         * Method to shake a view.
         *
         * @param view to be animated
         * @param amplitude amplitude of the shake
         * @param repeatCount number of times to shake
         * @return Animator object
         */
        fun shake(view: View, amplitude: Float, repeatCount: Int): Animator {
            return AnimatorSet().apply {
                playSequentially(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, amplitude).apply {
                        interpolator = getLinearInterpolator()
                        duration = 50
                    },
                    ObjectAnimator.ofFloat(
                        view, View.TRANSLATION_X,
                        amplitude, -amplitude, amplitude
                    ).apply {
                        this.duration = 150
                        interpolator = getLinearInterpolator()
                        this.repeatCount = repeatCount
                    },
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, amplitude, 0f).apply {
                        this.interpolator = getDecelerateInterpolator()
                        duration = 150
                    }
                )
            }
        }

        /**
         * Method to install our custom Interpolator inside the animator
         */
        fun <T : Animator> T.applyDefaultInterpolator(): T {
            // Wraps whatever interpolator the animator already has. A null one is replaced by the
            // shared linear interpolator, so the wrapper always has something to delegate to.
            interpolator = WrappedInterpolator(interpolator ?: linearInterpolator)
            return this
        }

        /**
         * Method to fade in a view.
         *
         * @param view to be animated
         * @param duration duration of the animation
         * @return Animation object
         */
        @Suppress("unused")
        fun fadeIn(view: View, duration: Long = 300): Animator {
            // Visibility is forced to VISIBLE at build time. The alpha keyframes start at 0, so
            // once running the view fades up from fully transparent.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE)
                view.visibility = View.VISIBLE
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
                .apply {
                    this.duration = duration
                }
        }

        /**
         * Method to fade out a view.
         *
         * @param view to be animated
         * @param duration duration of the animation
         * @return Animation object
         */
        @Suppress("unused")
        fun fadeOut(
            view: View,
            duration: Long = 300,
            isReverse: Boolean = false,
            animationEndCallback: () -> Unit = { }
        ): Animator {
            // The end callback and the switch to GONE only happen when isReverse is true.
            // Otherwise the view is left VISIBLE with alpha 0.
            return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
                .apply {
                    if (isReverse)
                        // The callback runs before visibility changes, so it still sees the view
                        // as VISIBLE.
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                animationEndCallback()
                                view.visibility = View.GONE
                            }
                        })
                    this.duration = duration
                }
        }

        @Suppress("unused")
        fun slideInFromRight(view: View, duration: Long = 300, right: Float = 0f): Animator {
            // Only a positive right overrides the start offset. Zero or a negative value falls
            // back to the measured width, for example 320 px, so the view starts one width to the
            // right. A view that has not been laid out has width 0 and does not move, but it still
            // fades in.
            val width = if (right > 0f) right else view.width.toFloat()
            return AnimatorSet().apply {
                playTogether(
                    fadeIn(view, duration),
                    animateTranslationX(
                        view, duration, getDecelerateInterpolator(),
                        width, 0f
                    )
                )
                // Overrides the children's durations, so the fade and the slide stay in step even
                // though each already received the same value.
                this.duration = duration
            }
        }

        @Suppress("unused")
        fun slideInFromLeft(view: View, duration: Long = 300, left: Float = 0f): Animator {
            // A positive left is used as the start offset as given, which places the view to the
            // right. Otherwise the view starts one width to the left, for example -320 px for a
            // 320 px wide view.
            val width = if (left > 0f) left else -view.width.toFloat()
            return AnimatorSet().apply {
                playTogether(
                    fadeIn(view, duration),
                    animateTranslationX(
                        view, duration, getDecelerateInterpolator(),
                        width, 0f
                    )
                )
                this.duration = duration
            }
        }

        @Suppress("unused")
        fun slideInFromBottom(view: View, duration: Long = 300, bottom: Float = 0f): Animator {
            // Unlike the horizontal variants, any non-zero bottom is used, including a negative
            // one. Only exactly 0 falls back to the view height.
            val height = if (bottom == 0f) view.height.toFloat() else bottom
            return AnimatorSet().apply {
                playTogether(
                    fadeIn(view, duration),
                    animateTranslationY(
                        view, duration, getDecelerateInterpolator(),
                        height, 0f
                    )
                )
                this.duration = duration
            }
        }

        fun slideOutToLeft(view: View, duration: Long = 300, left: Float = 0f): Animator {
            // Ends at a positive left as given, or else one view width to the left. The fade uses
            // fadeOut's defaults, so the view is not set to GONE at the end.
            val width = if (left > 0f) left else -view.width.toFloat()
            return AnimatorSet().apply {
                playTogether(
                    fadeOut(view, duration),
                    animateTranslationX(
                        view, duration, getDecelerateInterpolator(),
                        0f, width
                    )
                )
                this.duration = duration
            }
        }

        @Suppress("unused")
        fun slideOutToRight(view: View, duration: Long = 300, right: Float = 0f): Animator {
            // Ends at a positive right as given, or else one view width to the right. As with the
            // other slide-outs, the view stays VISIBLE at alpha 0 afterwards.
            val width = if (right > 0f) right else view.width.toFloat()
            return AnimatorSet().apply {
                playTogether(
                    fadeOut(view, duration),
                    animateTranslationX(
                        view, duration, getDecelerateInterpolator(),
                        0f, width
                    )
                )
                this.duration = duration
            }
        }

        @Suppress("unused")
        fun slideOutToTop(view: View, duration: Long = 300, top: Float = 0f): Animator {
            // Here the measured height takes priority, and top is used only when the height is 0
            // or less. The end value is negated so the view moves upward, for example to -180 px
            // for a 180 px tall view.
            val height = if (view.height > 0) view.height.toFloat() else top
            return AnimatorSet().apply {
                playTogether(
                    fadeOut(view, duration),
                    animateTranslationY(
                        view, duration, getDecelerateInterpolator(),
                        0f, -1 * height
                    )
                )
                this.duration = duration
            }
        }

        /**
         * Resets alpha and scale right away, so the view is hidden at the start size before the
         * first frame. The returned ViewPropertyAnimator starts on its own, so the caller may only
         * adjust it, for example by adding a listener or start delay.
         */
        fun zoomIn(view: View, duration: Long = 300, initialScale: Float = 0.7F): ViewPropertyAnimator {
            //By default hidden view
            view.alpha = 0f
            view.scaleX = initialScale
            view.scaleY = initialScale
            view.visibility = View.VISIBLE
            return view.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }

        /**
         * Flip animation of two views.
         */
        fun flipViews(context: Context, visibleView: View, inVisibleView: View, index: Long?) {
            try {
                visibleView.visibility = View.VISIBLE
                // Camera distance scales with screen density so the perspective looks alike on
                // every screen. For example, density 2.0 gives 16000.
                val scale = context.resources.displayMetrics.density
                val distance = 8000 * scale
                visibleView.cameraDistance = distance
                inVisibleView.cameraDistance = distance

                // The cast throws ClassCastException if the resource does not inflate to an
                // AnimatorSet. The catch below handles that case.
                val leftInSet = AnimatorInflater.loadAnimator(
                    context,
                    R.animator.flip_card_left_in
                ) as AnimatorSet
                leftInSet.setTarget(inVisibleView)

                val leftOutSet = AnimatorInflater.loadAnimator(
                    context,
                    R.animator.flip_card_left_out
                ) as AnimatorSet

                leftOutSet.setTarget(visibleView)

                leftInSet.start()
                leftOutSet.start()

                // The listener is attached after start(). When leftOutSet ends, it sets
                // inVisibleView to GONE.
                leftOutSet.addListener(
                    HideOnEndListener(inVisibleView)
                )
            } catch (e: Exception) {
                // On any failure the views return to a plain state: the originally visible view is
                // shown and the other is gone.
                inVisibleView.visibility = View.GONE
                visibleView.visibility = View.VISIBLE
                AtomicLibInit.logAndPrintException(e)
            }
        }

        /**
         * Same three-step approach as animateFlipX, about the Y axis. onHalf fires when the view
         * is edge-on at -90°, and onEnd fires after the final quarter turn back to 0°.
         */
        fun animateFlipY(
            view: View,
            duration: Long,
            onHalf: (() -> Unit)? = null,
            onEnd: (() -> Unit)? = null
        ): Animator {

            val animator1 =
                ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, -90f).apply {
                    this.duration = duration / 2
                    addListener(RotationYHalfListener(onHalf))
                }

            val animator2 =
                ObjectAnimator.ofFloat(view, View.ROTATION_Y, -90f, 90f).apply {
                    this.duration = 0
                }

            val animator3 =
                ObjectAnimator.ofFloat(view, View.ROTATION_Y, 90f, 0f).apply {
                    this.duration = duration / 2
                    addListener(RotationYEndListener(onEnd))
                }

            return AnimatorSet().apply {
                playSequentially(animator1, animator2, animator3)
            }
        }

        /**
         * Runs the optional callback only from onAnimationEnd. A cancelled Animator also reports
         * end, so the callback can run after a cancel too.
         */
        internal class RotationYHalfListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        /**
         * Attached to the last step of animateFlipY, so callback marks the end of the whole flip.
         */
        internal class RotationYEndListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        /**
         * Attached to the first step of animateFlipX, so callback runs when the view is edge-on
         * about the X axis.
         */
        internal class RotationXHalfListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        /**
         * Attached to the last step of animateFlipX, so callback runs once rotation is back to 0°.
         */
        internal class RotationXEndListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        /**
         * Used by animateFlipYDirected on its first step, so callback runs at the edge-on midpoint
         * even though the caller passes it as onEnd.
         */
        private class FlipYMidListener(val callback: (() -> Unit)?) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        /**
         * Holds a strong reference to view until the animator that owns this listener is released.
         */
        private class HideOnEndListener(val view: View) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only end hides the view. Start, repeat and cancel leave visibility as it is.
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
    }
}
