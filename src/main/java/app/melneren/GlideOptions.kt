package app.melneren

import com.bumptech.glide.request.RequestOptions
import com.evdara.app.R

/**
 * Glide settings of the delivery-slot and pin-code popups: their icons show a placeholder until
 * the image has loaded.
 */
object GlideOptions {
    @JvmField
    val iconPlaceholder: Int = R.drawable.image_placeholder

    @JvmField
    val OPTIONS: RequestOptions = RequestOptions().placeholder(iconPlaceholder)
}
