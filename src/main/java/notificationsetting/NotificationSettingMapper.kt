/*
 * Turns notification groups into toggle widget items for the settings list, and turns those items
 * back into the update request body. The view model keeps one mutable item list. toggleGroup and
 * setAllEnabled change the isChecked flags on that list in place, and hasDisabledGroup and
 * buildUpdateRequest then read the same flags, so edits have to happen before either of them is
 * called.
 */
package notificationsetting

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.widgets.BaseConfig
import kotlinx.coroutines.CoroutineScope
import app.model2.NotificationGroup
import com.google.gson.annotations.SerializedName
import shimmer.ShimmerWidgetConfig

class NotificationSettingMapper(scope: CoroutineScope) : ItemListBuilder(scope) {

    // Shimmer placeholders shown while the notification groups load
    fun createDefaultItems(): List<BaseConfig> {
        // Five fixed placeholders, regardless of how many groups later arrive.
        return listOf(
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig()
        )
    }

    // One toggle item per notification group, checked when the group's status is 1
    fun buildItems(
        notificationGroups: List<NotificationGroup>?,
        owner: BaseViewModel<*, *>
    ): List<BaseConfig> {
        // A null group list yields an empty list rather than null; any status other than 1,
        // including null, starts unchecked.
        return (notificationGroups?.mapIndexed { ind, ng ->
            app.notificationsetting.NotificationSettingItemWidgetConfig(
                notificationGroup = ng,
                isChecked = ng.status == 1
            ).apply {
                // sortOrder follows the position in the server list, so the third group gets 2.
                sortOrder = ind
                this.owner = owner
            }
        } ?: emptyList())
    }

    /**
     * Sends every toggle item, not only the changed ones. An isChecked of null is sent as status
     * 0, and a missing group id is sent as null. A null list, or one with no toggle items, gives a
     * request whose config is an empty list, not null.
     */
    fun buildUpdateRequest(items: List<BaseConfig>?): UpdateConfigRequest {
        return UpdateConfigRequest(
            config = items?.filterIsInstance<app.notificationsetting.NotificationSettingItemWidgetConfig>()
                ?.map { cfg ->
                    UpdateNgItem(
                        ngId = cfg.notificationGroup?.notificationGroupId,
                        status = if (cfg.isChecked == true) 1 else 0
                    )
                } ?: emptyList()
        )
    }

    /**
     * Only an explicit false counts as disabled, so an item whose isChecked is null does not; a
     * null list or one with no toggle items yields false.
     */
    fun hasDisabledGroup(items: List<BaseConfig>?): Boolean {
        return items?.filterIsInstance<app.notificationsetting.NotificationSettingItemWidgetConfig>()
            ?.any { it.isChecked == false } == true
    }

    // Copies the checked state onto the first item of the same notification group
    fun toggleGroup(
        config: app.notificationsetting.NotificationSettingItemWidgetConfig?,
        items: List<BaseConfig>?
    ) {
        // Matches by group id only. If config is null or has no group id, it matches the first
        // item whose group id is also null. With no match, nothing changes.
        items?.filterIsInstance<app.notificationsetting.NotificationSettingItemWidgetConfig>()
            ?.find { it.notificationGroup?.notificationGroupId == config?.notificationGroup?.notificationGroupId }
            ?.let { it.isChecked = config?.isChecked }
    }

    fun setAllEnabled(enabled: Boolean, items: List<BaseConfig>?) {
        items
            ?.filterIsInstance<app.notificationsetting.NotificationSettingItemWidgetConfig>()
            ?.forEach { it.isChecked = enabled }
    }

    /**
     * Gson serializes this with the names Config, NotificationGroupId and Status; both toString
     * overrides print their own labels rather than the class names.
     */
    data class UpdateConfigRequest(
        @SerializedName("Config") val config: List<UpdateNgItem>? = null
    ) {
        override fun toString(): String = "UpdateNGSettingRequestPOJO(config=$config)"
    }

    data class UpdateNgItem(
        @SerializedName("NotificationGroupId") val ngId: Int? = null,
        @SerializedName("Status") val status: Int? = null
    ) {
        override fun toString(): String = "UpdateNG(ngId=$ngId, status=$status)"
    }
}
