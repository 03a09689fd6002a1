/*
 * Declares three getters that return an optional Float, Int or Boolean.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface ItemConfigProvider {
    fun getFloatValue(): Float?
    fun getIntValue(): Int?
    fun getBooleanValue(): Boolean?
}
