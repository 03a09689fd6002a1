/*
 * Container view that holds at most one PlayerView at a time over an optional placeholder image.
 * It keeps a mute flag that it forwards to the helper stored in the PlayerView's tag. Removing the
 * PlayerView by either path clears the reference and shows the image again at full opacity.
 */
package com.elsavo.app.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.ui.PlayerView

class MasterExoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var playerView: PlayerView? = null
    private var isMuted: Boolean = true
    var imageView: ImageView? = null
    var listener: PlayerController.PlayerListener?=null
    var url: String? = ""

    /**
     * A second call is ignored while a PlayerView is attached.
     */
    fun attachPlayerView(playerView: PlayerView, mockImage: Boolean) {
        if (this.playerView == null) {
            this.playerView = playerView
            this.addView(playerView)
        }
    }

    fun fadeOutImage() {
        imageView?.let {
            // Fades to transparent over 500 ms, then sets the image to GONE so it no longer takes
            // layout space.
            it.animate().setDuration(500).alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        imageView?.visibility = View.GONE
                    }
                }
                )
        }
    }

    fun isMuted(): Boolean {
        return isMuted
    }

    fun detachPlayerView() {
        playerView?.let {
            this.removeView(it)
            playerView = null
            imageView?.visibility = View.VISIBLE
            imageView?.animate()?.setDuration(0)?.alpha(1f)
            // Unlike a plain removeView, this also tells the listener that playback stopped.
            listener?.onStop()
        }
    }

    fun getDuration(): Long? {
        // No PlayerView gives 0, a PlayerView without a player gives null, and otherwise the
        // current position.
        playerView?:return 0L
        playerView?.player?:return null
        return playerView?.player?.currentPosition
    }

    /**
     * Overridden so that any removal of the PlayerView, not only detachPlayerView, resets the
     * reference and restores the image.
     */
    override fun removeView(child: View?) {
        super.removeView(child)
        if (child is PlayerView) {
            playerView = null
            imageView?.visibility = View.VISIBLE
            imageView?.animate()?.setDuration(0)?.alpha(1f)
        }
    }

    /** Takes the video back to its start; a player left playing plays it again from there. */
    fun resetPlayback() {
        playerView?.player?.seekTo(0)
    }

    fun setMute(muted: Boolean) {
        // The flag is kept even when no helper is tagged, so isMuted reports the last requested
        // state.
        this.isMuted = muted
        val tag = playerView?.tag
        if (tag != null && tag is MasterExoPlayerHelper) {
            tag.setMuted(muted)
            if (muted) {
                tag.getPlaybackController().mute()
            } else {
                tag.getPlaybackController().unmute()
            }
        }
    }

}
