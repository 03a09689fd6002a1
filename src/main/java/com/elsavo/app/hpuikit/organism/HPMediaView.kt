/*
 * Shows one piece of media in an inflated layout: a Lottie animation, an image loaded by Glide, a
 * solid colour or a bundled resource. Each case toggles the container and its two child views. The
 * binding is inflated into this view on first access, so the first setter call builds the layout.
 * setMedia picks a case by priority, and the other setters show raw or drawable resources
 * directly. The nested listeners hide only the child that failed and leave the container visible.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.ui.binding.SplashBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HPMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    private val binding by lazy {
        SplashBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setMedia(
        mediaUrl: String? = null,
        mediaColor: String? = null,
        autoPlay: Boolean = true,
        loopAnimation: Boolean = true
    ) {
        // A non-blank URL wins over any colour; when both are null or blank the whole container is
        // hidden.
        when {

            !mediaUrl.isNullOrBlank() -> {
                binding.run {
                    mediaContainer.visibility = View.VISIBLE
                    // The suffix test is case-sensitive, so a URL ending in ".JSON" goes to Glide
                    // as an image.
                    if (mediaUrl.endsWith(
                            ".json", ignoreCase = false
                        )
                    ) {
                        animView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE

                        animView.setFailureListener(FailureListener(this))

                        if (autoPlay) {
                            animView.playAnimation()
                        }

                        // When loopAnimation is false the repeat count is not reset, so a value
                        // set by an earlier call on the same view stays in effect.
                        if (loopAnimation) {
                            animView.repeatCount = LottieDrawable.INFINITE
                        }

                        animView.setAnimationFromUrl(mediaUrl)

                    } else {
                        animView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE

                        Glide.with(context).load(mediaUrl).listener(
                            LoadListener(this)
                        ).into(imageView)
                    }
                }

            }


            !mediaColor.isNullOrBlank() -> {
                binding.run {
                    mediaContainer.visibility = View.VISIBLE
                    animView.visibility = View.GONE
                    imageView.visibility = View.GONE
                    // An unparsable string such as "#12" makes parseColor throw, so the colour
                    // becomes null and the container is hidden below.
                    val color = try {
                        Color.parseColor(mediaColor)
                    } catch (_: Exception) {
                        null
                    }
                    if (color != null) {
                        mediaContainer.setBackgroundColor(color)
                    } else {
                        mediaContainer.visibility = View.GONE
                    }
                }
            }

            else -> {
                binding.mediaContainer.visibility = View.GONE
            }
        }
    }

    fun setLottieAnimation(
        rawRes: Int, autoPlay: Boolean = true, loopAnimation: Boolean = true
    ) {
        binding.run {
            mediaContainer.visibility = View.VISIBLE
            animView.visibility = View.VISIBLE
            if (autoPlay) {
                animView.playAnimation()
            }

            if (loopAnimation) {
                animView.repeatCount = LottieDrawable.INFINITE
            }

            animView.setAnimation(rawRes)
            imageView.visibility = View.GONE
        }
    }

    /**
     * Shows a drawable resource; any background colour that setMedia set earlier on the container
     * stays underneath.
     */
    fun setMediaBackgroundImage(res: Int) {
        binding.run {
            mediaContainer.visibility = View.VISIBLE
            animView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(res)
        }
    }

    /**
     * Attached to the animation load; on failure it hides only the animation view, so the
     * container and its background stay visible.
     */
    class FailureListener(private val binding: SplashBinding) : LottieListener<Throwable> {
        override fun onResult(throwable: Throwable?) {
            binding.run {
                animView.visibility = View.GONE
            }
        }
    }

    class LoadListener(private val binding: SplashBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            binding.run {
                imageView.visibility = View.GONE
            }
            // Returning false lets Glide go on to notify the target as usual, after the image view
            // has been hidden here.
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves Glide to deliver the drawable to the image view as normal.
            return false
        }

    }
}
