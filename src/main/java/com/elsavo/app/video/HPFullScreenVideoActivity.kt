/*
 * Plays one video full screen from the URL in the launching intent, starting at the position that
 * was passed in, and returns the playback position and paused state as the activity result.
 * onCreate sets the call order: it sets the layout, then setupPlayer builds the player helper and
 * binds it to the lifecycle, then playVideo wires the listener and buttons and attaches the helper
 * to the root view. The listener callbacks keep isPaused and the mute button in step with
 * playback. Mute toggles and play events send tracking JSON to analytics. Closing and going back
 * both write the result before finishing.
 */
package com.elsavo.app.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import com.google.gson.annotations.SerializedName
import com.elsavo.app.AppIds
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FullScreenVideoBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPFullScreenVideoActivity : BaseHPActivity() {

    /**
     * Null when construction in setupPlayer threw; every use goes through a safe call, so the
     * attach call is then skipped.
     */
    private var playerHelper: MasterExoPlayerHelper? = null
    private val binding by lazy { FullScreenVideoBinding.inflate(layoutInflater) }
    /**
     * Returned as the "paused" result: onStop sets it to true, and onStart or the first rendered
     * frame sets it back to false.
     */
    private var isPaused = false

    private fun playVideo() {
        // A missing or blank URL ends the activity at once, before any result is set.
        val videoUrl = this.intent.getStringExtra("url")
        // Position to resume from, defaulting to 0; it goes to seekTo, which takes milliseconds.
        val seekTime = this.intent.getLongExtra("current_duration", 0L)
        val videoTracking=this.intent.getParcelableExtra<VideoTrackingParams>("tracking")

        if (videoUrl.isNullOrBlank())
            this.finish()
        else {

            binding.player.listener = object : PlayerController.PlayerListener{
                override fun onPlayerReady() {
                    super.onPlayerReady()
                    // Show the mute button only after a short delay once the player is ready
                    this@HPFullScreenVideoActivity.lifecycleScope.launch {
                        delay(1500)
                        binding.muteButton.visibility = View.VISIBLE
                    }
                    // The icon is set to the current mute state right away, although the button
                    // only becomes visible after the delay above or once a frame renders.
                    if(binding.player.isMuted()){
                        binding.muteButton.setImageResource(DrawableIds.mutedIcon)
                    } else {
                        binding.muteButton.setImageResource(DrawableIds.unmutedIcon)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                }

                override fun onFirstFrameRendered() {
                    super.onFirstFrameRendered()
                    binding.muteButton.visibility = View.VISIBLE
                    isPaused = false
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    super.onLoadingChanged(isLoading)
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                }

                override fun onPlaybackEnded() {
                    super.onPlaybackEnded()
                }

                override fun onRenderedStateChanged(isRendering: Boolean) {
                    super.onRenderedStateChanged(isRendering)
                }

                override fun onPlaybackPlayed() {
                    super.onPlaybackPlayed()
                    // Only the scrub tracking params are sent here; if they or the whole tracking
                    // extra are absent, null reaches sendAnalytics and nothing is sent.
                    sendAnalytics(videoTracking?.scrubTrackingParams?.let { JsonUtils.toJson(it) })
                }

                override fun onStart() {
                    super.onStart()
                    binding.muteButton.visibility = View.VISIBLE
                    isPaused = false
                }

                override fun onStop() {
                    super.onStop()
                    binding.muteButton.visibility = View.GONE
                    isPaused = true
                }
            }
            binding.muteButton.setOnClickListener {
                toggleMute(videoTracking)
            }
            binding.player.url = videoUrl
            lifecycleScope.launch {
                playerHelper?.attachToView(binding.root)
                // Runs after onCreate returns; the seek only happens if attaching left a player on
                // the PlayerView, otherwise the call chain ends at null and nothing seeks.
                binding.player.playerView?.player?.seekTo(seekTime)
            }
            binding.closeButton.setOnClickListener { onCloseClicked() }
        }
    }

    private fun toggleMute(videoTrackingParams: VideoTrackingParams?) {
        // Flips the view's mute flag, which also drives the tagged helper's playback controller;
        // the icon and the tracking choice below read the new state.
        this@HPFullScreenVideoActivity.binding.player.setMute(!this@HPFullScreenVideoActivity.binding.player.isMuted())
        if(this@HPFullScreenVideoActivity.binding.player.isMuted()){
            this@HPFullScreenVideoActivity.binding.muteButton.setImageResource(DrawableIds.mutedIcon)
        } else {
            this@HPFullScreenVideoActivity.binding.muteButton.setImageResource(DrawableIds.unmutedIcon)
        }
        // Reads the state after the flip: muted picks muteTrackingParams, unmuted picks
        // unmuteTrackingParams, and either may be null.
        val trackingParams = if(this@HPFullScreenVideoActivity.binding.player.isMuted())videoTrackingParams?.muteTrackingParams?:null else videoTrackingParams?.unmuteTrackingParams?:null
        this@HPFullScreenVideoActivity.sendAnalytics(JsonUtils.toJson(trackingParams))
    }

    private fun onCloseClicked() {
        putResult()
        finish()
    }

    /**
     * Shared by the close button and the back press, so both paths report the same extras with
     * RESULT_OK.
     */
    private fun putResult(){
        Intent().let { intent ->
            intent.putExtra("paused",isPaused)
            // getDuration gives the current playback position: 0 when there is no PlayerView, null
            // when there is no player.
            intent.putExtra("current_duration",this@HPFullScreenVideoActivity.binding.player.getDuration())
            setResult(Activity.RESULT_OK,intent)
        }
    }

    private fun setupPlayer() {
        // Defaults to muted when the caller passes no mute extra.
        val mute = this.intent.getBooleanExtra("mute",true)
        playerHelper = try {
            // Parameters not passed here keep the helper's defaults
            MasterExoPlayerHelper(
                this,
                AppIds.videoPlayer,
                playMode = 1,
                isMuteVideo = mute,
                isLooping = true,
                showControls = true,
                retryCount = 0,
                showProgress = false,
                enableCache = false
            )
        } catch (ex: Exception) {
            null
        }
        // Skipped when construction failed.
        playerHelper?.bindLifecycle(this)
    }

    private fun sendAnalytics(analyticsKey:String?){
        // Null or blank keys are dropped, as happens when the tracking params were missing.
        if(analyticsKey==null || analyticsKey.isBlank())
            return
        AnalyticsTracker.actionFromJson(analyticsKey)
    }

    override fun onBackPressed() {
        putResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupPlayer()
        playVideo()
    }

    /**
     * Parcelable bundle of the video URL, the start position, the mute flag and the tracking
     * params; SerializedName maps each field to its JSON key.
     */
    data class FullScreenVideoConfig(
        @SerializedName("video") val video:String? = null,
        @SerializedName("duration") val duration:Long? = null,
        @SerializedName("isMute") val isMute:Boolean? = null,
        @SerializedName("videoTrackingParams") val videoTrackingParams: VideoTrackingParams? = null
    ): Parcelable{
        // Reads the fields in the order writeToParcel writes them; each nullable field is preceded by a presence flag
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else VideoTrackingParams.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * Layout: the string first, then for each nullable field an int flag (0 absent, 1 present)
         * followed by the value when present. For example, duration 5000 writes 1 then 5000L, and
         * a null duration writes only 0. The parcel constructor must read the fields in exactly
         * this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(video)
            if (duration == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(duration)
            }
            if (isMute == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The Boolean is stored as int 1 or 0 after its presence flag.
                dest.writeInt(if (isMute) 1 else 0)
            }
            if (videoTrackingParams == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The nested params are written inline and read back through
                // VideoTrackingParams.CREATOR.
                videoTrackingParams.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
        companion object CREATOR : Parcelable.Creator<FullScreenVideoConfig> {
            override fun createFromParcel(parcel: Parcel): FullScreenVideoConfig {
                return FullScreenVideoConfig(parcel)
            }

            override fun newArray(size: Int): Array<FullScreenVideoConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
