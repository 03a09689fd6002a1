package com.elsavo.app.v2.widgets.hpmediabanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elsavo.app.AppIds
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.video.MasterExoPlayer

/**
 * A carousel page of a media banner: its image, and over it the player slot (master_exo_player)
 * that the carousel's MasterExoPlayerHelper plays the banner's videoUrl in.
 */
class MediaBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget<HPMediaBannerWidgetConfig> {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val player = MasterExoPlayer(context).apply { id = AppIds.master_exo_player }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun bind(config: HPMediaBannerWidgetConfig) {
        val data = config.data
        // A video banner shows its thumbnail until the video plays; others show their image.
        val image = if (!data?.videoUrl.isNullOrBlank() && !data?.videoThumbnailUrl.isNullOrBlank())
            data?.videoThumbnailUrl else data?.image
        Glide.with(this).load(image).into(imageView)
        player.imageView = imageView
        player.url = data?.videoUrl
        player.setMute(data?.isVideoMuted ?: true)
        setOnClickListener {
            val actionType = data?.actionType ?: return@setOnClickListener
            config.vm?.handleWidgetAction(
                "action_media_image_click",
                RedirectionController.RedirectionAction2(
                    actionType,
                    JsonUtils.toJson(data.actionData),
                    arrayOf(),
                    JsonUtils.toJson(data.trackingParams)
                )
            )
        }
    }
}
