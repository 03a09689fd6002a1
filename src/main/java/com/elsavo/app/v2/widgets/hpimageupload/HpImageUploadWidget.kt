/*
 * Displays an upload prompt read entirely from the config's uploadImageData: a thumbnail, a line
 * of text and the call-to-action label. The constructor inflates the layout and caches the three
 * views. bind only sets what they show and attaches no click handling.
 */
package com.elsavo.app.v2.widgets.hpimageupload

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 156 of HPWidgetAdapter: shows HpImageUploadWidgetConfig's uploadImageData.thumbnail.url, uploadImageData.text.text, uploadImageData.uploadImageCTA.text.
 */
class HpImageUploadWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpImageUploadWidgetConfig> {

    private val uploadImageDataThumbnailUrl: ImageView
    private val uploadImageDataTextText: TextView
    private val uploadImageDataUploadImageCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_image_upload_widget, this, true)
        uploadImageDataThumbnailUrl = findViewById(R.id.uploadImageDataThumbnailUrl)
        uploadImageDataTextText = findViewById(R.id.uploadImageDataTextText)
        uploadImageDataUploadImageCTAText = findViewById(R.id.uploadImageDataUploadImageCTAText)
    }

    override fun bind(config: HpImageUploadWidgetConfig) {
        // If uploadImageData is null, every value below becomes null: the thumbnail is hidden and
        // both texts go to setTextOrGone as null.
        uploadImageDataThumbnailUrl.isVisible = !config.uploadImageData?.thumbnail?.url.isNullOrBlank()
        // Loading even when hidden lets Glide replace the previous bind's image request on this
        // reused view.
        Glide.with(this).load(config.uploadImageData?.thumbnail?.url).into(uploadImageDataThumbnailUrl)
        uploadImageDataTextText.setTextOrGone(config.uploadImageData?.text?.text)
        uploadImageDataUploadImageCTAText.setTextOrGone(config.uploadImageData?.uploadImageCTA?.text)
    }
}
