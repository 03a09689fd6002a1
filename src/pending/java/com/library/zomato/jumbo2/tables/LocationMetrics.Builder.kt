/*
 * Holds one location metrics record in a nested immutable data class. The outer class only scopes
 * it. Callers pass named arguments and leave the remaining fields at their defaults.
 */
package com.library.zomato.jumbo2.tables

/**
 * Has no members of its own, so the record type is reached as LocationMetrics.Builder.
 */
class LocationMetrics {

    /**
     * Every property is a val, so vary a record through copy(). Paired values are independent:
     * latitude may be set while longitude stays null.
     */
    data class Builder(

        val eventName: CaptureMode = CaptureMode.EVENT_NAME_UNSPECIFIED,
        val osVersion: String? = null,
        val deviceName: String? = null,
        val isUserLoggedIn: Boolean? = null,
        val endpointUrl: String? = null,
        val responseCode: Int? = null,
        val failureReason: String? = null,
        val failureExceptionStacktrace: String? = null,
        val failureExceptionType: String? = null,
        val executionFlowInfo: String? = null,
        val isLocationServicesEnabled: Boolean? = null,
        val isLocationPermissionGranted: Boolean? = null,
        val longitude: Double? = null,
        val latitude: Double? = null,
        val userDefinedLongitude: Double? = null,
        val userDefinedLatitude: Double? = null,
        val deviceLongitude: Double? = null,
        val deviceLatitude: Double? = null,
        val addressId: Long? = null,
        val locationSource: String? = null,
        val placeId: Long? = null,
        val cityId: Long? = null,
        val locationAccuracy: Double? = null,
        val userDefinedLocationAccuracy: Double? = null,
        val deviceLocationAccuracy: Double? = null
    )
}
