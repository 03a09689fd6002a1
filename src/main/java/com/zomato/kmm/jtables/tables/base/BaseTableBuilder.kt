/*
 * Holds the device and network context fields shared by the table builders, with chainable setters
 * and plain getters. The self-referencing type parameter lets each setter return the concrete
 * subclass, so a chain such as setAppType(...).setEventName(...) keeps access to subclass methods.
 * Builders are mutable and have no synchronisation; JEvent's constructor reads these values
 * through the getters.
 */
package com.zomato.kmm.jtables.tables.base

/**
 * T must be the subclass itself, as in class X : BaseTableBuilder<X>. Otherwise the unchecked cast
 * 'this as T' in the setters fails with a ClassCastException where the caller uses the result as
 * T.
 */
abstract class BaseTableBuilder<T : BaseTableBuilder<T>> {
    private var appType: String? = null
    private var appVersion: String? = null
    private var osVersion: String? = null
    private var deviceName: String? = null
    private var networkType: String? = null
    private var networkOperator: String? = null
    private var networkOperatorType: String? = null

    fun getAppType(): String? {
        return appType
    }

    fun getAppVersion(): String? {
        return appVersion
    }

    fun getDeviceName(): String? {
        return deviceName
    }

    fun getNetworkOperator(): String? {
        return networkOperator
    }

    fun getNetworkOperatorType(): String? {
        return networkOperatorType
    }

    fun getNetworkType(): String? {
        return networkType
    }

    fun getOsVersion(): String? {
        return osVersion
    }

    fun setAppType(appType: String?): T {
        this.appType = appType
        return this as T
    }

    fun setAppVersion(appVersion: String?): T {
        this.appVersion = appVersion
        return this as T
    }

    fun setDeviceName(deviceName: String?): T {
        this.deviceName = deviceName
        return this as T
    }

    fun setNetworkOperator(networkOperator: String?): T {
        this.networkOperator = networkOperator
        return this as T
    }

    fun setNetworkOperatorType(networkOperatorType: String?): T {
        this.networkOperatorType = networkOperatorType
        return this as T
    }

    fun setNetworkType(networkType: String?): T {
        this.networkType = networkType
        return this as T
    }

    fun setOsVersion(osVersion: String?): T {
        this.osVersion = osVersion
        return this as T
    }
}
