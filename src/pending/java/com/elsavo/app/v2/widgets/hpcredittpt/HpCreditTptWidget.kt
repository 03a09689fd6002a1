package com.elsavo.app.v2.widgets.hpcredittpt

import android.content.Context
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
 * View type 141 of HPWidgetAdapter: shows HPCreditTPTWidgetConfig's creditTPT.imageURL, creditTPT.title, creditTPT.subTitle, creditTPT.nudgeTag.text.
 */
class HpCreditTptWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditTPTWidgetConfig> {

    private val creditTPTImageURL: ImageView
    private val creditTPTTitle: TextView
    private val creditTPTSubTitle: TextView
    private val creditTPTNudgeTagText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_tpt_widget, this, true)
        creditTPTImageURL = findViewById(R.id.creditTPTImageURL)
        creditTPTTitle = findViewById(R.id.creditTPTTitle)
        creditTPTSubTitle = findViewById(R.id.creditTPTSubTitle)
        creditTPTNudgeTagText = findViewById(R.id.creditTPTNudgeTagText)
    }

    override fun bind(config: HPCreditTPTWidgetConfig) {
        creditTPTImageURL.isVisible = !config.creditTPT?.imageURL.isNullOrBlank()
        Glide.with(this).load(config.creditTPT?.imageURL).into(creditTPTImageURL)
        creditTPTTitle.text = config.creditTPT?.title
        creditTPTTitle.isVisible = !creditTPTTitle.text.isNullOrBlank()
        creditTPTSubTitle.text = config.creditTPT?.subTitle
        creditTPTSubTitle.isVisible = !creditTPTSubTitle.text.isNullOrBlank()
        creditTPTNudgeTagText.text = config.creditTPT?.nudgeTag?.text
        creditTPTNudgeTagText.isVisible = !creditTPTNudgeTagText.text.isNullOrBlank()
    }
}
