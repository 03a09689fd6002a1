/*
 * Shows a comment box built from commentData: a save-button image and three texts for the comment,
 * hint and save label. Init inflates the layout and caches the four views. Bind reads everything
 * under commentData through safe calls, so a null commentData sends null to every view and hides
 * the image.
 */
package com.elsavo.app.v2.widgets.hpcommentbox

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
 * View type 157 of HPWidgetAdapter: shows HpCommentBoxWidgetConfig's commentData.saveCTA.imageText, commentData.text.text, commentData.hintText.text, commentData.saveCTA.text.
 */
class HpCommentBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpCommentBoxWidgetConfig> {

    /**
     * Bind loads saveCTA.imageText into this ImageView as Glide's model.
     */
    private val commentDataSaveCTAImageText: ImageView
    private val commentDataTextText: TextView
    private val commentDataHintTextText: TextView
    private val commentDataSaveCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_comment_box_widget, this, true)
        commentDataSaveCTAImageText = findViewById(R.id.commentDataSaveCTAImageText)
        commentDataTextText = findViewById(R.id.commentDataTextText)
        commentDataHintTextText = findViewById(R.id.commentDataHintTextText)
        commentDataSaveCTAText = findViewById(R.id.commentDataSaveCTAText)
    }

    override fun bind(config: HpCommentBoxWidgetConfig) {
        // A null commentData or saveCTA, or an imageText that is null, empty or whitespace-only,
        // sets the image view GONE.
        commentDataSaveCTAImageText.isVisible = !config.commentData?.saveCTA?.imageText.isNullOrBlank()
        // This is loaded even when the image was just hidden, so null and blank values reach
        // Glide.
        Glide.with(this).load(config.commentData?.saveCTA?.imageText).into(commentDataSaveCTAImageText)
        // Both this and the hint below are written to plain TextViews, each from the text field of
        // its own object.
        commentDataTextText.setTextOrGone(config.commentData?.text?.text)
        commentDataHintTextText.setTextOrGone(config.commentData?.hintText?.text)
        commentDataSaveCTAText.setTextOrGone(config.commentData?.saveCTA?.text)
    }
}
