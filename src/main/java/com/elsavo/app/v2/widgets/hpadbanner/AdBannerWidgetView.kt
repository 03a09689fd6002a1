/*
 * Builds its views in code: a container with a fixed id holds a frame in which the video player
 * lies over an image view. bind picks one image URL and an optional video URL from the banner's
 * background media and hands both, with the image view, to the player. resume runs bind again with
 * the kept config.
 */
package com.elsavo.app.v2.widgets.hpadbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.elsavo.app.AppIds
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.video.MasterExoPlayer
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * A carousel page of an ad banner: its background media inside ad_banner_container (whose
 * padding the carousel sets as item margins). A "video" medium plays in the master_exo_player
 * slot, over its thumbnail.
 */
class AdBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget<HPAdBannerWidgetConfig> {

    private val container = LinearLayout(context).apply { id = AppIds.ad_banner_container }
    private val mediaFrame = FrameLayout(context)
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val player = MasterExoPlayer(context).apply { id = AppIds.master_exo_player }
    private var config: HPAdBannerWidgetConfig? = null

    init {
        mediaFrame.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The player is added after the image view, so the frame draws it on top.
        mediaFrame.addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        container.addView(mediaFrame, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun bind(config: HPAdBannerWidgetConfig) {
        this.config = config
        val media = config.data?.bgMedia
        // A video is found only when the medium is typed "video" and its data casts to
        // NetworkVideoData. Otherwise video is null and so is the player's url.
        val video = if (media?.getMediaType() == "video") media.getData() as? NetworkVideoData else null
        // Uses the video thumb unless it is missing or blank, then falls back to the image data's
        // url. If neither applies, Glide gets null.
        val image = video?.getThumb()?.url?.takeUnless { it.isBlank() } ?: (media?.getData() as? ImageData)?.url
        Glide.with(this).load(image).into(imageView)
        player.imageView = imageView
        player.url = video?.getUrl()
        setOnClickListener {
            // The action is read at click time; if there is no action or no vm, the click does
            // nothing.
            val action = config.data?.action ?: return@setOnClickListener
            config.vm?.handleWidgetAction("action_generic_banner_type_2", action)
        }
    }

    /** Binds the last config again, so a page coming back shows its media afresh. */
    fun resume() {
        config?.let { bind(it) }
    }
}
