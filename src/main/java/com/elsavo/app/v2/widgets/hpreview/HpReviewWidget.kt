/*
 * Shows a testimonial as a photo loaded with Glide, a name and the content text. All three are
 * read from the config's nullable testimonial, and their views are looked up once in init.
 */
package com.elsavo.app.v2.widgets.hpreview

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
 * View type 9 of HPWidgetAdapter: shows HPReviewWidgetConfig's testimonial.imageURL, testimonial.name, testimonial.content.
 */
class HpReviewWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPReviewWidgetConfig> {

    private val testimonialImageURL: ImageView
    private val testimonialName: TextView
    private val testimonialContent: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_review_widget, this, true)
        testimonialImageURL = findViewById(R.id.testimonialImageURL)
        testimonialName = findViewById(R.id.testimonialName)
        testimonialContent = findViewById(R.id.testimonialContent)
    }

    override fun bind(config: HPReviewWidgetConfig) {
        // Hidden for a null testimonial or a null or blank imageURL.
        testimonialImageURL.isVisible = !config.testimonial?.imageURL.isNullOrBlank()
        // Runs even when the view is hidden; Glide replaces this view's earlier request with the
        // new one.
        Glide.with(this).load(config.testimonial?.imageURL).into(testimonialImageURL)
        testimonialName.setTextOrGone(config.testimonial?.name)
        // Name and content are read separately from the same testimonial, so a null testimonial
        // passes null to both.
        testimonialContent.setTextOrGone(config.testimonial?.content)
    }
}
