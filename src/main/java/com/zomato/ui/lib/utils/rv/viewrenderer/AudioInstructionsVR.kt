package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.viewModels.AudioPlayerActions
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsActionListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsCheckBoxListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import java.lang.ref.WeakReference

/**
 * Shows a form's instructions snippet (type 4): each audio item as its title and subtitle, the
 * recorder's text and a play button, each checkbox item as a checkbox with its title. The play
 * button plays the item's recorded audio (its display url) on the screen's player, and reads
 * Play or Pause as the player's state goes; it is enabled only while the action listener allows
 * actions (the form sheet: while the microphone may be used). A ticked checkbox records its state
 * on its data and is handed to the checkbox listener. The recorder is the screen's stand-in,
 * which records nothing, so the row only shows its text.
 */
class AudioInstructionsVR(
    audioRecordingViewModel: AudioRecordingViewModel?,
    private val audioPlayerViewModel: AudioPlayerActions?,
    private val lifecycleOwner: LifecycleOwner,
    private val instructionsActionListener: InstructionsActionListener?,
    private val checkBoxListener: InstructionsCheckBoxListener?,
    private val audioObserverCallbacks: AudioObserverCallbacks?
) : BaseViewRenderer<InstructionsV4Data>(InstructionsV4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InstructionsV4Data> {
        val view = InstructionsView(parent.context)
        return ViewHolder(view, view)
    }

    private inner class InstructionsView(context: Context) : LinearLayout(context), DataConsumer<InstructionsV4Data> {

        init {
            orientation = VERTICAL
        }

        override fun setData(data: InstructionsV4Data?) {
            removeAllViews()
            ViewUtils2.getColorFromData(context, data?.bgColor)?.let { setBackgroundColor(it) }
            data?.items?.forEach { item ->
                when (val itemData = item.data) {
                    is LocationAudioData -> addAudioItem(itemData)
                    is ImageTextCheckBox3Data -> addCheckBoxItem(itemData)
                }
            }
        }

        private fun addAudioItem(data: LocationAudioData) {
            addView(ZTextView(context).also { ViewUtils2.setTextData(it, data.title) })
            addView(ZTextView(context).also { ViewUtils2.setTextData(it, data.subtitle1) })
            val recordingText = ZTextView(context)
            addView(recordingText)
            val playButton = ZButton(context)
            playButton.setText(R.string.instructions_audio_play)
            playButton.isEnabled = instructionsActionListener?.isActionEnabled() != false && !data.displayUrl.isNullOrBlank()
            playButton.setOnClickListener {
                val url = data.displayUrl ?: return@setOnClickListener
                instructionsActionListener?.onActionSelected(ACTION_PLAY)
                audioPlayerViewModel?.setFilePath(url)
                audioPlayerViewModel?.onPlayPauseClicked()
            }
            addView(playButton)
            val owner = WeakReference(lifecycleOwner)
            audioObserverCallbacks?.observePlayerState(owner) { state ->
                playButton.setText(
                    if (state == AudioPlayerViewModel.PLAYBACK_STATE_SHOW_PAUSE) R.string.instructions_audio_pause
                    else R.string.instructions_audio_play
                )
            }
            audioObserverCallbacks?.observeRecordingText(owner) { text -> ViewUtils2.setText(recordingText, text) }
        }

        private fun addCheckBoxItem(data: ImageTextCheckBox3Data) {
            addView(ZCheckBox(context).also { checkBox ->
                checkBox.text = data.titleData?.text
                checkBox.isChecked = data.checkBoxData?.let { it.checkedState ?: it.checked } == true
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    data.checkBoxData?.checkedState = isChecked
                    checkBoxListener?.onCheckBoxChanged(data)
                }
            })
        }
    }

    private companion object {
        const val ACTION_PLAY = "play"
    }
}
