/*
 * Binds an editable field and its error line to a config, and turns each user edit into a fresh
 * config sent to the bound view model. bind stores the config and writes its value into the field
 * only when the value differs. The watcher registered in the constructor reads that stored config,
 * builds a changed copy and stores it in place of the old one, so each later edit is compared
 * against the newest value.
 */
package com.elsavo.app.v2.widgets.hpinputtype2

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.elsavo.app.R
import com.elsavo.app.hpuikit.models.HPTextData
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 194 of HPWidgetAdapter: a field holding HpInputType2WidgetConfig's
 * inputWidgetData.valueText.text, with its hintText as the hint and its errorText below. What is
 * typed goes to the config's view model as action_input_type_2_text_change, in a config holding the
 * new text.
 */
class HpInputType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpInputType2WidgetConfig> {

    private val inputWidgetDataValueTextText: EditText
    private val inputWidgetDataErrorTextText: TextView
    /**
     * Null before the first bind, and edits made then are ignored. It is replaced both by bind and
     * by each accepted edit.
     */
    private var config: HpInputType2WidgetConfig? = null

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.hp_input_type2_widget, this, true)
        inputWidgetDataValueTextText = findViewById(R.id.inputWidgetDataValueTextText)
        inputWidgetDataErrorTextText = findViewById(R.id.inputWidgetDataErrorTextText)
        inputWidgetDataValueTextText.doAfterTextChanged { typed ->
            val bound = config ?: return@doAfterTextChanged
            val data = bound.inputWidgetData ?: return@doAfterTextChanged
            // Skips echoes: setText in bind fires this watcher too, and when the text is equal no
            // action is sent. For example, a bound value "ab" written into the field arrives here
            // as "ab" and stops.
            if (typed.toString() == data.valueText?.text.orEmpty()) return@doAfterTextChanged
            // Builds a new config instead of changing the bound one; copyFrom(bound) and the
            // uploadUrl assignment carry over the bound config's other state.
            val changed = HpInputType2WidgetConfig(data.copy(valueText = HPTextData().apply { text = typed.toString() }))
                .apply { copyFrom(bound); uploadUrl = bound.uploadUrl }
            // Stored before notifying. Typing "abc" after "ab" is then compared against "ab" even
            // if the view model never rebinds.
            config = changed
            bound.vm?.handleWidgetAction("action_input_type_2_text_change", changed)
        }
    }

    override fun bind(config: HpInputType2WidgetConfig) {
        this.config = config
        val value = config.inputWidgetData?.valueText?.text.orEmpty()
        // Writing only on a change avoids resetting the cursor when a rebind carries back the text
        // the user just typed.
        if (inputWidgetDataValueTextText.text.toString() != value) inputWidgetDataValueTextText.setText(value)
        inputWidgetDataValueTextText.hint = config.inputWidgetData?.hintText?.text
        // A null isDisabled counts as enabled; only an explicit true disables the field.
        inputWidgetDataValueTextText.isEnabled = config.inputWidgetData?.isDisabled != true
        inputWidgetDataErrorTextText.setTextOrGone(config.inputWidgetData?.errorText?.text)
    }
}
