/*
 * Shows an audio recorder card: an image plus the pre-record, post-record and timer texts, all
 * read from audioData. The views come once from hp_audio_recorder_widget. bind only sets content;
 * it attaches no listeners.
 */
package com.elsavo.app.v2.widgets.hpaudiorecorder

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
 * View type 206 of HPWidgetAdapter: shows HpAudioRecorderWidgetConfig's audioData.image.url, audioData.preRecordText.text, audioData.postRecordText.text, audioData.timerText.text.
 */
class HpAudioRecorderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpAudioRecorderWidgetConfig> {

    private val audioDataImageUrl: ImageView
    private val audioDataPreRecordTextText: TextView
    private val audioDataPostRecordTextText: TextView
    private val audioDataTimerTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_audio_recorder_widget, this, true)
        audioDataImageUrl = findViewById(R.id.audioDataImageUrl)
        audioDataPreRecordTextText = findViewById(R.id.audioDataPreRecordTextText)
        audioDataPostRecordTextText = findViewById(R.id.audioDataPostRecordTextText)
        audioDataTimerTextText = findViewById(R.id.audioDataTimerTextText)
    }

    override fun bind(config: HpAudioRecorderWidgetConfig) {
        // A null audioData, image or url, or a blank url, hides the image view.
        audioDataImageUrl.isVisible = !config.audioData?.image?.url.isNullOrBlank()
        // The load still runs for a missing URL, so Glide clears whatever this reused view showed
        // before.
        Glide.with(this).load(config.audioData?.image?.url).into(audioDataImageUrl)
        audioDataPreRecordTextText.setTextOrGone(config.audioData?.preRecordText?.text)
        // The pre-record and post-record texts are both set on every bind; nothing here picks one
        // over the other.
        audioDataPostRecordTextText.setTextOrGone(config.audioData?.postRecordText?.text)
        audioDataTimerTextText.setTextOrGone(config.audioData?.timerText?.text)
    }
}
