/*
 * Shows a switch row for the paper-invoice setting and reports the switch state to the config's
 * owner. bindConfig stores the config and derives the switch state from statusStr. It then styles
 * the row, loads the nudge image and sets the switch with setCheckedProgrammatically.
 */
package seltetro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SwitchRowBinding
import app.text.hapticFeedback
import app.text.isCheckedProgrammatically
import app.text.setCheckedProgrammatically
import app.text.visibilityOf
import app.elsavo.utilities.scaleFloatToInt
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import resources.DrawableIds

class SelteTroWidget constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<SelteTroConfig> {
  /**
   * The checked listener reads this field, so it always uses the most recently bound config.
   */
  private var config: SelteTroConfig? = null
  private var switchOn = false
  private val binding by lazy { SwitchRowBinding.inflate(LayoutInflater.from(context),this,false)}

  /**
   * Changes flagged by isCheckedProgrammatically are ignored. Any other change gives haptic
   * feedback and sends the new checked state.
   */
  private val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
    if (!buttonView.isCheckedProgrammatically) {
      buttonView.hapticFeedback()
      config?.owner?.handleHorizontalAction("action_print_hard_invoice_status_change",isChecked)

    }
  }

  init {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    addView(binding.root)
    // The row's layout also holds a notification group's title, subtitle and switch (NotificationSettingItemWidget).
    listOf(binding.titleHtv, binding.subtitleHtv, binding.notificationSc).forEach { it.visibility = GONE }
  }

  override fun bindConfig(config: SelteTroConfig) {
    this.config = config
    // Only the exact string "OFF" turns the switch off. Null, "NONE" and any other value count as
    // on.
    switchOn = when (config.statusStr) {
      "OFF" -> false
      else -> true
    }

    binding.rowIcon.applyStyle(
      text = "Send me paper invoice with orders",
      endDrawableRes = DrawableIds.printInvoiceIcon,
      heightPx = scaleFloatToInt(20f),
      widthPx = scaleFloatToInt(20f)
    )
    Glide.with(context.applicationContext)
      .load(config.toggleNudgeImageUrl)
      .into(binding.toggleNudgeHpiv)
    // The nudge image is visible only while the switch is on.
    binding.toggleNudgeHpiv.visibility = switchOn.visibilityOf
    binding.printHardInvoiceSwitch.setOnCheckedChangeListener(checkedListener)
    binding.printHardInvoiceSwitch.setCheckedProgrammatically(switchOn)
    // When the status is "NONE", the widget reports the derived state (true) to the owner itself,
    // once per bind and without a tap.
    if (config.statusStr == "NONE")
    {
      config.owner?.handleHorizontalAction("action_print_hard_invoice_status_change",switchOn)
    }
  }
}
