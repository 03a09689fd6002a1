/*
 * Turns user notifications into widget configs for a notification list, and supplies shimmer
 * placeholders while data loads. Both build methods wrap each notification in an
 * HPNotificationItemWidgetConfig, with its position in the input list as sort order and the given
 * view model as owner. The filtered variant also drops notifications limited to outlets that
 * exclude the current user's outlet. markSelected then changes the read flag on configs that were
 * already built.
 */
package notification

import app.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.model2.UserNotification
import app.base.ItemListBuilder
import app.notification.widget.HPNotificationItemWidgetConfig
import shimmer.ShimmerWidgetConfig
import app.elsavo.utilities.AppPreferences
import app.widgets.BaseConfig

class NotificationListBuilder(scope: CoroutineScope) : ItemListBuilder(scope) {

    var flagged: Boolean = false

    /**
     * A single shimmer row serves as the loading state, while skeletonItems gives five.
     */
    fun loadingItems(): List<BaseConfig> = listOf<BaseConfig>(ShimmerWidgetConfig())

    fun skeletonItems(): List<BaseConfig> = listOf(
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig()
    )

    fun buildItems(
        list: List<UserNotification>?,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        return mutableListOf<BaseConfig>().apply {
            // A null list yields an empty result, and a null isRead is shown as unread.
            list?.withIndex()?.forEach { (index, data) ->
                HPNotificationItemWidgetConfig(data, data.isRead ?: false).apply {
                    sortOrder = index
                    owner = baseHPVM
                    add(this)
                }
            }
        }
    }

    fun buildFilteredItems(
        list: List<UserNotification>?,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        return mutableListOf<BaseConfig>().apply {
            // The user's outlet id is read once per call and compared against every notification.
            val currentUserOutletId = AppPreferences.userOutletId
            list.orEmpty()
                .withIndex()
                .forEach { (index, data) ->
                    /** 消息限定了门店时，只保留包含当前门店的消息 */
                    var isValidUser = true
                    val outletData = data.outletData
                    // A notification with no outlet data, or no outlet id list, stays visible; an
                    // empty id list hides it for every user.
                    if (outletData != null) {
                        val validOutletsIdList = outletData.validOutletIds
                        if (validOutletsIdList != null) {
                            isValidUser = currentUserOutletId in validOutletsIdList
                        }
                    }
                    if (isValidUser) {
                        HPNotificationItemWidgetConfig(data, data.isRead ?: false).apply {
                            // The index comes from the unfiltered input, so gaps remain: of three
                            // notifications with the second dropped, the sort orders are 0 and 2.
                            sortOrder = index
                            owner = baseHPVM
                            add(this)
                        }
                    }
                }
        }
    }

    fun markSelected(id: String?, list: List<BaseConfig>?) {
        list.orEmpty().forEach {
            if (it is HPNotificationItemWidgetConfig) {
                val data = it.notification
                // A null id also matches configs whose notification or notificationId is null.
                if (data?.notificationId == id) {
                    it.isRead = true
                    // Only the first matching config is marked, and later duplicates keep their
                    // flag.
                    return
                }
            }
        }
    }
}
