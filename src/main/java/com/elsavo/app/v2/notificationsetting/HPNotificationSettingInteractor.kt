/*
 * Turns notification-group beans into toggle item configs for a settings list, keeps their checked
 * state in step, and builds the status-update request from that state. createItemConfigs makes one
 * item per group. syncStatusFromConfig and setAllStatus then change those items in place, and
 * buildUpdateRequest reads them back as 1/0 statuses keyed by group id. Each helper that takes a
 * config list skips anything that is not an HPNotificationSettingItemWidgetConfig, such as the
 * shimmer placeholders, and treats a null list as empty.
 */
package com.elsavo.app.v2.notificationsetting

import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.NotificationGroup
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig

import kotlinx.coroutines.CoroutineScope

class HPNotificationSettingInteractor (scope: CoroutineScope): BaseHPInteractor(scope) {
	data class UpdateNG(
		@SerializedName("NotificationGroupId")
		val ngId: Int? = null,
		@SerializedName("Status")
		val status: Int? = null
	)
	
	data class UpdateNGSettingRequestPOJO (
		@SerializedName("Config")
		val config: List<UpdateNG>? = null
	)
	
	/**
	 * Only an explicit false counts as disabled, so an item whose isChecked is null does not make
	 * this true, and a null list gives false.
	 */
	fun hasDisabledItem (configList: List<HPWidgetConfig>?) = configList?.any {
		it is HPNotificationSettingItemWidgetConfig && it.isChecked==false
	} ?: false
	
	fun buildUpdateRequest (configList: List<HPWidgetConfig>?) =
		UpdateNGSettingRequestPOJO(
			(configList ?: listOf()).mapNotNull {
				if (it !is HPNotificationSettingItemWidgetConfig) return@mapNotNull null
				UpdateNG(
					ngId = it.notificationGroup?.notificationGroupId,
					status = if (it.isChecked==true) 1 else 0
				)
			}
		)
	
	fun syncStatusFromConfig (cfg: HPNotificationSettingItemWidgetConfig?, configList: List<HPWidgetConfig>?) {
		for (config in configList ?: listOf()) {
			if (config !is HPNotificationSettingItemWidgetConfig) continue
			// Items are matched by group id, so if both ids are null they still match; the break
			// means only the first match is updated.
			if (config.notificationGroup?.notificationGroupId !=  cfg?.notificationGroup?.notificationGroupId) continue
			config.isChecked = cfg?.isChecked
			break
		}
	}
	
	fun setAllStatus (status: Boolean, configList: List<HPWidgetConfig>?) = (configList?: listOf()).forEach {
		if (it !is HPNotificationSettingItemWidgetConfig) return@forEach
		it.isChecked = status
	}
	
	fun createShimmerPlaceholders (): List<HPWidgetConfig> = listOf(
		HPShimmerWidgetConfig(),
		HPShimmerWidgetConfig(),
		HPShimmerWidgetConfig(),
		HPShimmerWidgetConfig(),
		HPShimmerWidgetConfig()
	)
	
	/**
	 * An item starts checked only when status is exactly 1, so a status of 2 or null shows as
	 * unchecked; sortOrder keeps the incoming list position.
	 */
	fun createItemConfigs (list: List<NotificationGroup>?, baseHPVM: BaseHPVM<*, *>): List<HPWidgetConfig> =
		(list ?: listOf()).mapIndexed { index, it ->
			HPNotificationSettingItemWidgetConfig(
				notificationGroup = it,
				isChecked = it.status == 1
			).apply {
				sortOrder = index
				this.vm = baseHPVM
			}
		}
}
