/*
 * Internal interface with no members, visible only inside this module.
 */
package com.zomato.android.locationkit.fetcher.ssid

internal interface SSIDLocationEntry
