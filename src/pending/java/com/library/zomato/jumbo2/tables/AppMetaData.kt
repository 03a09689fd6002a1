/*
 * Holds OS version, device model, app version, app type and tag in an immutable AppMetaData that
 * is built only through its Builder. Unlike the other fields, appType is non-null and is
 * APP_TYPE_UNSPECIFIED unless a value is given.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.tables.network.AppType

/**
 * App characteristics & identifier stuff
 */
class AppMetaData private constructor(
    val osVersion: String?,
    val deviceModel: String?,
    val appVersion: String?,
    val appType: AppType,
    val tag: String?
) {

    data class Builder(
        private var osVersion: String? = null,
        private var deviceModel: String? = null,
        private var appVersion: String? = null,
        private var appType: AppType = AppType.APP_TYPE_UNSPECIFIED,
        private var tag: String? = null
    ) {
        /**
         * The osVersion and deviceModel setters accept only non-null strings, while setAppVersion
         * also takes null. appType and tag have no setter and can be set only through Builder
         * constructor arguments.
         */
        fun setOsVersion(osVersion: String) = apply { this.osVersion = osVersion }
        fun setDeviceModel(deviceModel: String) = apply { this.deviceModel = deviceModel }
        fun setAppVersion(appVersion: String?) = apply { this.appVersion = appVersion }
        fun build(): AppMetaData = AppMetaData(
            osVersion = osVersion,
            deviceModel = deviceModel,
            appVersion = appVersion,
            appType = appType,
            tag = tag
        )
    }

    companion object {

    }

}
