/*
 * Contract for objects that can report whether they are currently available.
 */
package com.zomato.android.zcommons.baseClasses

interface Availability {
    fun isAvailable(): Boolean
}
