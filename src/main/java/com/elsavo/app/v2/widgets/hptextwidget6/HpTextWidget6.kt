/*
 * Shows a header of one image and three texts from its config's textData. The constructor inflates
 * the layout into this vertical LinearLayout and finds the four child views once; each bind then
 * sets all four from the config, so a reused view keeps nothing of an earlier one. The image is
 * shown only for a url that is not blank, and the texts go through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hptextwidget6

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
 * View type 207 of HPWidgetAdapter: shows HpText6WidgetConfig's textData.titleImage.url, textData.title.text, textData.subTitle.text, textData.rightSubtitle1.text.
 */
class HpTextWidget6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpText6WidgetConfig> {

    private val textDataTitleImageUrl: ImageView
    private val textDataTitleText: TextView
    private val textDataSubTitleText: TextView
    private val textDataRightSubtitle1Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_widget6, this, true)
        textDataTitleImageUrl = findViewById(R.id.textDataTitleImageUrl)
        textDataTitleText = findViewById(R.id.textDataTitleText)
        textDataSubTitleText = findViewById(R.id.textDataSubTitleText)
        textDataRightSubtitle1Text = findViewById(R.id.textDataRightSubtitle1Text)
    }

    override fun bind(config: HpText6WidgetConfig) {
        // Visibility comes from the url itself: null, empty or only spaces, as in "  ", hide the
        // image.
        textDataTitleImageUrl.isVisible = !config.textData?.titleImage?.url.isNullOrBlank()
        // The load is requested even when the line above has hidden the image.
        Glide.with(this).load(config.textData?.titleImage?.url).into(textDataTitleImageUrl)
        textDataTitleText.setTextOrGone(config.textData?.title?.text)
        textDataSubTitleText.setTextOrGone(config.textData?.subTitle?.text)
        textDataRightSubtitle1Text.setTextOrGone(config.textData?.rightSubtitle1?.text)
    }
}
