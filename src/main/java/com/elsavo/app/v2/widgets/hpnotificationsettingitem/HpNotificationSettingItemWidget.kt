/*
 * Displays one notification group as four text lines: category name, description, group name and
 * update time. The constructor inflates the layout and caches the views. bind copies the four
 * values straight through without any formatting, so updateAt appears exactly as the config holds
 * it.
 */
package com.elsavo.app.v2.widgets.hpnotificationsettingitem

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 40 of HPWidgetAdapter: shows HPNotificationSettingItemWidgetConfig's notificationGroup.categoryName, notificationGroup.description, notificationGroup.groupName, notificationGroup.updateAt.
 */
class HpNotificationSettingItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPNotificationSettingItemWidgetConfig> {

    /**
     * Looked up once in init and reused on every bind as the view is recycled.
     */
    private val notificationGroupCategoryName: TextView
    private val notificationGroupDescription: TextView
    private val notificationGroupGroupName: TextView
    private val notificationGroupUpdateAt: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_notification_setting_item_widget, this, true)
        notificationGroupCategoryName = findViewById(R.id.notificationGroupCategoryName)
        notificationGroupDescription = findViewById(R.id.notificationGroupDescription)
        notificationGroupGroupName = findViewById(R.id.notificationGroupGroupName)
        notificationGroupUpdateAt = findViewById(R.id.notificationGroupUpdateAt)
    }

    override fun bind(config: HPNotificationSettingItemWidgetConfig) {
        // A null notificationGroup sends null to all four setTextOrGone calls, so every line is
        // handled like a missing value.
        notificationGroupCategoryName.setTextOrGone(config.notificationGroup?.categoryName)
        notificationGroupDescription.setTextOrGone(config.notificationGroup?.description)
        notificationGroupGroupName.setTextOrGone(config.notificationGroup?.groupName)
        notificationGroupUpdateAt.setTextOrGone(config.notificationGroup?.updateAt)
    }
}
