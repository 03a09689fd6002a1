/*
 * Displays a testimonial inside a full-width, content-height ConstraintLayout: an avatar loaded
 * with Glide, plus the content text, name and designation. bindConfig reads everything from
 * config.testimonial, and when that is null the views keep whatever they showed before.
 */
package app.widget.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.UserInfoBinding
import app.resources.DrawableIds
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HPReviewWidget(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPReviewWidgetConfig> {

    private val binding by lazy {
        UserInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }

    override fun bindConfig(config: HPReviewWidgetConfig) {
        config.testimonial?.apply {
            val imageUrl = imageUrl
            // The default avatar shows until the image loads, and override(250) requests a 250 by
            // 250 pixel decode instead of the source size.
            Glide.with(context).load(imageUrl)
                .placeholder(DrawableIds.defaultAvatar)
                .apply(RequestOptions().override(250))
                .into(binding.avatarImage)

            binding.contentTv.text = textLine1
            binding.nameTv.text = name
            binding.designationTv.text = designation
        }
    }
}
