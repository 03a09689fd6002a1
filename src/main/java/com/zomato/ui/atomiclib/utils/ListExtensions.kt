@file:JvmName("ListExtensions")

package com.zomato.ui.atomiclib.utils

/** The item at index, or null for an index out of range. */
fun <T> List<T>.getSafely(index: Int): T? = ListUtils2.getOrNull(this, index)

fun <T> List<T>.safeGet(index: Int): T? = ListUtils2.getOrNull(this, index)
