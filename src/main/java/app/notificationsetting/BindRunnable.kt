/*
 * Runs posted on a settings row's switch. It sets the switch from the config, with null shown as
 * off, before attaching the listener, so this first set is not reported; later changes are stored
 * in the config and sent to its owner.
 */
package app.notificationsetting

import app.databinding.SwitchRowBinding

class BindRunnable(
    private val binding : SwitchRowBinding,
    private val config : NotificationSettingItemWidgetConfig
) : Runnable{

    override fun run() {
        binding.notificationSc.isChecked = config.isChecked ?: false
        binding.notificationSc.setOnCheckedChangeListener { _, isChecked ->
            config.isChecked = isChecked
            config.owner?.handleHorizontalAction("action_notification_toggle", config)
        }
    }

}
