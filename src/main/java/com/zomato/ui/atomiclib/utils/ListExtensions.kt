@file:JvmName("ListExtensions")

package com.zomato.ui.atomiclib.utils

/** The item at index, or null for an index out of range. */
fun <T> List<T>.getSafely(index: Int): T? = ListUtils2.getOrNull(this, index)

fun <T> List<T>.safeGet(index: Int): T? = ListUtils2.getOrNull(this, index)

/** The item at index of a list that may be missing; null for no list or an index out of range. */
@JvmName("safeGetOf")
fun <T> safeGet(list: List<T>?, index: Int): T? = ListUtils2.getOrNull(list, index)
