package com.elsavo.app.v2.widgets.hpcommentbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 157 of HPWidgetAdapter: shows HpCommentBoxWidgetConfig's commentData.text.text, commentData.hintText.text, commentData.minimumCharactersData.errorMessage.
 */
class HpCommentBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpCommentBoxWidgetConfig> {

    private val commentDataTextText: TextView
    private val commentDataHintTextText: TextView
    private val commentDataMinimumCharactersDataErrorMessage: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_comment_box_widget, this, true)
        commentDataTextText = findViewById(R.id.commentDataTextText)
        commentDataHintTextText = findViewById(R.id.commentDataHintTextText)
        commentDataMinimumCharactersDataErrorMessage = findViewById(R.id.commentDataMinimumCharactersDataErrorMessage)
    }

    override fun bind(config: HpCommentBoxWidgetConfig) {
        commentDataTextText.text = config.commentData?.text?.text
        commentDataTextText.isVisible = !commentDataTextText.text.isNullOrBlank()
        commentDataHintTextText.text = config.commentData?.hintText?.text
        commentDataHintTextText.isVisible = !commentDataHintTextText.text.isNullOrBlank()
        commentDataMinimumCharactersDataErrorMessage.text = config.commentData?.minimumCharactersData?.errorMessage
        commentDataMinimumCharactersDataErrorMessage.isVisible = !commentDataMinimumCharactersDataErrorMessage.text.isNullOrBlank()
    }
}
